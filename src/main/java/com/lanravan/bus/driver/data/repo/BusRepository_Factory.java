package com.lanravan.bus.driver.data.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BusRepository from the DAO and the remote data source. Each get() asks both providers
 * again and returns a new instance.
 */
public final class BusRepository_Factory implements Factory<BusRepository> {
  private final Provider<BusDao> daoProvider;

  private final Provider<BusRemoteDataSource> remoteSourceProvider;

  public BusRepository_Factory(Provider<BusDao> daoProvider,
      Provider<BusRemoteDataSource> remoteSourceProvider) {
    this.daoProvider = daoProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public BusRepository get() {
    return newInstance(daoProvider.get(), remoteSourceProvider.get());
  }

  public static BusRepository_Factory create(Provider<BusDao> daoProvider,
      Provider<BusRemoteDataSource> remoteSourceProvider) {
    return new BusRepository_Factory(daoProvider, remoteSourceProvider);
  }

  public static BusRepository newInstance(BusDao dao, BusRemoteDataSource remoteSource) {
    return new BusRepository(dao, remoteSource);
  }
}
