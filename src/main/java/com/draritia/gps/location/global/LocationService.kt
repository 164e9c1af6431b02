/*
 * Keeps one foreground service that pushes this device's GPS fixes to its own users document and
 * polls the stored friends' documents. Fixes arrive through onLocationChanged on the main looper,
 * while the friend check runs in a handler loop started in onCreate and stopped in onDestroy.
 * Between polls the inside map remembers each friend and zone result, and every change of state is
 * saved to the alert history and shown as a notification.
 */
package com.draritia.gps.location.global

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.draritia.gps.location.global.database.AlertHistoryEntity
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.UserUidUtils
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

/**
 * Foreground service: shares my position while sharing is on, and records an alert when a tracked
 * friend enters or leaves a zone.
 */
class LocationService : Service(), LocationListener {
    /**
     * A main-looper handler, so checkFriends, location updates and the default Firestore callbacks
     * all run on the main thread, the only thread that touches inside.
     */
    private val handler = Handler(Looper.getMainLooper())
    /** Whether each friend ("pin:zoneId") was inside each zone at the last check. */
    private val inside = HashMap<String, Boolean>()
    /**
     * Checks at once, then reposts itself every Common.MIN_TIME_GPS milliseconds until onDestroy
     * removes it.
     */
    private val checkFriends = object : Runnable {
        override fun run() {
            checkTrackedFriends()
            handler.postDelayed(this, Common.MIN_TIME_GPS)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        // Notification id 1 is kept for this running notice; zone alerts use other ids.
        startForeground(1, notification(getString(R.string.location_service_running)))
        // A failed request, such as a missing permission, is printed and the service keeps running
        // with only the friend checks.
        try {
            (getSystemService(LOCATION_SERVICE) as LocationManager).requestLocationUpdates(
                LocationManager.GPS_PROVIDER, Common.MIN_TIME_GPS, Common.MIN_DISTANCE_GPS, this, Looper.getMainLooper()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        handler.post(checkFriends)
    }

    override fun onDestroy() {
        // Stops the reposting loop and the location updates before the service goes away.
        handler.removeCallbacks(checkFriends)
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        super.onDestroy()
    }

    override fun onLocationChanged(location: Location) {
        // Nothing is sent while Common.checkShare is false; coordinates are stored as strings, the
        // form checkTrackedFriends parses back.
        if (Common.checkShare) {
            val user = HashMap<String, Any>()
            user["latitudes"] = location.latitude.toString()
            user["longitudes"] = location.longitude.toString()
            Firebase.firestore.collection("users").document(UserUidUtils.getUserUuid(this)).update(user)
        }
    }

    private fun checkTrackedFriends() {
        // Skipped without a database, and also when no zone has an enter or leave alert enabled.
        val db = UserDatabase.getInstance(this) ?: return
        val zones = db.zoneDAO().getListZone().filter { it.onEnter || it.onLeave }
        if (zones.isEmpty()) return
        // Only friends whose checked field is "Yes" are polled, each by its pin code as the
        // document id.
        for (friend in db.userDAO().getAllUser().filter { it.checked == "Yes" }) {
            Firebase.firestore.collection("users").document(friend.pinCode).get().addOnSuccessListener { doc ->
                val lat = doc.getString("latitudes")?.toDoubleOrNull() ?: return@addOnSuccessListener
                val lng = doc.getString("longitudes")?.toDoubleOrNull() ?: return@addOnSuccessListener
                for (zone in zones) {
                    val distance = FloatArray(1)
                    Location.distanceBetween(lat, lng, zone.latitude, zone.longitude, distance)
                    // distanceBetween puts meters in distance[0]; the friend is inside when that
                    // is at most zone.radius.
                    val nowInside = distance[0] <= zone.radius
                    // put returns the previous state, so the first result for a pair, including
                    // the first after a restart, is only recorded. Example: outside on one poll
                    // and inside on the next gives wasInside false, nowInside true, and an enter
                    // alert when onEnter is set.
                    val wasInside = inside.put(friend.pinCode + ":" + zone.id, nowInside)
                    if (wasInside == null || wasInside == nowInside) continue
                    if (nowInside && zone.onEnter || !nowInside && zone.onLeave) {
                        // The history row stores the enter flag as nowInside and the leave flag as
                        // its negation.
                        db.alertHistoryDAO().insert(
                            AlertHistoryEntity(0, zone.id, zone.zoneName, friend.pinCode, friend.name,
                                nowInside, !nowInside, zone.status, System.currentTimeMillis())
                        )
                        val text = if (nowInside) "${friend.name} arrived ${zone.zoneName}" else "${friend.name} has left ${zone.zoneName}"
                        // Each friend and zone pair gets its own id, e.g. zone 3 and friend 5 give
                        // 3007, so a later alert for the pair replaces the earlier one; for
                        // non-negative ids it is at least 2, never the foreground id 1.
                        getSystemService(NotificationManager::class.java).notify(zone.id * 1000 + friend.id + 2, notification(text))
                    }
                }
            }
        }
    }

    private fun notification(text: String): Notification {
        // Channels exist only from Android O; creating the same channel again leaves the existing
        // one in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        return NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(text)
            .build()
    }

    companion object {
        private const val CHANNEL = "location"
    }
}
