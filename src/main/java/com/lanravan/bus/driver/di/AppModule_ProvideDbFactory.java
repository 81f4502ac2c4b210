/*
 * Supplies the AppDatabase by fetching the Application from its provider and passing it to
 * AppModule.provideDb. This factory keeps no instance between calls, so every get repeats both
 * steps, and a null result from the module throws NullPointerException with a fixed message.
 */
package com.lanravan.bus.driver.di;

import android.app.Application;

import com.lanravan.bus.driver.data.repo.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideDbFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDb(module, appProvider.get());
  }

  public static AppModule_ProvideDbFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideDbFactory(module, appProvider);
  }

  public static AppDatabase provideDb(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideDb(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
