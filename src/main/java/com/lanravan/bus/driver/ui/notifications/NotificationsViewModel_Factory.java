/*
 * Builds NotificationsViewModel instances: each get call asks the provider for a BusRepository and
 * hands it to newInstance, which calls the view model's constructor. The static create wraps a
 * provider, and newInstance builds a view model from a repository the caller already holds,
 * skipping the provider.
 */
package com.lanravan.bus.driver.ui.notifications;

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
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<BusRepository> repositoryProvider;

  public NotificationsViewModel_Factory(Provider<BusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<BusRepository> repositoryProvider) {
    return new NotificationsViewModel_Factory(repositoryProvider);
  }

  public static NotificationsViewModel newInstance(BusRepository repository) {
    return new NotificationsViewModel(repository);
  }
}
