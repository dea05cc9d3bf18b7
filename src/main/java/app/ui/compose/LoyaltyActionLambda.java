package app.ui.compose;

import androidx.compose.runtime.State;

import app.state.StateHolder;

import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel;
import com.gartedor.loyalty.overview.presentation.viewmodel.OptInCoroutine;

import androidx.lifecycle.s0_2;

import coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import loyalty.mappers.LoyaltyOverviewNoOpMapper;

import workoutscreen.WorkoutEffect;

/**
 * kind picks the branch and fixes what source must be. Kind 0 needs a LoyaltyOverviewViewModel;
 * any other kind needs a State. A mismatch fails with ClassCastException.
 */
public final class LoyaltyActionLambda implements Function0 {
    public final int kind;
    public final Object source;

    public LoyaltyActionLambda(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                final LoyaltyOverviewViewModel viewModel = (LoyaltyOverviewViewModel) source;
                // Tracks the opt-in; it leaves the state that the check below reads as it is.
                viewModel.trackOptInToLoyalty();
                StateHolder stateHolder = viewModel.stateDelegate;
                Object value = stateHolder.getState().flow.getValue();
                // Only a loaded overview triggers the opt-in request
                if (value instanceof LoyaltyOverviewViewModel.ViewState.Content) {
                    final LoyaltyOverviewViewModel.ViewState.Content state = (LoyaltyOverviewViewModel.ViewState.Content) value;
                    stateHolder.updateState(new LoyaltyOverviewNoOpMapper());
                    // The mask 3 marks both null arguments as defaulted.
                    BuildersKt.launch$default(s0_2.a(viewModel), null, null, new OptInCoroutine(viewModel, null), 3);
                }
                return Unit.INSTANCE;
            default:
                return (WorkoutEffect) ((State) source).getValue();
        }
    }
}
