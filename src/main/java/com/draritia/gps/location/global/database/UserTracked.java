/*
 * One tracked user's profile: contact details, photo, address, a checked value kept as text, and a
 * pinCode that no two rows may share.
 */
package com.draritia.gps.location.global.database;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique index makes inserting a duplicate pinCode either replace the old row or fail,
 * depending on the DAO's conflict rule.
 */
@Entity(indices = {@Index(value = "pinCode", unique = true)})
public class UserTracked {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String email;
    public String uid;
    public String photoUri;
    public String pinCode;
    public String phone;
    public String name;
    public String address;
    public String checked;

    public UserTracked(int id, String email, String uid, String photoUri, String pinCode, String phone, String name, String address, String checked) {
        this.id = id;
        this.email = email;
        this.uid = uid;
        this.photoUri = photoUri;
        this.pinCode = pinCode;
        this.phone = phone;
        this.name = name;
        this.address = address;
        this.checked = checked;
    }
}
