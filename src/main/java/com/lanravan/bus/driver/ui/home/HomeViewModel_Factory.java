/*
 * Builds HomeViewModel instances from a BusRepository supplied by a Provider. get asks the
 * provider for a repository on every call and passes it to newInstance, so each call returns a new
 * view model.
 */
package com.lanravan.bus.driver.ui.home;

import com.lanravan.bus.driver.data.repo.BusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<BusRepository> repositoryProvider;

  public HomeViewModel_Factory(Provider<BusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<BusRepository> repositoryProvider) {
    return new HomeViewModel_Factory(repositoryProvider);
  }

  public static HomeViewModel newInstance(BusRepository repository) {
    return new HomeViewModel(repository);
  }
}
