/*
 * Dagger members injector for PreviousWorkoutNotesFragment that sets an exercise note store and a
 * workout note store. injectMembers pulls one value from each provider and writes the fields
 * through the two static helpers, which generated components can also call directly with ready
 * values.
 */
package com.gartedor.fitness.ui.perform;

import dagger.MembersInjector;

import session.exercisenote.ExerciseNoteStore;

import app.velretia.WorkoutNoteStore;

public final class PreviousWorkoutNotesFragment_MembersInjector implements MembersInjector<PreviousWorkoutNotesFragment> {
  private final javax.inject.Provider<ExerciseNoteStore> repositoryProvider;

  private final javax.inject.Provider<WorkoutNoteStore> workoutRepositoryProvider;

  public PreviousWorkoutNotesFragment_MembersInjector(
      javax.inject.Provider<ExerciseNoteStore> repositoryProvider,
      javax.inject.Provider<WorkoutNoteStore> workoutRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
  }

  public static MembersInjector<PreviousWorkoutNotesFragment> create(
      javax.inject.Provider<ExerciseNoteStore> repositoryProvider,
      javax.inject.Provider<WorkoutNoteStore> workoutRepositoryProvider) {
    return new PreviousWorkoutNotesFragment_MembersInjector(repositoryProvider, workoutRepositoryProvider);
  }

  @Override
  public void injectMembers(PreviousWorkoutNotesFragment instance) {
    // Each injection asks both providers again, so whether two fragments share a store depends on
    // the providers' scopes, not on this class.
    injectRepository(instance, repositoryProvider.get());
    injectWorkoutRepository(instance, workoutRepositoryProvider.get());
  }

  public static void injectRepository(PreviousWorkoutNotesFragment instance,
      ExerciseNoteStore repository) {
    // The assignment is direct, so repository and workoutRepository must be accessible from this
    // package, meaning they cannot be private.
    instance.repository = repository;
  }

  public static void injectWorkoutRepository(PreviousWorkoutNotesFragment instance,
      WorkoutNoteStore workoutRepository) {
    instance.workoutRepository = workoutRepository;
  }
}
