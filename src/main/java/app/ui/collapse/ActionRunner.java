/*
 * Function0 that runs one of three actions on target, chosen by id. Id 0 returns the user view
 * model supplied by UserViewModelFragment. Id 1 pops a celebration fragment's back stack to a
 * fixed destination. Any other id sends Refresh to a ChallengesTabViewModel.
 */
package app.ui.collapse;

import challenges.ChallengesTabEvent;

import com.gartedor.gartedor66.celebration.CelebratingPageFragment;
import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int id;
    public final Object target;

    public ActionRunner(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return UserViewModelFragment.provideUserViewModel((UserViewModelFragment) this.target);
            case 1:
                {
                    CelebratingPageFragment fragment = (CelebratingPageFragment) this.target;
                    // With inclusive false, the destination with this id stays and everything
                    // above it is removed; if it is not on the stack, nothing is popped.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(2131362594, false);
                    return Unit.INSTANCE;
                }
            default:
                ((ChallengesTabViewModel) this.target).onEvent(ChallengesTabEvent.Refresh.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
