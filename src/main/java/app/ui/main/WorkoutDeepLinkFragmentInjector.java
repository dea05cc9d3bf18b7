package app.ui.main;

import com.gartedor.fitness.ui.WorkoutDeepLinkFragment;

/**
 * Injects the members of a {@link WorkoutDeepLinkFragment}.
 */
public interface WorkoutDeepLinkFragmentInjector {

  /**
   * Invoked by either onAttach overload, but only the first time per fragment.
   */
  void injectWorkoutDeepLinkFragment(WorkoutDeepLinkFragment workoutDeepLinkFragment);
}
