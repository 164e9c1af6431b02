/*
 * Holds settings that Gson maps from snake_case JSON keys: background running, the GPS minimum
 * time and distance, and the zone radius and count limits.
 */
package com.draritia.gps.location.global

import com.google.gson.annotations.SerializedName

data class SettingApp(
    @SerializedName("run_background")
    var runBackground: Int,
    @SerializedName("min_time_gps")
    var minTimeGps: Long,
    @SerializedName("min_distance_gps")
    var minDistanceGps: Float,
    @SerializedName("max_zone_radius")
    var maxZoneRadius: Int,
    @SerializedName("max_zone_added")
    var maxZoneAdded: Int,
)
