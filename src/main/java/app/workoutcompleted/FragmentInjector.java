/*
 * Injection contract that HiltFragmentBase casts its generated component to, in order to inject
 * the completed-workout fragment.
 */
package app.workoutcompleted;

import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment;

public interface FragmentInjector {
    void injectFragment(FollowAlongWorkoutCompletedFragment followAlongWorkoutCompletedFragment);
}
