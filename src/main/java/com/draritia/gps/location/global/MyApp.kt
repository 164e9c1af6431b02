/*
 * Stores four map display flags as booleans in the private "data" shared preferences and forwards
 * the open-app counter to SharePrefUtils. Each flag has its own key, read through getMap and
 * written through setMap, so the flags are independent and several can be true at once.
 */
package com.draritia.gps.location.global

import android.content.Context
import com.draritia.gps.location.global.util.SharePrefUtils

object MyApp {
    private fun getMap(context: Context, key: String): Boolean {
        // A key never written reads as false.
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean(key, false)
    }

    private fun setMap(context: Context, key: String, value: Boolean) {
        // apply writes to disk in the background, but a later getMap in the same process already
        // sees the new value.
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    fun getNormalMap(context: Context) = getMap(context, "normal_map")
    fun setNormalMap(context: Context, value: Boolean) = setMap(context, "normal_map", value)
    fun getHybridMap(context: Context) = getMap(context, "hybrid_map")
    fun setHybridMap(context: Context, value: Boolean) = setMap(context, "hybrid_map", value)
    fun getSatelliteMap(context: Context) = getMap(context, "satellite_map")
    fun setSatelliteMap(context: Context, value: Boolean) = setMap(context, "satellite_map", value)
    fun getTerrainMap(context: Context) = getMap(context, "terrain_map")
    fun setTerrainMap(context: Context, value: Boolean) = setMap(context, "terrain_map", value)

    fun increaseCountOpenApp(context: Context) = SharePrefUtils.increaseCountOpenApp(context)
}
