/*
 * Injects the InjectingFragmentFactory into an InjectingNavHostFragment by writing its
 * daggerFragmentInjectionFactory field directly. injectMembers takes a value from the provider on
 * each call and delegates to the static setter, which callers can also use with a factory they
 * already hold.
 */
package com.lanravan.bus.driver.di;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectingNavHostFragment_MembersInjector implements MembersInjector<InjectingNavHostFragment> {
  private final Provider<InjectingFragmentFactory> daggerFragmentInjectionFactoryProvider;

  public InjectingNavHostFragment_MembersInjector(
      Provider<InjectingFragmentFactory> daggerFragmentInjectionFactoryProvider) {
    this.daggerFragmentInjectionFactoryProvider = daggerFragmentInjectionFactoryProvider;
  }

  public static MembersInjector<InjectingNavHostFragment> create(
      Provider<InjectingFragmentFactory> daggerFragmentInjectionFactoryProvider) {
    return new InjectingNavHostFragment_MembersInjector(daggerFragmentInjectionFactoryProvider);
  }

  @Override
  public void injectMembers(InjectingNavHostFragment instance) {
    injectDaggerFragmentInjectionFactory(instance, daggerFragmentInjectionFactoryProvider.get());
  }

  public static void injectDaggerFragmentInjectionFactory(InjectingNavHostFragment instance,
      InjectingFragmentFactory daggerFragmentInjectionFactory) {
    // Because this is a direct field write, the field must be accessible from this package, and it
    // replaces any value set earlier.
    instance.daggerFragmentInjectionFactory = daggerFragmentInjectionFactory;
  }
}
