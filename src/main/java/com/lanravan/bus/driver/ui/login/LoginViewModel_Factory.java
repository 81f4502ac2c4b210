/*
 * Builds LoginViewModel instances: each get call asks the provider for a BusRepository and passes
 * it to newInstance, which calls the constructor. The static create wraps a provider, while
 * newInstance builds a view model from a repository the caller already holds.
 */
package com.lanravan.bus.driver.ui.login;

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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<BusRepository> repositoryProvider;

  public LoginViewModel_Factory(Provider<BusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<BusRepository> repositoryProvider) {
    return new LoginViewModel_Factory(repositoryProvider);
  }

  public static LoginViewModel newInstance(BusRepository repository) {
    return new LoginViewModel(repository);
  }
}
