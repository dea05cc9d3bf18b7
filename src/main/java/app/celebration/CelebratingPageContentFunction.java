/*
 * Holds the arguments of one PageContent call so Compose can run it again. invoke takes the
 * Composer and an Integer, ignores the Integer's value, and calls the fragment's PageContent with
 * the stored enabled flag, items and onDismiss.
 */
package app.celebration;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.celebration.CelebratingPageFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CelebratingPageContentFunction implements Function2 {
    public final CelebratingPageFragment fragment;
    public final boolean enabled;
    public final List items;
    public final Function0 onDismiss;
    /**
     * Changed flags of the original call; invoke ORs in 1, so 6 becomes 7 before
     * updateChangedFlags.
     */
    public final int changedFlags;

    public CelebratingPageContentFunction(CelebratingPageFragment fragment, boolean enabled, List items, Function0 onDismiss, int changedFlags) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.items = items;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a non-null Integer, or the casts throw.
        final Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int defaultValue = CelebratingPageFragment.DEFAULT_VALUE;
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        this.fragment.PageContent(enabled, items, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
