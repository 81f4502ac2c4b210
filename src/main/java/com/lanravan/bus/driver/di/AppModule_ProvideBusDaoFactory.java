/*
 * Supplies BusDao instances by taking an AppDatabase from its provider and handing it to
 * AppModule.provideBusDao. get resolves the database on every call, and the static provideBusDao
 * rejects a null result with a NullPointerException carrying a fixed message.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.data.repo.AppDatabase;
import com.lanravan.bus.driver.data.repo.BusDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBusDaoFactory implements Factory<BusDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideBusDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BusDao get() {
    // The database is resolved first, so any failure in creating it surfaces from this call.
    return provideBusDao(module, dbProvider.get());
  }

  public static AppModule_ProvideBusDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideBusDaoFactory(module, dbProvider);
  }

  public static BusDao provideBusDao(AppModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.provideBusDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
