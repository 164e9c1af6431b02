/*
 * Keeps a per-install user id and a location-tracking status in the "data" preferences file, and
 * reports whether the device has an active network. init caches the SharedPreferences handle once,
 * and the methods without a Context use that cache. Before init, those getters return "" or "OFF"
 * and the setter writes nothing. The methods that take a Context open the file on each call and
 * work whether or not init has run.
 */
package com.draritia.gps.location.global.util

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.util.UUID

object UserUidUtils {
    private var sharePref : SharedPreferences ? = null

    @JvmStatic
    fun init(context: Context){
        // Later calls keep the first handle and ignore their context.
        if (sharePref == null){
            sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        }
    }

    fun getUserUuid(): String {
        return sharePref?.getString("user_uuid","") ?: ""
    }

    fun getUserUuid(context: Context): String {
        // Reads straight from the file, so it works before init and returns "" when no id is
        // stored.
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("user_uuid", "") ?: ""
    }
    fun setTrackingMyLocation(status : String){
        sharePref?.edit()?.putString("tracking_my_location",status)?.apply()
    }
    fun getTrackingMyLocation(): String{
       return sharePref?.getString("tracking_my_location","OFF") ?: "OFF"
    }


    fun generateUserUuid(context: Context): String {
        // Removing the dashes leaves a 32-character hex string, and any existing id is
        // overwritten.
        val userUuid = UUID.randomUUID().toString().replace("-", "")
        with(context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()) {
            putString("user_uuid", userUuid)
            apply()
        }
        return userUuid
    }

    fun updateUserUuid(context: Context, firebaseAuthId: String?) {
        with(context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()) {
            // Passing null removes the key, after which both forms of getUserUuid return "".
            putString("user_uuid", firebaseAuthId)
            apply()
        }
    }

    fun haveNetworkConnection(context: Context?): Boolean {
        if (context == null){
            return false
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)  as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager.run {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork).run {
                    // Only cellular, Wi-Fi or Ethernet transport counts. A null capabilities
                    // object, meaning there is no active network, gives false.
                    return when {
                        this == null -> false
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                }
            }
        } else {
            // deprecated in android Q
            connectivityManager.run {
                // The inner return exits the function with isConnected. When there is no active
                // network info, the elvis operator gives false.
                return this.activeNetworkInfo?.run {
                    return this.isConnected
                }?: false
            }
        }
    }
}
