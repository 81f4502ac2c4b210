/*
 * Builds ChildViewModel instances from a bus repository and a geo repository, each supplied by a
 * Provider. On every get call, each provider is asked for a value and both values are passed to
 * newInstance in constructor order, so each call returns a new view model. Whether the
 * repositories are shared between view models depends on what the providers return.
 */
package com.lanravan.bus.driver.ui.child;

import com.lanravan.bus.driver.data.repo.BusRepository;
import com.lanravan.bus.driver.data.repo.GeoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildViewModel_Factory implements Factory<ChildViewModel> {
  private final Provider<BusRepository> repositoryProvider;

  private final Provider<GeoRepository> geoRepositoryProvider;

  public ChildViewModel_Factory(Provider<BusRepository> repositoryProvider,
      Provider<GeoRepository> geoRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.geoRepositoryProvider = geoRepositoryProvider;
  }

  @Override
  public ChildViewModel get() {
    return newInstance(repositoryProvider.get(), geoRepositoryProvider.get());
  }

  public static ChildViewModel_Factory create(Provider<BusRepository> repositoryProvider,
      Provider<GeoRepository> geoRepositoryProvider) {
    return new ChildViewModel_Factory(repositoryProvider, geoRepositoryProvider);
  }

  public static ChildViewModel newInstance(BusRepository repository,
      GeoRepository geoRepository) {
    return new ChildViewModel(repository, geoRepository);
  }
}
