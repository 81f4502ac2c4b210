/*
 * Fills the fragment's viewModelFactory field from a Provider. create wraps the provider, and
 * injectMembers asks it for a factory on every call and passes that factory to the static
 * injectViewModelFactory. injectViewModelFactory can also be called on its own with a factory
 * already in hand.
 */
package com.lanravan.bus.driver.ui.child;

import com.lanravan.bus.driver.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildFragment_MembersInjector implements MembersInjector<ChildFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ChildFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChildFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ChildFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChildFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChildFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
