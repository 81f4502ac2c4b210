/*
 * Builds the BusApiService binding from two upstream providers, an OkHttpClient and a Gson
 * converter factory, both resolved on every get and passed to AppModule.provideBusService. The
 * static provideBusService can be called directly with already-built dependencies and still
 * enforces a non-null result.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.api.BusApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvideBusServiceFactory implements Factory<BusApiService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okhttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public AppModule_ProvideBusServiceFactory(AppModule module,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.okhttpClientProvider = okhttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public BusApiService get() {
    // Arguments are evaluated left to right, so the client provider runs before the converter
    // factory provider, and a failure in the client stops the converter from being resolved.
    return provideBusService(module, okhttpClientProvider.get(), converterFactoryProvider.get());
  }

  public static AppModule_ProvideBusServiceFactory create(AppModule module,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new AppModule_ProvideBusServiceFactory(module, okhttpClientProvider, converterFactoryProvider);
  }

  public static BusApiService provideBusService(AppModule instance, OkHttpClient okhttpClient,
      GsonConverterFactory converterFactory) {
    // A null service from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.provideBusService(okhttpClient, converterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
