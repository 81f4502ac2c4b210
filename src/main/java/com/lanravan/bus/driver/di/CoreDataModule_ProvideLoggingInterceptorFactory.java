/*
 * Wraps CoreDataModule's logging-interceptor provider as a Dagger Factory, routing both get() and
 * direct static calls through one null-checked method.
 */
package com.lanravan.bus.driver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies HttpLoggingInterceptor from CoreDataModule. It asks the module on every get call and
 * holds no instance itself.
 */
public final class CoreDataModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final CoreDataModule module;

  public CoreDataModule_ProvideLoggingInterceptorFactory(CoreDataModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Delegates to the static method so injection and direct callers share one null check.
    return provideLoggingInterceptor(module);
  }

  public static CoreDataModule_ProvideLoggingInterceptorFactory create(CoreDataModule module) {
    return new CoreDataModule_ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(CoreDataModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
