/*
 * Creates GetMarketingEmailStateUseCaseImpl from two providers: a TrainConsentRepository and a
 * StringProvider held as getRequiredAnalyticsIdProvider. get resolves both at call time and passes
 * them, repository first, to newInstance, which calls the use case constructor.
 */
package com.gartedor.fitness.common.api.marketing.usecase;

import dagger.internal.Factory;

import app.inject.Provider;

import com.gartedor.fitness.common.api.marketing.repo.TrainConsentRepository;

import app.provider.StringProvider;

public final class GetMarketingEmailStateUseCaseImpl_Factory implements Factory<GetMarketingEmailStateUseCaseImpl> {
  private final Provider<TrainConsentRepository> consentRepositoryProvider;

  private final Provider<StringProvider> getRequiredAnalyticsIdProvider;

  public GetMarketingEmailStateUseCaseImpl_Factory(
      Provider<TrainConsentRepository> consentRepositoryProvider,
      Provider<StringProvider> getRequiredAnalyticsIdProvider) {
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.getRequiredAnalyticsIdProvider = getRequiredAnalyticsIdProvider;
  }

  @Override
  public GetMarketingEmailStateUseCaseImpl get() {
    // A fresh lookup runs on every call and nothing is cached in this factory, so repeated calls
    // yield distinct use case objects.
    return newInstance(consentRepositoryProvider.get(), getRequiredAnalyticsIdProvider.get());
  }

  public static GetMarketingEmailStateUseCaseImpl_Factory create(
      Provider<TrainConsentRepository> consentRepositoryProvider,
      Provider<StringProvider> getRequiredAnalyticsIdProvider) {
    return new GetMarketingEmailStateUseCaseImpl_Factory(consentRepositoryProvider, getRequiredAnalyticsIdProvider);
  }

  public static GetMarketingEmailStateUseCaseImpl newInstance(
      TrainConsentRepository consentRepository, StringProvider getRequiredAnalyticsId) {
    return new GetMarketingEmailStateUseCaseImpl(consentRepository, getRequiredAnalyticsId);
  }
}
