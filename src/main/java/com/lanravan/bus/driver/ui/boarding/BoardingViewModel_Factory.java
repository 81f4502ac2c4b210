/*
 * Supplies BoardingViewModel instances to Dagger. It holds a Provider for BusRepository and
 * resolves it only when a view model is requested. The static create and newInstance helpers allow
 * construction without going through the instance methods.
 */
package com.lanravan.bus.driver.ui.boarding;

import com.lanravan.bus.driver.data.repo.BusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardingViewModel_Factory implements Factory<BoardingViewModel> {
  private final Provider<BusRepository> repositoryProvider;

  public BoardingViewModel_Factory(Provider<BusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BoardingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BoardingViewModel_Factory create(Provider<BusRepository> repositoryProvider) {
    return new BoardingViewModel_Factory(repositoryProvider);
  }

  public static BoardingViewModel newInstance(BusRepository repository) {
    return new BoardingViewModel(repository);
  }
}
