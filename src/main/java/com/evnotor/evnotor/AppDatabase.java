/*
 * Holds one process-wide Room database, built on the first request from a bundled asset file.
 * Callers reach the question and region DAOs through it.
 */
package com.evnotor.evnotor;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;
    private static final Object lock = new Object();

    public abstract QuestionDao getQuestionDao();
    public abstract RegionDao getRegionDao();

    /**
     * Dropping the reference makes the next getInstance build a fresh database. The old one is not
     * closed here.
     */
    public static void clearInstance() {
        instance = null;
    }

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                // Checked again under the lock, so a thread that waited does not build a second one.
                if (instance == null) {
                    // Create database instance
                    Log.d("K", "Creating new database instance");
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "database");
                    // With destructive fallback, a version change that has no migration path drops
                    // and recreates the tables instead of failing. allowMainThreadQueries lets
                    // callers query from the UI thread.
                    builder.fallbackToDestructiveMigration();
                    builder.createFromAsset("database/myapp.db");
                    builder.allowMainThreadQueries();
                    instance = builder.build();
                }
            }
        }
        Log.d("K", "Getting the database instance");
        return instance;
    }
}
