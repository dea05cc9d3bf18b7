/*
 * Builds TrainConsentRepositoryImpl instances from five injected providers: a consent proxy API, a
 * UserDataObserver, a SuspendingCallback, a PreferenceAccessor and a UserDataRepository. The
 * constructor or create stores the providers. get pulls one value from each and hands them to
 * newInstance, which calls the repository constructor with the same five arguments in the same
 * order. newInstance can also be called directly with ready values, skipping the providers.
 */
package com.gartedor.fitness.common.api.marketing.repo;

import dagger.internal.Factory;

import app.inject.Provider;

import app.secureprefs.PreferenceAccessor;

import com.gartedor.consent.data.ConsentProxyApi;

import callbacks2.SuspendingCallback;

import user.UserDataRepository;

import util.function.UserDataObserver;

public final class TrainConsentRepositoryImpl_Factory implements Factory<TrainConsentRepositoryImpl> {
  /**
   * Providers are held rather than their values, so nothing is resolved until get runs.
   */
  private final Provider<ConsentProxyApi> consentProxyApiProvider;

  private final Provider<UserDataObserver> getUserAgentProvider;

  private final Provider<SuspendingCallback> getAuthorisationTokenProvider;

  private final Provider<PreferenceAccessor> keyValueStoreProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public TrainConsentRepositoryImpl_Factory(Provider<ConsentProxyApi> consentProxyApiProvider,
      Provider<UserDataObserver> getUserAgentProvider,
      Provider<SuspendingCallback> getAuthorisationTokenProvider,
      Provider<PreferenceAccessor> keyValueStoreProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.consentProxyApiProvider = consentProxyApiProvider;
    this.getUserAgentProvider = getUserAgentProvider;
    this.getAuthorisationTokenProvider = getAuthorisationTokenProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public TrainConsentRepositoryImpl get() {
    // Each call asks all five providers again, so whether two repositories share a dependency
    // depends on how those providers are scoped; a provider that throws aborts construction.
    return newInstance(consentProxyApiProvider.get(), getUserAgentProvider.get(), getAuthorisationTokenProvider.get(), keyValueStoreProvider.get(), userDataRepositoryProvider.get());
  }

  public static TrainConsentRepositoryImpl_Factory create(
      Provider<ConsentProxyApi> consentProxyApiProvider,
      Provider<UserDataObserver> getUserAgentProvider,
      Provider<SuspendingCallback> getAuthorisationTokenProvider,
      Provider<PreferenceAccessor> keyValueStoreProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new TrainConsentRepositoryImpl_Factory(consentProxyApiProvider, getUserAgentProvider, getAuthorisationTokenProvider, keyValueStoreProvider, userDataRepositoryProvider);
  }

  public static TrainConsentRepositoryImpl newInstance(ConsentProxyApi consentProxyApi,
      UserDataObserver getUserAgent, SuspendingCallback getAuthorisationToken,
      PreferenceAccessor keyValueStore, UserDataRepository userDataRepository) {
    return new TrainConsentRepositoryImpl(consentProxyApi, getUserAgent, getAuthorisationToken, keyValueStore, userDataRepository);
  }
}
