/*
 * Builds ChatsViewModel instances: each get call asks the provider for a BusRepository and passes
 * it to newInstance, which calls the constructor. The static create wraps a provider, while
 * newInstance builds a view model from a repository the caller already holds.
 */
package com.lanravan.bus.driver.ui.messages;

import com.lanravan.bus.driver.data.repo.BusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatsViewModel_Factory implements Factory<ChatsViewModel> {
  private final Provider<BusRepository> repositoryProvider;

  public ChatsViewModel_Factory(Provider<BusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChatsViewModel_Factory create(Provider<BusRepository> repositoryProvider) {
    return new ChatsViewModel_Factory(repositoryProvider);
  }

  public static ChatsViewModel newInstance(BusRepository repository) {
    return new ChatsViewModel(repository);
  }
}
