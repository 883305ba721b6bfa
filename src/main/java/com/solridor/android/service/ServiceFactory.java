/*
 * Holds one Retrofit instance for a base URL, set up with ServiceCall's adapter factory and a Gson
 * converter; subclasses call createService for typed service interfaces.
 */
package com.solridor.android.service;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of one backend; their methods return {@link ServiceCall}s.
 */
public class ServiceFactory {

    private final Retrofit retrofit;

    public ServiceFactory(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(ServiceCall.ADAPTER_FACTORY)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    protected <S> S createService(Class<S> service) {
        return retrofit.create(service);
    }
}
