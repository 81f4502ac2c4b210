/*
 * Sets the viewModelFactory field of a ChatsFragment. The static create wraps a provider, and each
 * injectMembers call asks that provider for a factory. It then writes the factory through the
 * static injectViewModelFactory, which callers can also use directly with a factory already at
 * hand.
 */
package com.lanravan.bus.driver.ui.messages;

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
public final class ChatsFragment_MembersInjector implements MembersInjector<ChatsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ChatsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChatsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ChatsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChatsFragment instance) {
    // The provider is read at injection time, not when this injector was built, so the fragment
    // keeps whatever the provider returns for this call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChatsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
