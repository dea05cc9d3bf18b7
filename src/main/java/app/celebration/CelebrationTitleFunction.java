/*
 * Keeps one TitleContent call so Compose can run it again. invoke casts the first argument to
 * Composer, unboxes and ignores the second, and calls the fragment's TitleContent with the saved
 * enabled flag, title, subtitle and items.
 */
package app.celebration;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.celebration.CelebratingPageFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CelebrationTitleFunction implements Function2 {
    public final CelebratingPageFragment fragment;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final List items;
    /**
     * Flags of the original call; invoke ORs in 1, so 0 becomes 1 before updateChangedFlags.
     */
    public final int changedFlags;

    public CelebrationTitleFunction(CelebratingPageFragment fragment, boolean enabled, String title, String subtitle, List items, int changedFlags) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a non-null Integer, or these casts throw.
        final Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int defaultValue = CelebratingPageFragment.DEFAULT_VALUE;
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        this.fragment.TitleContent(enabled, title, subtitle, items, composer, changed);
        return Unit.INSTANCE;
    }
}
