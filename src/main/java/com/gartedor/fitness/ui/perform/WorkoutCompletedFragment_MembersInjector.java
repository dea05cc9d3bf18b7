/*
 * Dagger members injector for WorkoutCompletedFragment. It fetches a FeatureToggleRepository and a
 * BetaProgrammeUseCase from its providers on every injectMembers call and writes them into the
 * fragment through static helpers that take ready values.
 */
package com.gartedor.fitness.ui.perform;

import com.gartedor.featuretoggle.FeatureToggleRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

import beta.BetaProgrammeUseCase;

/**
 * Fills the feature toggle and beta programme fields of a WorkoutCompletedFragment; both fields are
 * assigned directly, so they must stay visible to this package.
 */
public final class WorkoutCompletedFragment_MembersInjector implements MembersInjector<WorkoutCompletedFragment> {
  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider;

  public WorkoutCompletedFragment_MembersInjector(
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider) {
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.betaProgrammeUseCaseProvider = betaProgrammeUseCaseProvider;
  }

  /**
   * Static factory used by generated components; it only wraps the two providers and asks neither
   * for a value.
   */
  public static MembersInjector<WorkoutCompletedFragment> create(
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider) {
    return new WorkoutCompletedFragment_MembersInjector(featureToggleRepositoryProvider, betaProgrammeUseCaseProvider);
  }

  @Override
  public void injectMembers(WorkoutCompletedFragment instance) {
    // The feature toggle field is set before the beta programme field; each provider's get() runs
    // once per injected fragment.
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
    injectBetaProgrammeUseCase(instance, betaProgrammeUseCaseProvider.get());
  }

  /**
   * The static helpers let callers with values already in hand skip the providers.
   */
  public static void injectFeatureToggleRepository(WorkoutCompletedFragment instance,
      FeatureToggleRepository featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  public static void injectBetaProgrammeUseCase(WorkoutCompletedFragment instance,
      BetaProgrammeUseCase betaProgrammeUseCase) {
    instance.betaProgrammeUseCase = betaProgrammeUseCase;
  }
}
