/*
 * One stored alert record: the zone and user it concerns, enter and leave flags, a status and a
 * time.
 */
package com.draritia.gps.location.global.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class AlertHistoryEntity {
    /**
     * Passing 0 lets Room assign a fresh id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int zoneId;
    public String zoneName;
    public String userId;
    public String userName;
    public boolean onEnter;
    public boolean onLeave;
    public int status;
    /**
     * Compared against the range in the filter query, so it must use the same units as that range.
     */
    public long time;

    public AlertHistoryEntity(int id, int zoneId, String zoneName, String userId, String userName, boolean onEnter, boolean onLeave, int status, long time) {
        this.id = id;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.userId = userId;
        this.userName = userName;
        this.onEnter = onEnter;
        this.onLeave = onLeave;
        this.status = status;
        this.time = time;
    }
}
