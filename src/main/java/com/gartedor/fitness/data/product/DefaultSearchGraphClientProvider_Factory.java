/*
 * Produces DefaultSearchGraphClientProvider objects around an HttpClient supplied by a provider.
 * get resolves the client on each call and passes it to newInstance, which wraps it in a new
 * DefaultSearchGraphClientProvider; create is a static route to this factory's constructor.
 */
package com.gartedor.fitness.data.product;

import http.HttpClient;

import scoping.Factory;

import app.inject.Provider;

public final class DefaultSearchGraphClientProvider_Factory implements Factory<DefaultSearchGraphClientProvider> {
  private final Provider<HttpClient> ktorClientProvider;

  public DefaultSearchGraphClientProvider_Factory(Provider<HttpClient> ktorClientProvider) {
    this.ktorClientProvider = ktorClientProvider;
  }

  @Override
  public DefaultSearchGraphClientProvider get() {
    // Whether successive instances share one HttpClient depends on the provider passed in.
    return newInstance(ktorClientProvider.get());
  }

  public static DefaultSearchGraphClientProvider_Factory create(
      Provider<HttpClient> ktorClientProvider) {
    return new DefaultSearchGraphClientProvider_Factory(ktorClientProvider);
  }

  public static DefaultSearchGraphClientProvider newInstance(HttpClient ktorClient) {
    return new DefaultSearchGraphClientProvider(ktorClient);
  }
}
