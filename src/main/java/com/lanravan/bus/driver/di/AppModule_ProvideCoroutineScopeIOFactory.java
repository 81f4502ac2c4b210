/*
 * Supplies a CoroutineScope by delegating to AppModule.provideCoroutineScopeIO, which takes no
 * dependencies, so the factory needs nothing but the stored module. It keeps no instance, so each
 * get calls the module method again and rejects a null result.
 */
package com.lanravan.bus.driver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideCoroutineScopeIOFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  public AppModule_ProvideCoroutineScopeIOFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeIO(module);
  }

  public static AppModule_ProvideCoroutineScopeIOFactory create(AppModule module) {
    return new AppModule_ProvideCoroutineScopeIOFactory(module);
  }

  public static CoroutineScope provideCoroutineScopeIO(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCoroutineScopeIO(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
