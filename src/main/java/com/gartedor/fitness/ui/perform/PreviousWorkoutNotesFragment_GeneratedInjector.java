/*
 * Hilt_PreviousWorkoutNotesFragment casts its component to this interface to inject the fragment.
 */
package com.gartedor.fitness.ui.perform;

public interface PreviousWorkoutNotesFragment_GeneratedInjector {
  void injectPreviousWorkoutNotesFragment(
      PreviousWorkoutNotesFragment previousWorkoutNotesFragment);
}
