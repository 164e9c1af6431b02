/*
 * Holds the app's single Room database, which lists the user, zone and alert history tables and
 * hands out their DAOs.
 */
package com.draritia.gps.location.global.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {UserTracked.class, AlertZoneEntity.class, AlertHistoryEntity.class}, version = 1, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {
    private static UserDatabase instance;

    public abstract UserDAO userDAO();

    public abstract ZoneDAO zoneDAO();

    public abstract AlertHistoryDAO alertHistoryDAO();

    // Synchronized, so concurrent first calls build only one instance; the application context
    // keeps the instance from holding an activity.
    public static synchronized UserDatabase getInstance(Context context) {
        if (instance == null) {
            // Builds only on the first call; allowMainThreadQueries lets DAO calls run on the main
            // thread, which Room otherwise rejects.
            instance = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, "user_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
