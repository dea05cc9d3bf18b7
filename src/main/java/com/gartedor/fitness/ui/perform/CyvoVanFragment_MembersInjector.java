package com.gartedor.fitness.ui.perform;

import com.gartedor.featuretoggle.FeatureToggleRepository;

import dagger.MembersInjector;

import programme.BetaProgrammeUseCase;

/**
 * Fills the feature toggle and beta programme fields of a CyvoVanFragment; both fields are
 * assigned directly, so they must stay visible to this package.
 */
public final class CyvoVanFragment_MembersInjector implements MembersInjector<CyvoVanFragment> {
  private final Cl.a_2<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Cl.a_2<BetaProgrammeUseCase> betaProgrammeUseCaseProvider;

  public CyvoVanFragment_MembersInjector(
      Cl.a_2<FeatureToggleRepository> featureToggleRepositoryProvider,
      Cl.a_2<BetaProgrammeUseCase> betaProgrammeUseCaseProvider) {
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.betaProgrammeUseCaseProvider = betaProgrammeUseCaseProvider;
  }

  public static MembersInjector<CyvoVanFragment> create(
      Cl.a_2<FeatureToggleRepository> featureToggleRepositoryProvider,
      Cl.a_2<BetaProgrammeUseCase> betaProgrammeUseCaseProvider) {
    return new CyvoVanFragment_MembersInjector(featureToggleRepositoryProvider, betaProgrammeUseCaseProvider);
  }

  @Override
  public void injectMembers(CyvoVanFragment instance) {
    // Suppliers are read on every call, so injecting one instance twice overwrites both fields;
    // the toggle repository is set before the use case.
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
    injectBetaProgrammeUseCase(instance, betaProgrammeUseCaseProvider.get());
  }

  public static void injectFeatureToggleRepository(CyvoVanFragment instance,
      FeatureToggleRepository featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  public static void injectBetaProgrammeUseCase(CyvoVanFragment instance,
      BetaProgrammeUseCase betaProgrammeUseCase) {
    instance.betaProgrammeUseCase = betaProgrammeUseCase;
  }
}
