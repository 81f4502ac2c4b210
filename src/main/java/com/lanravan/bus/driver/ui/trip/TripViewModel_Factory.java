/*
 * Builds TripViewModel instances from two providers, one for a BusRepository and one for a
 * GeoRepository. Each get call asks both providers for a value and passes them to newInstance,
 * which calls the constructor. The static create wraps existing providers, while newInstance takes
 * repositories the caller already holds.
 */
package com.lanravan.bus.driver.ui.trip;

import com.lanravan.bus.driver.data.repo.BusRepository;
import com.lanravan.bus.driver.data.repo.GeoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TripViewModel_Factory implements Factory<TripViewModel> {
  private final Provider<BusRepository> repositoryProvider;

  private final Provider<GeoRepository> geoRepositoryProvider;

  public TripViewModel_Factory(Provider<BusRepository> repositoryProvider,
      Provider<GeoRepository> geoRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.geoRepositoryProvider = geoRepositoryProvider;
  }

  @Override
  public TripViewModel get() {
    // The bus repository is fetched before the geo repository, and both are passed in the
    // constructor's parameter order; swapping the providers in create would not compile because
    // their types differ.
    return newInstance(repositoryProvider.get(), geoRepositoryProvider.get());
  }

  public static TripViewModel_Factory create(Provider<BusRepository> repositoryProvider,
      Provider<GeoRepository> geoRepositoryProvider) {
    return new TripViewModel_Factory(repositoryProvider, geoRepositoryProvider);
  }

  public static TripViewModel newInstance(BusRepository repository, GeoRepository geoRepository) {
    return new TripViewModel(repository, geoRepository);
  }
}
