/*
 * Robolectric tests for the map screen, the map-type and share-location screens and
 * LocationService, with Geocoder answered by the AddressBook shadow and positions fed through the
 * shadow LocationManager. setUp registers a user id and writes that user's Firestore document with
 * "No" as both coordinates, so a "No" later means nothing was written. report() pushes a GPS fix
 * and myDoc() reads a field back, idling the looper so the Firestore tasks finish. markers() turns
 * the map's markers into "title|lat,lng" strings so whole marker sets compare in one assert.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.draritia.gps.location.global.database.AlertZoneEntity
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.UserUidUtils
import com.draritia.gps.location.global.ui.searchlistuser.SearchTrackingListUserActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.firebase.firestore.FirebaseFirestore
import org.greenrobot.eventbus.EventBus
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
import java.io.IOException
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapJobTest.AddressBook::class])
class MapJobTest {
    /** The Geocoder every `Geocoder(...)` the app makes answers from; null answers as an unreachable service. */
    @Implements(Geocoder::class)
    class AddressBook {
        /**
         * Volatile because the app may geocode off the main thread while the test thread changes
         * the answer; setUp resets it to an empty list before each test.
         */
        companion object { @Volatile var addresses: List<Address>? = emptyList() }

        /**
         * Coordinates and maxResults are ignored: every lookup gets the same list, and null makes
         * it throw IOException as an unreachable service does.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            addresses ?: throw IOException("Service not Available")
    }

    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var me: String

    @Before
    fun setUp() {
        TestState.reset()
        // init runs before the id is generated, and the same id is then used to key the user
        // document.
        UserUidUtils.init(app)
        AddressBook.addresses = emptyList()
        me = UserUidUtils.generateUserUuid(app)
        // The set task is not awaited here; the looper idle in myDoc lets it finish before any
        // read.
        FirebaseFirestore.getInstance().collection("users").document(me)
            .set(mapOf("uid" to me, "latitudes" to "No", "longitudes" to "No"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun address(line: String) = listOf(Address(Locale.US).apply { setAddressLine(0, line) })

    /**
     * The clock first moves on by Common.MIN_TIME_GPS so each fix lands at least that interval
     * after the previous one.
     */
    private fun report(lat: Double, lng: Double) {
        looper.idleFor(Duration.ofMillis(Common.MIN_TIME_GPS))
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                // Both time and elapsed realtime are filled because the platform treats a Location
                // missing either one as incomplete.
                latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        looper.idle()
    }

    private fun myDoc(field: String): String? {
        val task = FirebaseFirestore.getInstance().collection("users").document(me).get()
        looper.idle()
        // result throws if the task has not finished or failed, so the idle above is needed.
        return task.result.getString(field)
    }

    /**
     * The app's toasts use a custom view, so the text is read from its text view; null when no
     * toast was shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    private fun startMap(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { looper.idle() }

    /**
     * getMapAsync delivers through the main looper, so the map is read only after idling; the !!
     * fails if it never arrives.
     */
    private fun mapIn(activity: MainActivity): GoogleMap {
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.fragment) as SupportMapFragment).getMapAsync { map = it }
        looper.idle()
        return map!!
    }

    /**
     * Reads the map's private markers list by reflection, keeping the list's order, and formats
     * each marker as title|lat,lng.
     */
    @Suppress("UNCHECKED_CAST")
    private fun markers(map: GoogleMap) =
        (GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<Marker>)
            .map { "${it.title}|${it.position.latitude},${it.position.longitude}" }

    /**
     * single() requires exactly one ProgressDialog to have been shown in the test and throws
     * otherwise.
     */
    private fun progress() = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single()

    /**
     * Declared non-null, so the platform null check throws when nothing was started.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun trackerDrawsMeAtTheDevicePositionAndSharesIt() {
        Common.checkShare = true
        AddressBook.addresses = address("1 Main St")
        // The fix is reported before the screen starts; the expected marker shows the screen picks
        // it up on start.
        report(10.5, 106.7)

        val map = mapIn(startMap())

        // The marker title joins a fixed label with the geocoded address, and the camera centres
        // on the fix at zoom 14.
        assertEquals(listOf("My device: 1 Main St|10.5,106.7"), markers(map))
        assertEquals(10.5, map.cameraPosition.target.latitude, 0.0)
        assertEquals(14f, map.cameraPosition.zoom)
        assertFalse(progress().isShowing)
        // With sharing on, the coordinates are written to the user document as strings, and
        // LocationService is started.
        assertEquals("10.5" to "106.7", myDoc("latitudes") to myDoc("longitudes"))
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // A later fix moves the one marker instead of adding another.
        report(10.6, 106.8)
        assertEquals(listOf("My device: 1 Main St|10.6,106.8"), markers(map))
    }

    @Test
    fun noAddressFoundOrSharingOff() {
        report(10.5, 106.7)

        val map = mapIn(startMap())

        // An empty address list leaves the title ending after the colon, and with sharing off the
        // document keeps "No".
        assertEquals(listOf("My device: |10.5,106.7"), markers(map))
        assertEquals("No", myDoc("latitudes"))
    }

    @Test
    fun geocoderUnreachableStillSharesThePositionAndShowsTheFailure() {
        Common.checkShare = true
        AddressBook.addresses = null
        report(10.5, 106.7)

        startMap()

        // A geocoder failure still writes the coordinates; only the address is lost, with a toast,
        // and the progress dialog closes.
        assertEquals("Could not get the current position", toast())
        assertEquals("10.5", myDoc("latitudes"))
        assertFalse(progress().isShowing)
    }

    @Test
    fun myLocationTapRedrawsMeAtTheNewFixWithOneGpsListenerTillDestroy() {
        report(10.5, 106.7)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { looper.idle() }
        val map = mapIn(controller.get())
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // The network fix is stamped one second later than the GPS fix, so the my-location tap is
        // expected to pick it as the newest.
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 20.0; longitude = 30.0; time = System.currentTimeMillis() + 1000 })
        controller.pause().resume()
        controller.get().findViewById<View>(R.id.imgMyLocation).performClick()
        looper.idle()

        assertEquals(listOf("My device: |20.0,30.0"), markers(map))
        assertEquals(30.0, map.cameraPosition.target.longitude, 0.0)
        // Pausing and resuming must leave a single GPS request, and destroying the screen must
        // remove it.
        assertEquals(1, manager.getLocationRequests(LocationManager.GPS_PROVIDER).size)
        controller.pause().stop().destroy()
        assertEquals(0, manager.getLocationRequests(LocationManager.GPS_PROVIDER).size)
    }

    @Test
    fun locationDeniedShowsTheFailureAndClosesTheProgress() {
        Common.checkShare = true
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = startMap()
        val request = shadowOf(activity).lastRequestedPermission

        // Denial is delivered by calling the result callback directly with every requested
        // permission denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        assertEquals("Could not get the current position", toast())
        assertFalse(progress().isShowing)
        assertEquals("No", myDoc("latitudes"))
    }

    @Test
    fun friendChosenInSearchIsCentredWithAvatarMarkerAndRoute() {
        report(10.5, 106.7)
        val activity = startMap()
        val map = mapIn(activity)
        activity.findViewById<View>(R.id.imgRouter).performClick()
        // With no friend chosen, the route button only toasts and starts nothing.
        assertEquals("No device is being tracked", toast())
        assertNull(shadowOf(app).nextStartedActivity)

        AddressBook.addresses = address("9 Lake Rd")
        EventBus.getDefault().post(InforSaved().apply {
            // The address is the literal text "null", which leads the screen to geocode the
            // friend's coordinates itself.
            setnickname("Mum"); latitudes = "21.0"; longitudes = "105.8"; address = "null"; avatar = "avatar_3"
        })
        var waited = 0
        // Geocoding runs in the background, so the test polls up to 100 times, 20 ms apart, idling
        // the looper each time until the friend marker appears.
        while (markers(map).none { "9 Lake Rd" in it } && waited++ < 100) { Thread.sleep(20); looper.idle() }

        assertEquals(21.0, map.cameraPosition.target.latitude, 0.0)
        assertEquals(105.8, map.cameraPosition.target.longitude, 0.0)
        assertEquals(listOf("My device: |10.5,106.7", "Mum : 9 Lake Rd|21.0,105.8"), markers(map))

        activity.findViewById<View>(R.id.imgRouter).performClick()
        val chooser = next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val route = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, route.action)
        // The route URL takes the device fix as saddr and the friend as daddr, both as lat,lng.
        assertEquals("http://maps.google.com/maps?f=d&hl=en&saddr=10.5,106.7&daddr=21.0,105.8", route.dataString)
    }

    @Test
    fun mapTypeIsStoredAndAppliedOnReturn() {
        val main = startMap()
        val map = mapIn(main)
        main.findViewById<View>(R.id.imgMapType).performClick()
        val request = next()
        val viewMap = Robolectric.buildActivity(ViewMapActivity::class.java, request).setup().get()
        viewMap.findViewById<View>(R.id.switchHybridMap).performClick()
        viewMap.findViewById<View>(R.id.switchTerrainMap).performClick()
        // Turning on terrain after hybrid leaves only terrain stored, so the four types act as one
        // choice.
        assertEquals(listOf(false, false, false, true),
            listOf(MyApp.getNormalMap(app), MyApp.getHybridMap(app), MyApp.getSatelliteMap(app), MyApp.getTerrainMap(app)))

        viewMap.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(viewMap).resultCode)
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null)
        // An OK result applies the stored type to the live map, and a new map screen reads the
        // same stored type on start.
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.mapType)
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, mapIn(startMap()).mapType)

        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null)
        // A cancelled result is expected to toast that the map is not ready.
        assertEquals("The map is not ready yet", toast())
    }

    @Test
    fun bottomBarOpensItsScreens() {
        val main = startMap()
        fun tap(id: Int): String? {
            main.findViewById<View>(id).performClick()
            return shadowOf(app).nextStartedActivity?.component?.className
        }
        assertEquals(ShareMyLocationActivity::class.java.name, tap(R.id.imgShare))
        assertEquals(SearchTrackingListUserActivity::class.java.name, tap(R.id.imgSearchFriends))
        assertEquals(AddTrackActivity::class.java.name, tap(R.id.imgAddFriend))
        // With no zones stored, the zone button opens creation; once one zone exists it opens the
        // zone list.
        assertEquals(CreateZoneActivity::class.java.name, tap(R.id.imgMapInfo))
        UserDatabase.getInstance(app)!!.zoneDAO().insert(AlertZoneEntity(0, "School", 10.5, 106.7, "", true, true, 0, 400))
        assertEquals(ZoneAlertActivity::class.java.name, tap(R.id.imgMapInfo))
        assertEquals(HomeActivity::class.java.name, tap(R.id.imgBack))
        assertFalse(main.isFinishing)
        // The notification button shares the history limit with the home screen: five opens, then
        // PremiumActivity.
        repeat(5) { assertEquals(AlertHistoryActivity::class.java.name, tap(R.id.imgNotify)) }
        assertEquals(PremiumActivity::class.java.name, tap(R.id.imgNotify))
    }

    @Test
    fun batteryDialogOnlyWhenNotExemptAndOpensSettings() {
        val main = startMap()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's button opens the battery-optimisation settings, closes the dialog and
        // finishes the map screen.
        dialog.findViewById<View>(R.id.txtGotoLogin).performClick()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, next().action)
        assertFalse(dialog.isShowing)
        assertTrue(main.isFinishing)

        ShadowDialog.reset()
        // Once the app is exempt, the only dialogs shown are progress dialogs.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        startMap()
        assertTrue(ShadowDialog.getShownDialogs().all { it is ProgressDialog })
    }

    @Test
    fun shareMyLocationCodeCopyShareAndLiveSwitch() {
        val share = Robolectric.buildActivity(ShareMyLocationActivity::class.java).setup().get()
        val code = share.findViewById<TextView>(R.id.tvCodeShare)
        // The share code shown is the user id generated in setUp.
        assertEquals(me, code.text.toString())

        code.performClick()
        assertEquals(me, (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)
        assertEquals("Code copied", toast())

        share.findViewById<View>(R.id.btnShare).performClick()
        val sent = next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text ends with the code line followed by the store link for this package.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(
            "\nSecurity code: $me\nhttps://play.google.com/store/apps/details?id=${app.packageName}"))

        val switch = share.findViewById<View>(R.id.switchTrack)
        switch.performClick()
        assertEquals("Live sharing is on", toast())
        // The switch stores the tracking state as ON or OFF and mirrors it in Common.checkShare; a
        // new screen reads the stored state back.
        assertEquals("ON" to true, UserUidUtils.getTrackingMyLocation() to Common.checkShare)
        val again = Robolectric.buildActivity(ShareMyLocationActivity::class.java).setup().get()
        assertTrue(again.findViewById<CompoundButton>(R.id.switchTrack).isChecked)

        again.findViewById<View>(R.id.switchTrack).performClick()
        assertEquals("Live sharing stopped", toast())
        assertEquals("OFF" to false, UserUidUtils.getTrackingMyLocation() to Common.checkShare)
    }

    @Test
    fun locationServiceWritesUpdatesOnlyWhileSharing() {
        Robolectric.buildService(LocationService::class.java).create()
        report(1.0, 2.0)
        // The service is running but sharing is off, so the fix leaves the document at "No".
        assertEquals("No", myDoc("latitudes"))

        Common.checkShare = true
        report(10.5, 106.7)
        // With sharing on, the next fix is written as both coordinates.
        assertEquals("10.5" to "106.7", myDoc("latitudes") to myDoc("longitudes"))
    }
}
