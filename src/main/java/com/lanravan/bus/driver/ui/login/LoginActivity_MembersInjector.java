/*
 * Fills the injectable fields of a LoginActivity from two providers: a ViewModelFactory and a
 * DispatchingAndroidInjector for fragments. The component builds this injector through create and
 * then calls injectMembers on an activity. That call asks each provider for a value and passes it
 * to the static setters. The setters write the activity's fields directly, so they can also be
 * used on their own with values already resolved.
 */
package com.lanravan.bus.driver.ui.login;

import androidx.fragment.app.Fragment;

import com.lanravan.bus.driver.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  // Supplies the value written to the activity's viewModelFactory field, read once for each
  // injectMembers call.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public LoginActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The factory is assigned before the fragment injector; the constructor only stores the
    // providers, so no get call happens until injection runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDispatchingAndroidInjector(LoginActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
