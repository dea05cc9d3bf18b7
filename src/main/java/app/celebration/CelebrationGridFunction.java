/*
 * Captures one GridContent call for Compose to re-run. invoke casts its first argument to
 * Composer, unboxes and discards the second, and passes the stored enabled flag, both item lists
 * and index to the fragment's GridContent.
 */
package app.celebration;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.celebration.CelebratingPageFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CelebrationGridFunction implements Function2 {
    public final CelebratingPageFragment fragment;
    public final boolean enabled;
    public final List primaryItems;
    public final List secondaryItems;
    public final int index;
    /**
     * Flags of the original call; the | 1 in invoke sets the lowest bit, so 8 becomes 9 before
     * updateChangedFlags.
     */
    public final int changedFlags;

    public CelebrationGridFunction(CelebratingPageFragment fragment, boolean enabled, List primaryItems, List secondaryItems, int index, int changedFlags) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A first argument that is not a Composer, or a second that is null or not an Integer,
        // makes these casts throw.
        final Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int defaultValue = CelebratingPageFragment.DEFAULT_VALUE;
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        this.fragment.GridContent(enabled, primaryItems, secondaryItems, index, composer, changed);
        return Unit.INSTANCE;
    }
}
