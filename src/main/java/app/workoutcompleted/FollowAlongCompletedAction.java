/*
 * One Function0 carries two fragment callbacks, picked by kind when invoked. Kind 0 resets the
 * completed-workout count on the follow-along completed screen's view model, and any other value
 * navigates up from the how-it-works screen. Both return Unit.
 */
package app.workoutcompleted;

import androidx.fragment.app.Fragment;

import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment;
import com.gartedor.gartedor66.onboarding.ui.HowItWorksFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FollowAlongCompletedAction implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FollowAlongCompletedAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        // kind and fragment must agree: the casts below throw ClassCastException if, for example,
        // kind 0 comes with a HowItWorksFragment.
        switch (kind) {
            case 0:
                FollowAlongWorkoutCompletedFragment completedFragment = (FollowAlongWorkoutCompletedFragment) fragment;
                completedFragment.getViewModel().resetCompletedWorkoutCount();
                return Unit.INSTANCE;
            default:
                HowItWorksFragment howItWorksFragment = (HowItWorksFragment) fragment;
                androidx.navigation.fragment.NavHostFragment.findNavController(howItWorksFragment).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
