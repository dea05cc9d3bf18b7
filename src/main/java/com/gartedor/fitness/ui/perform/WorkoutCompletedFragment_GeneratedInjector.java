package com.gartedor.fitness.ui.perform;

/**
 * Entry point for filling a WorkoutCompletedFragment's injected fields.
 */
public interface WorkoutCompletedFragment_GeneratedInjector {
  void injectWorkoutCompletedFragment(WorkoutCompletedFragment workoutCompletedFragment);
}
