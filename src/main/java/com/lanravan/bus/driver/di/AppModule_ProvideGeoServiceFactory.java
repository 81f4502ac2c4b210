/*
 * Builds the GeoApiService binding from an OkHttpClient provider and a Gson converter factory
 * provider, both resolved fresh on each get and handed to AppModule.provideGeoService. It has the
 * same shape as the bus service factory, and its static method lets callers supply ready-made
 * dependencies while keeping the non-null check.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.api.GeoApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvideGeoServiceFactory implements Factory<GeoApiService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okhttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public AppModule_ProvideGeoServiceFactory(AppModule module,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.okhttpClientProvider = okhttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public GeoApiService get() {
    // Arguments are evaluated left to right, so the client provider runs before the converter
    // factory provider.
    return provideGeoService(module, okhttpClientProvider.get(), converterFactoryProvider.get());
  }

  public static AppModule_ProvideGeoServiceFactory create(AppModule module,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new AppModule_ProvideGeoServiceFactory(module, okhttpClientProvider, converterFactoryProvider);
  }

  public static GeoApiService provideGeoService(AppModule instance, OkHttpClient okhttpClient,
      GsonConverterFactory converterFactory) {
    // A null service from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideGeoService(okhttpClient, converterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
