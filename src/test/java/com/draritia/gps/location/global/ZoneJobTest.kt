/*
 * Robolectric tests drive the zone and alert features through their real screens and service: the
 * guide pages, zone creation and editing, the zone list and its adapter, LocationService's arrival
 * and leave alerts, and the alert history screen. PlaceGeocoder replaces the device geocoder, so
 * every reverse lookup yields "near lat,lng" and search finds only "Harbour". Each test starts
 * from TestState.reset, seeds rows through the DAOs and friend positions through Firestore, then
 * advances the main looper with idle so posted and delayed work runs. Results are checked in
 * database rows, toasts, dialogs, started intents and posted notifications.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draritia.gps.location.global.adapter.ZoneAlertAdapter
import com.draritia.gps.location.global.database.AlertHistoryEntity
import com.draritia.gps.location.global.database.AlertZoneEntity
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.database.UserTracked
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.SharePrefUtils
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The device geocoder: an address named after the point, and one known place for search. */
@Implements(Geocoder::class)
class PlaceGeocoder {
    /**
     * Ignores maxResults and always returns one address whose first line names the point. For
     * example, (48.85, 2.35) gives "near 48.85,2.35", the text the zone tests expect as the stored
     * address.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(place(latitude, longitude, "near $latitude,$longitude"))

    /**
     * Matches only the exact text "Harbour", placed at (10.0, 20.0). Any other query, including
     * another letter case, finds nothing.
     */
    @Implementation
    fun getFromLocationName(name: String, maxResults: Int): List<Address> =
        if (name == "Harbour") listOf(place(10.0, 20.0, name)) else emptyList()

    private fun place(lat: Double, lng: Double, line: String) =
        Address(Locale.US).apply { latitude = lat; longitude = lng; setAddressLine(0, line) }
}

