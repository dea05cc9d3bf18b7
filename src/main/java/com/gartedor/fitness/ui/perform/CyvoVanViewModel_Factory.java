package com.gartedor.fitness.ui.perform;

import androidx.lifecycle.SavedStateHandle;

import analytics.EventTracker;

import com.gartedor.featuretoggle.FeatureToggleRepository;
import com.gartedor.fitness.common.api.ForceUpdateHandler;

import dagger.internal.Factory;

import app.functions.InAppReviewUseCase;

import session.WorkoutRepository;

import app.fitness.stats.GarneBexRepository;

import app.workout.tracking.WorkoutTrackingUseCase;

import app.velretia.FenvoVelStore;

/**
 * Builds a CyvoVanViewModel from nine suppliers. The parameter order of the constructor,
 * create and newInstance must match the view model constructor. Adding a dependency means updating
 * all four places together.
 */
public final class CyvoVanViewModel_Factory implements Factory<CyvoVanViewModel> {
  private final Cl.a_2<EventTracker> analyticsProvider;

  private final Cl.a_2<FenvoVelStore> fenvoVelRepositoryProvider;

  /**
   * The field name speaks of exercise sets, but it holds a GarneBexRepository, passed in third
   * position.
   */
  private final Cl.a_2<GarneBexRepository> nordaTiaRepositoryProvider;

  /**
   * This WorkoutRepository comes from the session package, not the workout package one used by
   * WorkoutDayLoader_Factory.
   */
  private final Cl.a_2<WorkoutRepository> contentRepoProvider;

  private final Cl.a_2<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider;

  private final Cl.a_2<SavedStateHandle> savedStateHandleProvider;

  private final Cl.a_2<InAppReviewUseCase> inAppReviewUseCaseProvider;

  private final Cl.a_2<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Cl.a_2<ForceUpdateHandler> forceUpdateHandlerProvider;

  public CyvoVanViewModel_Factory(Cl.a_2<EventTracker> analyticsProvider,
      Cl.a_2<FenvoVelStore> fenvoVelRepositoryProvider,
      Cl.a_2<GarneBexRepository> nordaTiaRepositoryProvider,
      Cl.a_2<WorkoutRepository> contentRepoProvider,
      Cl.a_2<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider,
      Cl.a_2<SavedStateHandle> savedStateHandleProvider,
      Cl.a_2<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Cl.a_2<FeatureToggleRepository> featureToggleRepositoryProvider,
      Cl.a_2<ForceUpdateHandler> forceUpdateHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fenvoVelRepositoryProvider = fenvoVelRepositoryProvider;
    this.nordaTiaRepositoryProvider = nordaTiaRepositoryProvider;
    this.contentRepoProvider = contentRepoProvider;
    this.workoutTrackingUseCaseProvider = workoutTrackingUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.forceUpdateHandlerProvider = forceUpdateHandlerProvider;
  }

  @Override
  public CyvoVanViewModel get() {
    // Every call reads all nine suppliers and returns a new view model; nothing is cached here.
    return newInstance(analyticsProvider.get(), fenvoVelRepositoryProvider.get(), nordaTiaRepositoryProvider.get(), contentRepoProvider.get(), workoutTrackingUseCaseProvider.get(), savedStateHandleProvider.get(), inAppReviewUseCaseProvider.get(), featureToggleRepositoryProvider.get(), forceUpdateHandlerProvider.get());
  }

  public static CyvoVanViewModel_Factory create(Cl.a_2<EventTracker> analyticsProvider,
      Cl.a_2<FenvoVelStore> fenvoVelRepositoryProvider,
      Cl.a_2<GarneBexRepository> nordaTiaRepositoryProvider,
      Cl.a_2<WorkoutRepository> contentRepoProvider,
      Cl.a_2<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider,
      Cl.a_2<SavedStateHandle> savedStateHandleProvider,
      Cl.a_2<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Cl.a_2<FeatureToggleRepository> featureToggleRepositoryProvider,
      Cl.a_2<ForceUpdateHandler> forceUpdateHandlerProvider) {
    return new CyvoVanViewModel_Factory(analyticsProvider, fenvoVelRepositoryProvider, nordaTiaRepositoryProvider, contentRepoProvider, workoutTrackingUseCaseProvider, savedStateHandleProvider, inAppReviewUseCaseProvider, featureToggleRepositoryProvider, forceUpdateHandlerProvider);
  }

  /**
   * Static so callers that already hold every dependency can build the view model without
   * suppliers; its argument order follows the constructor.
   */
  public static CyvoVanViewModel newInstance(EventTracker analytics,
      FenvoVelStore fenvoVelRepository,
      GarneBexRepository nordaTiaRepository, WorkoutRepository contentRepo,
      WorkoutTrackingUseCase workoutTrackingUseCase, SavedStateHandle savedStateHandle,
      InAppReviewUseCase inAppReviewUseCase, FeatureToggleRepository featureToggleRepository,
      ForceUpdateHandler forceUpdateHandler) {
    return new CyvoVanViewModel(analytics, fenvoVelRepository, nordaTiaRepository, contentRepo, workoutTrackingUseCase, savedStateHandle, inAppReviewUseCase, featureToggleRepository, forceUpdateHandler);
  }
}
