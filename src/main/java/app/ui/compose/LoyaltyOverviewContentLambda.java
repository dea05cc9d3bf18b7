/*
 * Captures the arguments of a LoyaltyOverviewScreen call and calls that screen again under a given
 * Composer. invoke forwards the captured view model, screen resources and three callbacks in their
 * original order, adding adjusted change flags.
 */
package app.ui.compose;

import resources.ScreenResources;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltyOverviewContentLambda implements Function2 {
    public final Function0 $onBack;
    public final Function1 $onItemClick;
    public final Function0 $onRetry;
    public final int $$changed;
    public final LoyaltyOverviewViewModel $viewModel;
    /**
     * Passed to LoyaltyOverviewScreen as its second argument.
     */
    public final ScreenResources state;

    public LoyaltyOverviewContentLambda(LoyaltyOverviewViewModel loyaltyOverviewViewModel, ScreenResources contentSyncer, Function0 onBack, Function1 onItemClick, Function0 onRetry, int changed) {
        this.$viewModel = loyaltyOverviewViewModel;
        this.state = contentSyncer;
        this.$onBack = onBack;
        this.$onItemClick = onItemClick;
        this.$onRetry = onRetry;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the captured $$changed, not from the second argument. Bit 0 is set
        // before updateChangedFlags adjusts them, so a captured value of 4 goes in as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LoyaltyOverviewViewModel loyaltyOverviewViewModel = this.$viewModel;
        ScreenResources state = this.state;
        Function0 onBack = this.$onBack;
        Function1 onItemClick = this.$onItemClick;
        Function0 onRetry = this.$onRetry;
        LoyaltyOverviewScreenKt.LoyaltyOverviewScreen(loyaltyOverviewViewModel, state, onBack, onItemClick, onRetry, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
