package com.lanravan.bus.driver.data.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GeoRepository from the remote data source. Each get() asks the provider again and
 * returns a new instance.
 */
public final class GeoRepository_Factory implements Factory<GeoRepository> {
  private final Provider<GeoRemoteDataSource> remoteSourceProvider;

  public GeoRepository_Factory(Provider<GeoRemoteDataSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public GeoRepository get() {
    return newInstance(remoteSourceProvider.get());
  }

  public static GeoRepository_Factory create(Provider<GeoRemoteDataSource> remoteSourceProvider) {
    return new GeoRepository_Factory(remoteSourceProvider);
  }

  public static GeoRepository newInstance(GeoRemoteDataSource remoteSource) {
    return new GeoRepository(remoteSource);
  }
}
