/*
 * Assembles ProductRepositoryImpl from three providers: the DefaultSearchGraphClientProvider, an
 * AnalyticsMappers held as defaultProductResultsMapperProvider, and a UserDataRepository. get
 * resolves them in that order and feeds them to newInstance, which calls the repository
 * constructor; create and the public constructor only store the providers. No dependency is
 * resolved until get runs, so building this factory never touches the search client or the user
 * data.
 */
package com.gartedor.fitness.data.product;

import dagger.internal.Factory;

import app.inject.Provider;

import data.mapper.AnalyticsMappers;

import user.UserDataRepository;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<DefaultSearchGraphClientProvider> searchGraphClientProvider;

  private final Provider<AnalyticsMappers> defaultProductResultsMapperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public ProductRepositoryImpl_Factory(
      Provider<DefaultSearchGraphClientProvider> searchGraphClientProvider,
      Provider<AnalyticsMappers> defaultProductResultsMapperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.searchGraphClientProvider = searchGraphClientProvider;
    this.defaultProductResultsMapperProvider = defaultProductResultsMapperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Every call builds a new ProductRepositoryImpl from freshly requested dependencies.
    return newInstance(searchGraphClientProvider.get(), defaultProductResultsMapperProvider.get(), userDataRepositoryProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(
      Provider<DefaultSearchGraphClientProvider> searchGraphClientProvider,
      Provider<AnalyticsMappers> defaultProductResultsMapperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new ProductRepositoryImpl_Factory(searchGraphClientProvider, defaultProductResultsMapperProvider, userDataRepositoryProvider);
  }

  public static ProductRepositoryImpl newInstance(
      DefaultSearchGraphClientProvider searchGraphClientProvider,
      AnalyticsMappers defaultProductResultsMapper, UserDataRepository userDataRepository) {
    return new ProductRepositoryImpl(searchGraphClientProvider, defaultProductResultsMapper, userDataRepository);
  }
}
