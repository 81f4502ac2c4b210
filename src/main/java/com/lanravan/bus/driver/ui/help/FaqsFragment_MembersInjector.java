/*
 * Fills the FAQ fragment's viewModelFactory field from a Provider. injectMembers asks the provider
 * for a factory on every call and passes it to the static injectViewModelFactory. That static
 * method can also be called on its own with a factory already in hand.
 */
package com.lanravan.bus.driver.ui.help;

import com.lanravan.bus.driver.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqsFragment_MembersInjector implements MembersInjector<FaqsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FaqsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FaqsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FaqsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FaqsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FaqsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
