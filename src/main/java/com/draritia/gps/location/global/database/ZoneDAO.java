/*
 * Lists, adds, edits and removes zones; edit and delete find the row by its id.
 */
package com.draritia.gps.location.global.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ZoneDAO {
    @Query("SELECT * FROM AlertZoneEntity")
    List<AlertZoneEntity> getListZone();

    /**
     * An id of 0 gets a newly generated id.
     */
    @Insert
    void insert(AlertZoneEntity zone);

    @Update
    void update(AlertZoneEntity zone);

    @Delete
    void delete(AlertZoneEntity zone);
}
