/*
 * Sets the viewModelFactory field of a TripFragment. The static create wraps a provider, and each
 * injectMembers call asks that provider for a factory. It then writes the factory through the
 * static injectViewModelFactory, which callers can also use directly with a factory they already
 * hold.
 */
package com.lanravan.bus.driver.ui.trip;

import com.lanravan.bus.driver.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TripFragment_MembersInjector implements MembersInjector<TripFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TripFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TripFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TripFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TripFragment instance) {
    // The provider is read at injection time, not at construction, so the fragment keeps the value
    // returned for this call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TripFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
