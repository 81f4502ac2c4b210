/*
 * Supplies BusRemoteDataSource instances by pulling a BusApiService from its provider and passing
 * it to AppModule.provideBusRemoteDataSource. create and the constructor only store the module and
 * provider, so no dependency is resolved until get is called.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.api.BusApiService;
import com.lanravan.bus.driver.data.repo.BusRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBusRemoteDataSourceFactory implements Factory<BusRemoteDataSource> {
  private final AppModule module;

  private final Provider<BusApiService> busApiServiceProvider;

  public AppModule_ProvideBusRemoteDataSourceFactory(AppModule module,
      Provider<BusApiService> busApiServiceProvider) {
    this.module = module;
    this.busApiServiceProvider = busApiServiceProvider;
  }

  @Override
  public BusRemoteDataSource get() {
    return provideBusRemoteDataSource(module, busApiServiceProvider.get());
  }

  public static AppModule_ProvideBusRemoteDataSourceFactory create(AppModule module,
      Provider<BusApiService> busApiServiceProvider) {
    return new AppModule_ProvideBusRemoteDataSourceFactory(module, busApiServiceProvider);
  }

  public static BusRemoteDataSource provideBusRemoteDataSource(AppModule instance,
      BusApiService busApiService) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideBusRemoteDataSource(busApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
