/*
 * Builds FaqsViewModel instances from a BusRepository supplied by a Provider. get asks the
 * provider for a repository on every call and passes it to newInstance, so each call returns a new
 * view model.
 */
package com.lanravan.bus.driver.ui.help;

import com.lanravan.bus.driver.data.repo.BusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqsViewModel_Factory implements Factory<FaqsViewModel> {
  private final Provider<BusRepository> repositoryProvider;

  public FaqsViewModel_Factory(Provider<BusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FaqsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FaqsViewModel_Factory create(Provider<BusRepository> repositoryProvider) {
    return new FaqsViewModel_Factory(repositoryProvider);
  }

  public static FaqsViewModel newInstance(BusRepository repository) {
    return new FaqsViewModel(repository);
  }
}
