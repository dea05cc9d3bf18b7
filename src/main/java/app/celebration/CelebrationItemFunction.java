/*
 * Stores one ItemContent call so Compose can run it again. invoke casts the first argument to
 * Composer, unboxes and drops the second, and calls the fragment's ItemContent with the saved
 * enabled flag, title, subtitle and Completed66Summary.
 */
package app.celebration;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.onboarding.habitcolor.ShareSummaryState;

import com.gartedor.gartedor66.celebration.CelebratingPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CelebrationItemFunction implements Function2 {
    public final CelebratingPageFragment fragment;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final ShareSummaryState.Completed66Summary item;
    /**
     * Flags from the original call; invoke ORs in 1 first, so 2 turns into 3 before
     * updateChangedFlags.
     */
    public final int changedFlags;

    public CelebrationItemFunction(CelebratingPageFragment fragment, boolean enabled, String title, String subtitle, ShareSummaryState.Completed66Summary item, int changedFlags) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A non-Composer first argument, or a null or non-Integer second one, makes the casts
        // throw.
        final Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int defaultValue = CelebratingPageFragment.DEFAULT_VALUE;
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        this.fragment.ItemContent(enabled, title, subtitle, item, composer, changed);
        return Unit.INSTANCE;
    }
}
