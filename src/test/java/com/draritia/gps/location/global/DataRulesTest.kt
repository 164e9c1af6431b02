/*
 * Robolectric checks of data rules: history filtering and the friend and zone DAO calls on
 * UserDatabase, country dial codes, applying the stored language, and that InAppUpdate goes on
 * exactly once when no update is offered. Each test starts from TestState.reset().
 */
package com.draritia.gps.location.global

import android.app.Activity
import android.os.Looper
import com.draritia.gps.location.global.database.AlertHistoryEntity
import com.draritia.gps.location.global.database.AlertZoneEntity
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.database.UserTracked
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.Countries
import com.draritia.gps.location.global.util.InAppUpdate
import com.draritia.gps.location.global.util.InstallUpdatedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataRulesTest {
    /**
     * These are getters, so each use reads the current application and database instance.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val db get() = UserDatabase.getInstance(context)

    @Before
    fun reset() = TestState.reset()

    @Test
    fun historyFilterMatchesNamePartAndInclusiveTimeRange() {
        val dao = db.alertHistoryDAO()
        for ((name, time) in listOf("Anna" to 100L, "Joanna" to 200L, "Anna" to 201L, "Bob" to 150L)) {
            dao.insert(AlertHistoryEntity(0, 1, "Home", "pin", name, true, false, 1, time))
        }
        // "anna" matches Anna at 100 and Joanna at 200 regardless of case. Anna at 201 lies past
        // the inclusive end, and Bob at 150 fails the name.
        assertEquals(listOf(100L, 200L), dao.getHistoryFilter("anna", 100, 200).map { it.time }.sorted())
        // An empty name matches every row, which leaves the three rows inside 100 to 200.
        assertEquals(3, dao.getHistoryFilter("", 100, 200).size)
    }

    @Test
    fun deleteByPinRemovesOnlyThatFriendAndZoneUpdateKeepsItsId() {
        val users = db.userDAO()
        users.insert(UserTracked(0, "", "", "avatar_1", "pinA", "+84 1", "Anna", "", "No"))
        users.insert(UserTracked(0, "", "", "avatar_2", "pinB", "+84 2", "Bob", "", "No"))
        // Delete works by pin code, so only Bob's row remains.
        users.deleteById("pinA")
        assertEquals(listOf("pinB"), users.getAllUser().map { it.pinCode })

        val zones = db.zoneDAO()
        zones.insert(AlertZoneEntity(0, "Home", 21.0, 105.8, "Street 1", true, false, 1, 400))
        // The zone is inserted with id 0, so its stored id is read back before the update.
        val zone = zones.getListZone().single()
        zone.zoneName = "School"
        zones.update(zone)
        val updated = zones.getListZone().single()
        // Update matches by id, so the row changes in place and single() proves no second row
        // appeared.
        assertEquals(zone.id, updated.id)
        assertEquals("School", updated.zoneName)
    }

    @Test
    fun countriesCarryTheirDialCodes() {
        val countries = Countries.getCountries()
        assertEquals("+84", countries.single { it.name == "Vietnam" }.dialCode)
        // Every code must be "+" followed by digits, and more than 200 regions are expected.
        assertTrue(countries.size > 200 && countries.all { it.dialCode.matches(Regex("\\+\\d+")) })
    }

    @Test
    fun storedLanguageIsAppliedToTheConfiguration() {
        SystemUtil.setPreLanguage(context, "fr")
        SystemUtil.setLocale(context)
        // setLocale changes the context's own configuration, so both the locale and the French
        // string resource follow it.
        assertEquals("fr", context.resources.configuration.locales[0].language)
        assertEquals("Suivant", context.getString(R.string.Next))
    }

    @Test
    fun noUpdateAvailableGoesOnOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var nextActions = 0
        InAppUpdate(activity, false, object : InstallUpdatedListener {
            override fun onUpdateNextAction() { nextActions++ }
            override fun onUpdateCancel() = throw AssertionError("cancelled")
        })
        // Runs the queued success or failure callbacks of the update query; the listener must have
        // been told to go on exactly once and never cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, nextActions)
    }
}
