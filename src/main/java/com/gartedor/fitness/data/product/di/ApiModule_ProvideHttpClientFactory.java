/*
 * Supplies the Ktor HttpClient that ApiModule.provideHttpClient builds, and exposes it through one
 * shared factory instance. InstanceHolder creates that instance when the holder class is first
 * touched, and create returns it. Both get and the static provideHttpClient call into ApiModule on
 * every call and reject a null result with checkNotNull.
 */
package com.gartedor.fitness.data.product.di;

import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import dagger.internal.Factory;

public final class ApiModule_ProvideHttpClientFactory implements Factory<HttpClient> {

    public static final class InstanceHolder {
        private static final ApiModule_ProvideHttpClientFactory INSTANCE = new ApiModule_ProvideHttpClientFactory();

        public static ApiModule_ProvideHttpClientFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static ApiModule_ProvideHttpClientFactory create() {
        return InstanceHolder.getInstance();
    }

    public static HttpClient provideHttpClient() {
        HttpClient httpClient = ApiModule.INSTANCE.provideHttpClient();
        Preconditions.checkNotNull(httpClient);
        return httpClient;
    }

    @Override
    public HttpClient get() {
        return provideHttpClient();
    }
}
