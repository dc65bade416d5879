/*
 * Holds one process-wide database with the node and excluded-app tables and exposes their DAOs.
 * getInstance builds it lazily and locks only on the first calls.
 */
package com.valdarix.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * The app's single Room database. Main-thread queries are allowed, because the repositories save
 * nodes and excluded apps from main-thread callbacks.
 */
@Database(entities = {NodeTable.class, ExcludedAppTable.class}, version = 1)
@TypeConverters(JsonConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "valdarix_database";

    // volatile so a thread that skips the lock still sees a fully built instance and never a
    // partly published one.
    private static volatile AppDatabase instance;

    public abstract NodeDao nodeDao();

    public abstract ExcludedAppDao excludedAppDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the caller's activity from being held by this
                    // static field.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
