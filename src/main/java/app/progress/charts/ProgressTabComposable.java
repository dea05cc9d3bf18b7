/*
 * Stores the arguments of one TooltipsUi.ProgressTooltip call. Invoking this object with a
 * Composer calls the tooltip again with the same view model, flag, click callback and change
 * flags.
 */
package app.progress.charts;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.progress.presentation.tabs.progress.ProgressTabViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressTabComposable implements Function2 {

    public final boolean enabled;

    public final Function0 onClick;

    public final ProgressTabViewModel viewModel;

    public final int changedFlags;

    /**
     * The flags arrive last here, and the other three arguments keep ProgressTooltip's parameter
     * order.
     */
    public ProgressTabComposable(ProgressTabViewModel progressTabViewModel, boolean z, Function0 function0, int i) {
        this.viewModel = progressTabViewModel;
        this.enabled = z;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and ignored. The stored flags are sent with bit 0 set,
        // through updateChangedFlags, so a stored 0 becomes 1.
        TooltipsUi.ProgressTooltip(this.viewModel, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
