/*
 * One stored zone: a name, a center given by latitude and longitude with an address, enter and
 * leave flags, a status and a radius.
 */
package com.draritia.gps.location.global.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class AlertZoneEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String zoneName;
    /**
     * These are boxed Doubles, so these columns may hold null.
     */
    public Double latitude;
    public Double longitude;
    public String address;
    public boolean onEnter;
    public boolean onLeave;
    public int status;
    public int radius;

    public AlertZoneEntity(int id, String zoneName, Double latitude, Double longitude, String address, boolean onEnter, boolean onLeave, int status, int radius) {
        this.id = id;
        this.zoneName = zoneName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.onEnter = onEnter;
        this.onLeave = onLeave;
        this.status = status;
        this.radius = radius;
    }
}
