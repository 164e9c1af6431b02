/*
 * Resets the statics that the app tests share. Reflection reaches private fields to empty the
 * document, value and purchase stores of the Firestore, Database and AppPurchase singletons, to
 * close and drop the UserDatabase instance, and to drop UserUidUtils' sharePref. Plain assignments
 * then clear listeners and flags and restore Common's GPS and zone settings, which tests use as
 * intervals and limits.
 */
package com.draritia.gps.location.global

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.UserUidUtils
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.nlbn.ads.billing.AppPurchase

/**
 * Robolectric keeps static state between tests of one run: clears what the app and the stand-ins
 * hold in singletons, so each test starts as a fresh install.
 */
object TestState {
    fun reset() {
        (field(FirebaseFirestore.getInstance(), "documents") as MutableMap<*, *>).clear()
        (field(FirebaseDatabase.getInstance(), "values") as MutableMap<*, *>).clear()
        (field(AppPurchase.getInstance(), "purchased") as MutableSet<*>).clear()
        (field(null, "instance", UserDatabase::class.java) as UserDatabase?)?.close()
        set(null, "instance", null, UserDatabase::class.java)
        set(UserUidUtils, "sharePref", null)
        AppPurchase.getInstance().setPurchaseListener(null)
        AdsConfig.adNativeAll = null
        // Nulling mInstance makes the next LocalBroadcastManager.getInstance build a new manager
        // with none of the receivers that earlier tests registered.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        HomeActivity.checkLanguage = false
        Common.dialogInternet = null
        Common.checkShare = false
        Common.isShowNoInternet = false
        Common.isAppRunBackground = true
        // ZoneJobTest idles by MIN_TIME_GPS and counts against MAX_ZONE_ADDED, so these must be
        // back at 5000 and 5.
        Common.MIN_TIME_GPS = 5000
        Common.MIN_DISTANCE_GPS = 10f
        Common.ZONE_RADIUS = 400
        Common.MAX_ZONE_ADDED = 5
    }

    /**
     * type defaults to the owner's class. For a static field the owner is null, so type must be
     * passed or owner!! throws.
     */
    private fun field(owner: Any?, name: String, type: Class<*> = owner!!.javaClass): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    private fun set(owner: Any?, name: String, value: Any?, type: Class<*> = owner!!.javaClass) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
}
