/*
 * Reads, adds and removes alert history rows through Room, which supplies the implementation of
 * these queries.
 */
package com.draritia.gps.location.global.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AlertHistoryDAO {
    @Query("SELECT * FROM AlertHistoryEntity")
    List<AlertHistoryEntity> getHistoryList();

    /**
     * Matches names that contain the argument anywhere, and times inclusive at both ends; for
     * example, a range of 100..200 keeps rows at 100 and at 200.
     */
    @Query("SELECT * FROM AlertHistoryEntity WHERE userName LIKE '%' || :name || '%' AND time BETWEEN :startTime AND :endTime")
    List<AlertHistoryEntity> getHistoryFilter(String name, long startTime, long endTime);

    @Insert
    void insert(AlertHistoryEntity history);

    @Delete
    void delete(AlertHistoryEntity history);
}
