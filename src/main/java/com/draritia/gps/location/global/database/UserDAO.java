/*
 * Room queries for tracked users, keyed in practice by pinCode, which the entity's unique index
 * limits to one row.
 */
package com.draritia.gps.location.global.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface UserDAO {
    @Query("SELECT * FROM UserTracked")
    List<UserTracked> getAllUser();

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM UserTracked WHERE pinCode = :pinCode LIMIT 1")
    UserTracked getUser(String pinCode);

    /**
     * On a pinCode clash the old row is removed and the new one inserted; with an id of 0 it gets
     * a newly generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserTracked user);

    @Update
    void updateUser(UserTracked user);

    @Query("DELETE FROM UserTracked WHERE pinCode = :pinCode")
    void deleteById(String pinCode);
}
