/*
 * Sets the three injected fields of App from Dagger providers. The constructor or create stores
 * the providers. injectMembers then calls get on each provider once and passes each value to a
 * static inject method, which assigns the matching App field directly. Those static methods can
 * also be called on their own to set one field with a value already in hand.
 */
package com.lanravan.bus.driver;

import android.app.Activity;

import com.lanravan.bus.driver.data.repo.SharedPref;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Object>> activityInjectorProvider;

  private final Provider<SharedPref> sharedProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider, Provider<DispatchingAndroidInjector<Object>> activityInjectorProvider, Provider<SharedPref> sharedProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityInjectorProvider = activityInjectorProvider;
    this.sharedProvider = sharedProvider;
  }

  public static MembersInjector<App> create(Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider, Provider<DispatchingAndroidInjector<Object>> activityInjectorProvider, Provider<SharedPref> sharedProvider) {
    return new App_MembersInjector(dispatchingAndroidInjectorProvider, activityInjectorProvider, sharedProvider);
  }

  /**
   * Fields are set in a fixed order: the Activity injector, then the Object injector, then
   * SharedPref. Each call asks every provider again, so calling it twice fetches fresh values from
   * the providers.
   */
  @Override
  public void injectMembers(App instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectShared(instance, sharedProvider.get());
  }

  /**
   * Each inject method writes the field directly, with no setter. For that to compile, the App
   * fields must be visible from this package, so they cannot be private.
   */
  public static void injectDispatchingAndroidInjector(App instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectActivityInjector(App instance, DispatchingAndroidInjector<Object> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectShared(App instance, SharedPref shared) {
    instance.shared = shared;
  }
}
