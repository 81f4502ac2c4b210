/*
 * Supplies GeoRemoteDataSource instances by resolving a GeoApiService from its provider and
 * passing it to AppModule.provideGeoRemoteDataSource. The constructor and create only store
 * references, so resolving the dependency waits until get.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.api.GeoApiService;
import com.lanravan.bus.driver.data.repo.GeoRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGeoRemoteDataSourceFactory implements Factory<GeoRemoteDataSource> {
  private final AppModule module;

  private final Provider<GeoApiService> geoApiServiceProvider;

  public AppModule_ProvideGeoRemoteDataSourceFactory(AppModule module,
      Provider<GeoApiService> geoApiServiceProvider) {
    this.module = module;
    this.geoApiServiceProvider = geoApiServiceProvider;
  }

  @Override
  public GeoRemoteDataSource get() {
    return provideGeoRemoteDataSource(module, geoApiServiceProvider.get());
  }

  public static AppModule_ProvideGeoRemoteDataSourceFactory create(AppModule module,
      Provider<GeoApiService> geoApiServiceProvider) {
    return new AppModule_ProvideGeoRemoteDataSourceFactory(module, geoApiServiceProvider);
  }

  public static GeoRemoteDataSource provideGeoRemoteDataSource(AppModule instance,
      GeoApiService apiService) {
    // The non-null check turns a null from the module method into a NullPointerException with a
    // fixed message rather than injecting null.
    return Preconditions.checkNotNull(instance.provideGeoRemoteDataSource(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
