/*
 * Hilt_InProgressWorkoutNotesFragment casts its component to this interface to inject the
 * fragment.
 */
package com.gartedor.fitness.ui.perform;

public interface InProgressWorkoutNotesFragment_GeneratedInjector {
  void injectInProgressWorkoutNotesFragment(
      InProgressWorkoutNotesFragment inProgressWorkoutNotesFragment);
}
