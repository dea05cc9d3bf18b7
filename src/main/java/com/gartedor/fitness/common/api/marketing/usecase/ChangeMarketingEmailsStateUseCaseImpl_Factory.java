/*
 * Supplies ChangeMarketingEmailsStateUseCaseImpl with its collaborators: a TrainConsentRepository,
 * providers for store code, consent channel and user email, and a StringProvider held as
 * getRequiredAnalyticsIdProvider. Providers are captured at construction or through create. get
 * then resolves each one and passes the results to newInstance, which forwards them to the use
 * case constructor. The repository dependency is typed as the TrainConsentRepository interface, so
 * whichever binding the graph holds for that interface is the one used here.
 */
package com.gartedor.fitness.common.api.marketing.usecase;

import dagger.internal.Factory;

import app.inject.Provider;

import com.gartedor.fitness.common.api.marketing.repo.TrainConsentRepository;

import app.provider.StringProvider;
import loyalty.onboarding.usecase.ConsentChannelProvider;
import loyalty.onboarding.usecase.StoreCodeProvider;
import loyalty.onboarding.usecase.UserEmailProvider;

public final class ChangeMarketingEmailsStateUseCaseImpl_Factory implements Factory<ChangeMarketingEmailsStateUseCaseImpl> {
  private final Provider<TrainConsentRepository> loyaltyConsentRepositoryProvider;

  private final Provider<StoreCodeProvider> getStoreCodeProvider;

  private final Provider<ConsentChannelProvider> getConsentChannelProvider;

  private final Provider<UserEmailProvider> getUserEmailProvider;

  private final Provider<StringProvider> getRequiredAnalyticsIdProvider;

  /**
   * The five parameters are stored by position, and create, get and newInstance all pass them in
   * this same order.
   */
  public ChangeMarketingEmailsStateUseCaseImpl_Factory(
      Provider<TrainConsentRepository> loyaltyConsentRepositoryProvider,
      Provider<StoreCodeProvider> getStoreCodeProvider,
      Provider<ConsentChannelProvider> getConsentChannelProvider,
      Provider<UserEmailProvider> getUserEmailProvider,
      Provider<StringProvider> getRequiredAnalyticsIdProvider) {
    this.loyaltyConsentRepositoryProvider = loyaltyConsentRepositoryProvider;
    this.getStoreCodeProvider = getStoreCodeProvider;
    this.getConsentChannelProvider = getConsentChannelProvider;
    this.getUserEmailProvider = getUserEmailProvider;
    this.getRequiredAnalyticsIdProvider = getRequiredAnalyticsIdProvider;
  }

  @Override
  public ChangeMarketingEmailsStateUseCaseImpl get() {
    // Resolution runs left to right on every call, repository first and analytics-id provider
    // last; if an earlier provider throws, the later ones are not asked.
    return newInstance(loyaltyConsentRepositoryProvider.get(), getStoreCodeProvider.get(), getConsentChannelProvider.get(), getUserEmailProvider.get(), getRequiredAnalyticsIdProvider.get());
  }

  public static ChangeMarketingEmailsStateUseCaseImpl_Factory create(
      Provider<TrainConsentRepository> loyaltyConsentRepositoryProvider,
      Provider<StoreCodeProvider> getStoreCodeProvider,
      Provider<ConsentChannelProvider> getConsentChannelProvider,
      Provider<UserEmailProvider> getUserEmailProvider,
      Provider<StringProvider> getRequiredAnalyticsIdProvider) {
    return new ChangeMarketingEmailsStateUseCaseImpl_Factory(loyaltyConsentRepositoryProvider, getStoreCodeProvider, getConsentChannelProvider, getUserEmailProvider, getRequiredAnalyticsIdProvider);
  }

  /**
   * Builds the use case straight from ready values; no provider is consulted.
   */
  public static ChangeMarketingEmailsStateUseCaseImpl newInstance(
      TrainConsentRepository loyaltyConsentRepository, StoreCodeProvider getStoreCode,
      ConsentChannelProvider getConsentChannel, UserEmailProvider getUserEmail,
      StringProvider getRequiredAnalyticsId) {
    return new ChangeMarketingEmailsStateUseCaseImpl(loyaltyConsentRepository, getStoreCode, getConsentChannel, getUserEmail, getRequiredAnalyticsId);
  }
}
