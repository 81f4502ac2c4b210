/*
 * Supplies an OkHttpClient derived from another OkHttpClient and the Application by resolving both
 * from providers and passing them to AppModule.providePrivateOkHttpClient. Because the result is
 * itself an OkHttpClient, the upstream provider must resolve to a different binding from this one,
 * or calling it would recurse back into this factory.
 */
package com.lanravan.bus.driver.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidePrivateOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<OkHttpClient> upstreamClientProvider;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePrivateOkHttpClientFactory(AppModule module,
      Provider<OkHttpClient> upstreamClientProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.upstreamClientProvider = upstreamClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are fetched on every call, the upstream client before the Application, and
    // nothing is kept between calls.
    return providePrivateOkHttpClient(module, upstreamClientProvider.get(), applicationProvider.get());
  }

  public static AppModule_ProvidePrivateOkHttpClientFactory create(AppModule module,
      Provider<OkHttpClient> upstreamClientProvider, Provider<Application> applicationProvider) {
    return new AppModule_ProvidePrivateOkHttpClientFactory(module, upstreamClientProvider, applicationProvider);
  }

  public static OkHttpClient providePrivateOkHttpClient(AppModule instance,
      OkHttpClient upstreamClient, Application application) {
    // A null client from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.providePrivateOkHttpClient(upstreamClient, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
