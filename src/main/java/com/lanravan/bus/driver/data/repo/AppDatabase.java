/*
 * Room database over the itineraries table that hands out BusDao. Converters covers column types
 * Room cannot store itself.
 */
package com.lanravan.bus.driver.data.repo;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.lanravan.bus.driver.data.Itineraries;

/**
 * The app's Room database; AppModule.provideDb builds it.
 */
@Database(entities = {Itineraries.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
  // Name of the database file on the device.
  public static final String DATABASE_NAME = "bus-driver-db";

  public abstract BusDao busDao();
}
