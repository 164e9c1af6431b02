/*
 * Serializable record of one saved person: nickname, uid, pin, phone, a checked flag held as text,
 * avatar, coordinates, address and the time it was added. Each private field has accessors with
 * the names as shown, and locateuid is written with setlocateuid and read back with getUid.
 */
package com.draritia.gps.location.global;

import java.io.Serializable;

public class InforSaved implements Serializable {
    private String nickname;
    private String locateuid;
    private String locatepin;
    private String phone;
    private String checked;
    /**
     * avatar starts as an empty string, while the other text fields stay null until set.
     */
    private String avatar = "";
    private String latitudes;
    private String longitudes;
    private String address;
    private long addedTime;

    public String getnickname() {
        return nickname;
    }

    public void setnickname(String nickname) {
        this.nickname = nickname;
    }

    public void setlocateuid(String locateuid) {
        this.locateuid = locateuid;
    }

    public String getUid() {
        return locateuid;
    }

    public String getlocatepin() {
        return locatepin;
    }

    public void setlocatepin(String locatepin) {
        this.locatepin = locatepin;
    }

    public String getphone() {
        return phone;
    }

    public void setphone(String phone) {
        this.phone = phone;
    }

    public String getchecked() {
        return checked;
    }

    public void setchecked(String checked) {
        this.checked = checked;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLatitudes() {
        return latitudes;
    }

    public void setLatitudes(String latitudes) {
        this.latitudes = latitudes;
    }

    public String getLongitudes() {
        return longitudes;
    }

    public void setLongitudes(String longitudes) {
        this.longitudes = longitudes;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getAddedTime() {
        return addedTime;
    }
}