/**
 * The shadows entry installs PlaceGeocoder for every Geocoder created during these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class ZoneJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each use fetches the current singleton after
     * TestState.reset has closed and cleared the previous one. The !! fails the test at once if
     * none is returned.
     */
    private val db get() = UserDatabase.getInstance(app)!!

    /**
     * Runs before every test so that rows, flags and Common settings from an earlier test cannot
     * leak into the next.
     */
    @Before
    fun setUp() = TestState.reset()

    /**
     * Moves the paused main-looper clock forward by ms and runs every task due by then. With 0 it
     * runs only what is already queued for now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the view with id text inside the latest toast's custom view. Gives null when no toast
     * was shown or it has no such view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    /**
     * Acts on the most recently shown dialog, then idles so that work posted by the click, such as
     * a database change or a dismissal, has run before the caller asserts.
     */
    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Measures and lays out at a fixed 1080 by 2400 so the list binds its rows without a window.
     * An item outside that height has no holder, and the !! then fails the test.
     */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2400)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun myPosition(lat: Double, lng: Double) {
        // Grants both location permissions first; the last known fix is set on the GPS provider
        // only.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = 1 })
    }

    /**
     * Stores a zone with an empty address and the current Common.ZONE_RADIUS, which is 400 after
     * reset.
     */
    private fun zone(name: String, lat: Double, lng: Double, enter: Boolean, leave: Boolean, status: Int) =
        db.zoneDAO().insert(AlertZoneEntity(0, name, lat, lng, "", enter, leave, status, Common.ZONE_RADIUS))

    /**
     * On first launch, back is hidden on page one and the second page shows Create Zone. The last
     * click opens the zone list, closes the guide and sets the first-guide flag.
     */
    @Test
    fun guidePagesLeadToZoneListOrBackToIt() {
        val guide = Robolectric.buildActivity(GuideCreateZoneActivity::class.java).setup().get()
        idle()
        val b = guide.getMBinding()
        assertEquals(View.INVISIBLE, b.imgBackView.visibility)
        assertEquals("Next", b.tvNext.text.toString())
        b.tvNext.performClick()
        idle()
        assertEquals("Create Zone", b.tvNext.text.toString())
        // Child 0 of a ViewPager2 is its inner RecyclerView. Row 1 is the second page, whose title
        // must be txt_guide_3.
        assertEquals(app.getString(R.string.txt_guide_3), text(rows(b.viewPager2.getChildAt(0) as RecyclerView)[1], R.id.tv_title_1))
        b.tvNext.performClick()
        assertEquals(ZoneAlertActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
        assertTrue(SharePrefUtils.getKeyFirstGuideCreateZone(app))

        // Opened with from_zone_alert, the back button shows and the last click only closes the
        // guide, starting nothing.
        val again = Robolectric.buildActivity(GuideCreateZoneActivity::class.java,
            Intent(app, GuideCreateZoneActivity::class.java).putExtra("from_zone_alert", true)).setup().get()
        idle()
        assertEquals(View.VISIBLE, again.getMBinding().imgBackView.visibility)
        again.getMBinding().tvNext.performClick()
        idle()
        again.getMBinding().tvNext.performClick()
        assertTrue(again.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * An empty name and a name of two spaces get different toasts, so blank text counts as invalid
     * rather than empty. The saved zone takes the device fix and its reverse-geocoded address.
     */
    @Test
    fun createZoneAtMyPositionWithItsAddress() {
        myPosition(48.85, 2.35)
        val screen = Robolectric.buildActivity(CreateZoneActivity::class.java).setup().get()
        idle(1500)
        val b = screen.getMBinding()
        b.imgDone.performClick()
        assertEquals("Enter a zone name", toast())
        b.edtZoneName.setText("  ")
        idle(600)
        b.imgDone.performClick()
        assertEquals("Zone name is not valid", toast())
        b.edtZoneName.setText("School")
        // Danger stores status 0. The enter box starts checked, so this click leaves onEnter false
        // while onLeave stays true.
        b.radioDanger.performClick()
        b.cbEnter.performClick()
        idle(600)
        b.imgDone.performClick()
        val z = db.zoneDAO().getListZone().single()
        assertEquals(listOf<Any?>("School", 48.85, 2.35, "near 48.85,2.35", false, true, 0, Common.ZONE_RADIUS),
            listOf(z.zoneName, z.latitude, z.longitude, z.address, z.onEnter, z.onLeave, z.status, z.radius))
        assertTrue(screen.isFinishing)
    }

    /**
     * Offline, done only toasts and saves nothing. Once online, searching Harbour moves the point
     * to (10.0, 20.0), which survives pause and resume instead of going back to the device fix.
     */
    @Test
    fun searchMovesTheZonePointWhichAResumeKeepsAndOfflineSavesNothing() {
        myPosition(48.85, 2.35)
        val controller = Robolectric.buildActivity(CreateZoneActivity::class.java).setup()
        val screen = controller.get()
        idle(1500)
        val b = screen.getMBinding()
        b.edtZoneName.setText("Port")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        b.imgDone.performClick()
        assertEquals("No internet connection", toast())
        assertTrue(db.zoneDAO().getListZone().isEmpty())
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(true)
        b.edtSearch.setText("Harbour")
        b.imgSearch.performClick()
        idle(600)
        controller.pause().resume()
        b.imgDone.performClick()
        val z = db.zoneDAO().getListZone().single()
        // The address is reverse-geocoded from the new point, not from the search text. Status 1
        // is stored when no radio button is clicked.
        assertEquals(listOf<Any?>(10.0, 20.0, "near 10.0,20.0", 1), listOf(z.latitude, z.longitude, z.address, z.status))
    }

    /**
     * Opening with is_update fills the form from the stored zone and shows delete. Saving keeps
     * the same id, so the row is changed in place, and it re-geocodes the address that was stored
     * empty.
     */
    @Test
    fun updateZoneInPlaceThenDeleteAfterAsking() {
        myPosition(48.85, 2.35)
        zone("Gym", 1.0, 2.0, true, false, 0)
        val stored = db.zoneDAO().getListZone().single()
        // Reads the row again on each call, so the second screen gets the renamed zone.
        val open = { Robolectric.buildActivity(CreateZoneActivity::class.java, Intent(app, CreateZoneActivity::class.java)
            .putExtra("is_update", true).putExtra("zone_data", db.zoneDAO().getListZone().single())).setup().get().also { idle(1500) } }
        val screen = open()
        val b = screen.getMBinding()
        assertEquals(listOf<Any?>("Gym", true, false, true, false, View.VISIBLE),
            listOf(b.edtZoneName.text.toString(), b.radioDanger.isChecked, b.radioSafe.isChecked, b.cbEnter.isChecked, b.cbLeave.isChecked, b.tvDelete.visibility))
        b.edtZoneName.setText("Gym 2")
        // Safe replaces danger, so the status goes from 0 to 1.
        b.radioSafe.performClick()
        b.imgDone.performClick()
        val z = db.zoneDAO().getListZone().single()
        assertEquals(listOf<Any?>(stored.id, "Gym 2", 1.0, 2.0, "near 1.0,2.0", 1),
            listOf(z.id, z.zoneName, z.latitude, z.longitude, z.address, z.status))

        val again = open()
        again.getMBinding().tvDelete.performClick()
        // Cancel must leave the row. Only the confirm button deletes it, after which the screen
        // toasts and closes.
        dialogClick(R.id.txtCancel)
        assertEquals(1, db.zoneDAO().getListZone().size)
        idle(600)
        again.getMBinding().tvDelete.performClick()
        dialogClick(R.id.txtDelete)
        assertTrue(db.zoneDAO().getListZone().isEmpty())
        assertEquals("Deleted", toast())
        assertTrue(again.isFinishing)
    }

    /**
     * While zones exist, the empty view is hidden and tapping a row opens the editor with
     * is_update and the zone. Deleting the last zone shows a Sample Location row that opens
     * nothing.
     */
    @Test
    fun zoneListEditsDeletesAddsUpToTheLimitAndOpensGuide() {
        zone("Home", 1.0, 1.0, true, true, 1)
        val controller = Robolectric.buildActivity(ZoneAlertActivity::class.java).setup()
        idle()
        val b = controller.get().getMBinding()
        assertEquals(View.GONE, b.llNoZone.visibility)
        rows(b.rvZone).single().findViewById<View>(R.id.itemView).performClick()
        val edit = shadowOf(app).nextStartedActivity
        assertEquals(CreateZoneActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getBooleanExtra("is_update", false))
        assertEquals("Home", (edit.getSerializableExtra("zone_data") as AlertZoneEntity).zoneName)

        rows(b.rvZone).single().findViewById<View>(R.id.lnDeleteItem).performClick()
        dialogClick(R.id.txtDelete)
        assertTrue(db.zoneDAO().getListZone().isEmpty())
        assertEquals(View.VISIBLE, b.llNoZone.visibility)
        val sample = rows(b.rvZone).single()
        assertEquals("Sample Location", text(sample, R.id.tvZoneName))
        idle(600)
        sample.findViewById<View>(R.id.itemView).performClick()
        assertNull(shadowOf(app).nextStartedActivity)

        b.floatAddZoneAlert.performClick()
        val add = shadowOf(app).nextStartedActivity
        assertEquals(CreateZoneActivity::class.java.name, add.component!!.className)
        assertFalse(add.hasExtra("is_update"))
        // Fills the list to MAX_ZONE_ADDED, which is 5 after reset, as Z0 to Z4. The test pauses
        // and resumes before reading the rows.
        repeat(Common.MAX_ZONE_ADDED) { zone("Z$it", 3.0, 3.0, true, true, 1) }
        controller.pause().resume()
        // Newest first: with 5 zones the expected names are Z4, Z3, Z2, Z1, Z0.
        assertEquals((Common.MAX_ZONE_ADDED - 1 downTo 0).map { "Z$it" }, rows(b.rvZone).map { text(it, R.id.tvZoneName) })
        idle(600)
        b.floatAddZoneAlert.performClick()
        // At the limit the add button toasts and starts nothing.
        assertEquals("You can add up to ${Common.MAX_ZONE_ADDED} zones", toast())
        assertNull(shadowOf(app).nextStartedActivity)

        // The guide icon opens the guide flagged from_zone_alert, the mode checked in the guide
        // test.
        b.ivGuideZone.performClick()
        val guide = shadowOf(app).nextStartedActivity
        assertEquals(GuideCreateZoneActivity::class.java.name, guide.component!!.className)
        assertTrue(guide.getBooleanExtra("from_zone_alert", false))
    }

    /**
     * On an empty database, loadData yields one placeholder item with isListEmpty true. With two
     * zones the count is 2. Each call fires exactly one onChanged.
     */
    @Test
    fun zoneAdapterLoadDataShowsStoredZonesOrThePlaceholder() {
        val adapter = ZoneAlertAdapter(app)
        var changes = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { changes++ } })
        adapter.loadData()
        assertEquals(listOf<Any>(1, true, 1), listOf(adapter.itemCount, adapter.isListEmpty, changes))
        zone("Home", 1.0, 1.0, true, true, 1); zone("Gym", 2.0, 2.0, true, true, 1)
        adapter.loadData()
        assertEquals(listOf<Any>(2, false, 2), listOf(adapter.itemCount, adapter.isListEmpty, changes))
    }

    /**
     * Inserts a tracked user. The pin is the fifth argument, the name the seventh and the tracked
     * flag the last, which the tests set to "Yes" or "No".
     */
    private fun friend(pin: String, name: String, tracked: String) =
        db.userDAO().insert(UserTracked(0, "", "", "", pin, "", name, "", tracked))

    private fun friendAt(pin: String, lat: Double, lng: Double) {
        // Writes the coordinates as strings under latitudes and longitudes in users/pin, the
        // position the service alerts on.
        FirebaseFirestore.getInstance().collection("users").document(pin).set(mapOf("latitudes" to "$lat", "longitudes" to "$lng"))
    }

    /**
     * Collects the body text of every posted notification.
     */
    private fun notices() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

    /**
     * The zone is centred at (10, 20). Latitude 10.01 lies about 1.1 km from the centre and 10.001
     * about 110 m, on either side of the 400 radius. After each move the test advances one
     * MIN_TIME_GPS interval, 5000 ms.
     */
    @Test
    fun serviceRecordsArrivalAndLeaveOfTrackedFriend() {
        zone("School", 10.0, 20.0, true, true, 1)
        friend("111", "Anna", "Yes")
        friendAt("111", 10.01, 20.0)
        val before = System.currentTimeMillis()
        // Started while Anna is outside, so the later move is a change from outside to inside.
        Robolectric.buildService(LocationService::class.java).create()
        idle()
        friendAt("111", 10.001, 20.0)
        idle(Common.MIN_TIME_GPS)
        val arrived = db.alertHistoryDAO().getHistoryList().single()
        assertEquals(listOf<Any?>("Anna", "School", true, false, 1), listOf(arrived.userName, arrived.zoneName, arrived.onEnter, arrived.onLeave, arrived.status))
        // The record's time is taken while the test runs, between before and now.
        assertTrue(arrived.time in before..System.currentTimeMillis())
        assertTrue("Anna arrived School" in notices())
        // A further interval with no move adds no record; only a change of side is recorded.
        idle(Common.MIN_TIME_GPS)
        assertEquals(1, db.alertHistoryDAO().getHistoryList().size)
        friendAt("111", 10.01, 20.0)
        idle(Common.MIN_TIME_GPS)
        assertTrue("Anna has left School" in notices())

        // History lists newest first, so the leave comes before the arrival.
        val history = Robolectric.buildActivity(AlertHistoryActivity::class.java).setup().get()
        assertEquals(listOf("Anna has left School", "Anna arrived School"), rows(history.getMBinding().rcv).map { text(it, R.id.tvDesc) })
    }

    /**
     * Mall alerts on leave only, and Ben's tracked flag is No. Moving both in records nothing.
     * Moving both out records one leave for Anna alone, carrying the zone's status 0.
     */
    @Test
    fun serviceSkipsUnflaggedAlertAndFriendSwitchedOff() {
        zone("Mall", 10.0, 20.0, false, true, 0)
        friend("111", "Anna", "Yes")
        friend("222", "Ben", "No")
        friendAt("111", 10.01, 20.0)
        friendAt("222", 10.01, 20.0)
        Robolectric.buildService(LocationService::class.java).create()
        idle()
        friendAt("111", 10.0, 20.0)
        friendAt("222", 10.0, 20.0)
        idle(Common.MIN_TIME_GPS)
        assertTrue(db.alertHistoryDAO().getHistoryList().isEmpty())
        friendAt("111", 10.01, 20.0)
        friendAt("222", 10.01, 20.0)
        idle(Common.MIN_TIME_GPS)
        val left = db.alertHistoryDAO().getHistoryList().single()
        assertEquals(listOf<Any?>("Anna", false, true, 0), listOf(left.userName, left.onEnter, left.onLeave, left.status))
    }

    /**
     * Opens the date dialog from the field, sets the day, confirms with the positive button, then
     * idles so posted work runs.
     */
    private fun pickDate(field: View, day: Calendar) {
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * With no records, the list shows one sample row and hides the search bar.
     */
    @Test
    fun historyListsFiltersByNameAndDatesAndDeletes() {
        val empty = Robolectric.buildActivity(AlertHistoryActivity::class.java).setup().get()
        assertEquals("Sample alert notification", text(rows(empty.getMBinding().rcv).single(), R.id.tvDesc))
        assertEquals(View.GONE, empty.getMBinding().ctSearch.visibility)

        // day is midnight ten days ago, with seconds left as they are. at(d, m) adds d days and m
        // minutes, so at(0, 23 * 60 + 58) is 23:58 that day and at(-2, 600) is 10:00 two days
        // earlier.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -10); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }
        val at = { days: Int, minutes: Int -> day.timeInMillis + days * 86_400_000L + minutes * 60_000L }
        db.alertHistoryDAO().insert(AlertHistoryEntity(0, 1, "Park", "1", "Anna", true, false, 1, at(0, 23 * 60 + 58)))
        db.alertHistoryDAO().insert(AlertHistoryEntity(0, 2, "Mall", "1", "Anna", false, true, 0, at(-2, 600)))
        db.alertHistoryDAO().insert(AlertHistoryEntity(0, 3, "Gym", "1", "Anna", false, true, 0, at(3, 600)))
        db.alertHistoryDAO().insert(AlertHistoryEntity(0, 1, "Park", "2", "Bob", false, true, 0, at(0, 720)))
        val screen = Robolectric.buildActivity(AlertHistoryActivity::class.java).setup().get()
        val b = screen.getMBinding()
        val shown = rows(b.rcv)
        // Order follows insertion, newest first, not time: Gym, the latest in time, comes second
        // behind Bob's Park.
        assertEquals(listOf("Bob has left Park", "Anna has left Gym", "Anna has left Mall", "Anna arrived Park"), shown.map { text(it, R.id.tvDesc) })
        // Status 1 shows ic_available and status 0 shows ic_not_available.
        assertEquals(R.drawable.ic_available, shadowOf(shown[3].findViewById<ImageView>(R.id.imgTrackStatus).drawable).createdFromResId)
        assertEquals(R.drawable.ic_not_available, shadowOf(shown[0].findViewById<ImageView>(R.id.imgTrackStatus).drawable).createdFromResId)

        // "ann" matches Anna regardless of case. The filtered rows come out oldest inserted first,
        // the reverse of the full list.
        b.edtSearch.setText("ann")
        b.imgSearch.performClick()
        assertEquals(listOf("Anna arrived Park", "Anna has left Mall", "Anna has left Gym"), rows(b.rcv).map { text(it, R.id.tvDesc) })
        // From and to on the same day keep Park at 23:58 and drop Mall, two days before, and Gym,
        // three days after, so the end bound reaches at least 23:58.
        pickDate(b.tvFrom, day)
        pickDate(b.tvTo, day)
        assertEquals(listOf("Anna arrived Park"), rows(b.rcv).map { text(it, R.id.tvDesc) })

        // Deletes the single filtered row, Anna's Park, but only after confirmation.
        rows(b.rcv)[0].findViewById<View>(R.id.ivDelete).performClick()
        dialogClick(R.id.txtCancel)
        assertEquals(4, db.alertHistoryDAO().getHistoryList().size)
        rows(b.rcv)[0].findViewById<View>(R.id.ivDelete).performClick()
        dialogClick(R.id.txtDelete)
        // The database keeps insertion order: Mall, Gym and Bob's Park remain.
        assertEquals(listOf("Mall", "Gym", "Park"), db.alertHistoryDAO().getHistoryList().map { it.zoneName })
        assertEquals("Deleted", toast())
        // The list then holds all three remaining records, so the name and date filters no longer
        // narrow it.
        assertEquals(3, rows(b.rcv).size)
    }

}
