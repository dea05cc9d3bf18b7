/*
 * Dagger factory that creates WorkoutCompletedViewModel instances. It holds nine providers, from
 * analytics and note storage through saved state and force-update handling, and asks each for a
 * value only when get() is called. The static create wraps providers, and the static newInstance
 * builds a view model from plain values, so generated components can use either path. No instance
 * is cached, so each get() yields a new view model.
 */
package com.gartedor.fitness.ui.perform;

import androidx.lifecycle.SavedStateHandle;

import analytics.EventTracker;

import com.gartedor.featuretoggle.FeatureToggleRepository;
import com.gartedor.fitness.common.api.ForceUpdateHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.functions.InAppReviewUseCase;

import workout.session.WorkoutRepository;

import app.fitness.stats.TopLiftRepository;

import app.workout.tracking.WorkoutTrackingUseCase;

import app.velretia.WorkoutNoteStore;

/**
 * Builds a WorkoutCompletedViewModel from nine suppliers. The parameter order of the constructor,
 * create and newInstance must match the view model constructor. Adding a dependency means updating
 * all four places together.
 */
public final class WorkoutCompletedViewModel_Factory implements Factory<WorkoutCompletedViewModel> {
  private final Provider<EventTracker> analyticsProvider;

  private final Provider<WorkoutNoteStore> workoutNoteRepositoryProvider;

  /**
   * Supplies a TopLiftRepository and passes it to the view model's recordedSetRepository
   * parameter.
   */
  private final Provider<TopLiftRepository> recordedSetRepositoryProvider;

  /**
   * This is workout.session.WorkoutRepository, not the workout.WorkoutRepository type that
   * WorkoutDayLoader_Factory uses.
   */
  private final Provider<WorkoutRepository> contentRepoProvider;

  private final Provider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider;

  /**
   * Provides the SavedStateHandle; the factory passes it through unchanged like every other
   * dependency.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InAppReviewUseCase> inAppReviewUseCaseProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<ForceUpdateHandler> forceUpdateHandlerProvider;

  public WorkoutCompletedViewModel_Factory(Provider<EventTracker> analyticsProvider,
      Provider<WorkoutNoteStore> workoutNoteRepositoryProvider,
      Provider<TopLiftRepository> recordedSetRepositoryProvider,
      Provider<WorkoutRepository> contentRepoProvider,
      Provider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<ForceUpdateHandler> forceUpdateHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.workoutNoteRepositoryProvider = workoutNoteRepositoryProvider;
    this.recordedSetRepositoryProvider = recordedSetRepositoryProvider;
    this.contentRepoProvider = contentRepoProvider;
    this.workoutTrackingUseCaseProvider = workoutTrackingUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.forceUpdateHandlerProvider = forceUpdateHandlerProvider;
  }

  @Override
  public WorkoutCompletedViewModel get() {
    // Every get() calls each of the nine providers exactly once, in constructor order. If any
    // provider throws, no view model is built.
    return newInstance(analyticsProvider.get(), workoutNoteRepositoryProvider.get(), recordedSetRepositoryProvider.get(), contentRepoProvider.get(), workoutTrackingUseCaseProvider.get(), savedStateHandleProvider.get(), inAppReviewUseCaseProvider.get(), featureToggleRepositoryProvider.get(), forceUpdateHandlerProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling them, so creating the factory
   * resolves no dependencies.
   */
  public static WorkoutCompletedViewModel_Factory create(Provider<EventTracker> analyticsProvider,
      Provider<WorkoutNoteStore> workoutNoteRepositoryProvider,
      Provider<TopLiftRepository> recordedSetRepositoryProvider,
      Provider<WorkoutRepository> contentRepoProvider,
      Provider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<ForceUpdateHandler> forceUpdateHandlerProvider) {
    return new WorkoutCompletedViewModel_Factory(analyticsProvider, workoutNoteRepositoryProvider, recordedSetRepositoryProvider, contentRepoProvider, workoutTrackingUseCaseProvider, savedStateHandleProvider, inAppReviewUseCaseProvider, featureToggleRepositoryProvider, forceUpdateHandlerProvider);
  }

  /**
   * Builds the view model from values the caller already holds, without touching any provider.
   */
  public static WorkoutCompletedViewModel newInstance(EventTracker analytics,
      WorkoutNoteStore workoutNoteRepository,
      TopLiftRepository recordedSetRepository, WorkoutRepository contentRepo,
      WorkoutTrackingUseCase workoutTrackingUseCase, SavedStateHandle savedStateHandle,
      InAppReviewUseCase inAppReviewUseCase, FeatureToggleRepository featureToggleRepository,
      ForceUpdateHandler forceUpdateHandler) {
    return new WorkoutCompletedViewModel(analytics, workoutNoteRepository, recordedSetRepository, contentRepo, workoutTrackingUseCase, savedStateHandle, inAppReviewUseCase, featureToggleRepository, forceUpdateHandler);
  }
}
