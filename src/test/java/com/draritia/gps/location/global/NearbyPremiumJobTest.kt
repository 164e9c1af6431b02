/*
 * Drives the nearby-places screen and the premium screens through Robolectric, checking which
 * intents they start, which permissions they request and what they show. Each test opens real
 * activities with open(), which sets them up, drains the main looper and throws away intents
 * launched during startup, so next() afterwards returns only intents caused by taps. Permission
 * prompts are answered by answer(), which grants in the shared application before delivering the
 * result, so a screen opened later in the same test already holds the grant. The device position
 * comes from placeDevice(), and search() builds the map link each category tap is expected to
 * send.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.draritia.gps.location.global.ui.trackingmyfriends.TrackingMyFriendsActivity
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.SharePrefUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.billing.AppPurchase
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Shared state is reset before every test. tearDown switches off activity resolution, which one
 * test switches on, so later tests record intents whether or not an installed activity handles
 * them.
 */
@RunWith(RobolectricTestRunner::class)
class NearbyPremiumJobTest {
    /**
     * All shadows are taken on this one application, so granted permissions and the started-intent
     * queue are shared by every activity a test opens.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every category search must carry exactly this explicit component as well as ACTION_VIEW.
     */
    private val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
    /**
     * Expected from the restore link on the premium screen and from the continue button on the
     * success screen.
     */
    private val subscriptions = "https://play.google.com/store/account/subscriptions"

    @Before
    fun setUp() = TestState.reset()

    @After
    fun tearDown() = shadowOf(app).checkActivities(false)

    /**
     * Uses the given intent when there is one, so extras such as "key" reach the activity. setup()
     * takes it through create, start and resume. Clearing the queue stops a startup launch from
     * being mistaken for the result of a later tap.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get().also {
            idle()
            shadowOf(app).clearNextStartedActivities()
        }

    /**
     * Runs only tasks already due and does not advance the clock, which is why the premium tests
     * call idleFor before the close button can be tapped.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling after the click lets work the click posts finish before the test asserts.
     */
    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Pops the oldest started intent, or returns null when there is none. assertNull(next())
     * therefore proves that a tap launched nothing.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Reads each toast through its custom view's R.id.text. The !! means every toast shown in
     * these tests must have a custom view.
     */
    private fun toasts() = shadowOf(app).shownToasts.map { it.view!!.findViewById<TextView>(R.id.text).text.toString() }

    /**
     * Turns location on, enables the GPS provider and pushes one fix, which becomes the last known
     * location and is also delivered to listeners that are already registered.
     */
    private fun placeDevice(lat: Double, lng: Double) {
        val lm = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        lm.setLocationEnabled(true)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
    }

    /**
     * The request must use BaseActivity.REQUEST_CODE_PERMISSIONS. When granted is true, the
     * permissions are granted in the application first, so permission checks agree with the
     * result. When it is false, they stay ungranted. The requested names are returned so the
     * caller can check them.
     */
    private fun answer(activity: Activity, granted: Boolean): Array<String> {
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(BaseActivity.REQUEST_CODE_PERMISSIONS, request.requestCode)
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Builds one result per requested permission, for example two permissions and granted
        // gives [GRANTED, GRANTED].
        activity.onRequestPermissionsResult(BaseActivity.REQUEST_CODE_PERMISSIONS, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        idle()
        return request.requestedPermissions
    }

    private fun search(word: String, lat: Double, lng: Double) =
        "https://www.google.com/maps/search/$word/@$lat,$lng,16z/data=!3m1!4b1"

    /**
     * Returns the resource id the view's background was inflated from. The plan tests use it to
     * tell which plan carries bg_select_sub.
     */
    private fun Activity.background(id: Int) = shadowOf(findViewById<View>(id).background).createdFromResId

    /**
     * The ad frame stays hidden until the permission answer arrives. A grant then shows the frame
     * and the allowed toast, and every tile searches at 48.85, 2.35.
     */
    @Test
    fun nearbyAsksGrantedReadsMyPositionAndEachCategorySearchesThere() {
        placeDevice(48.85, 2.35)
        val nearby = open(NearByActivity::class.java)
        assertEquals(View.GONE, nearby.findViewById<View>(R.id.fr_ads).visibility)
        val asked = answer(nearby, granted = true)
        assertTrue(asked.toList().containsAll(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)))
        assertEquals(View.VISIBLE, nearby.findViewById<View>(R.id.fr_ads).visibility)
        assertTrue(nearby.getString(R.string.custom_toast_near_by_allowed_Access) in toasts())

        val categories = linkedMapOf(
            R.id.ctBars to "Bars", R.id.ctRestaurant to "Restaurant", R.id.ctCoffee to "Coffee",
            R.id.ctYard to "House+Yard", R.id.ctAtm to "ATM", R.id.ctSpa to "Spa", R.id.ctCinema to "Cinema"
        )
        // Each tap is followed at once by next(), so every intent is matched to the tile just
        // tapped.
        for ((id, word) in categories) {
            nearby.tap(id)
            val sent = next()!!
            assertEquals(Intent.ACTION_VIEW, sent.action)
            assertEquals(maps, sent.component)
            assertEquals(search(word, 48.85, 2.35), sent.dataString)
        }
        nearby.tap(R.id.imgBackView)
        assertTrue(nearby.isFinishing)

        // The next visit, with what the first one was granted, reads the position without asking again.
        placeDevice(40.0, -3.5)
        // The grant from the first visit is still held by the application, so no request is made
        // and the new position 40.0, -3.5 is used.
        val again = open(NearByActivity::class.java)
        assertNull(shadowOf(again).lastRequestedPermission)
        again.tap(R.id.ctSpa)
        assertEquals(search("Spa", 40.0, -3.5), next()!!.dataString)
    }

    /**
     * After a denial the ads frame is still shown, and the search uses 0.0, 0.0 even though the
     * device has a position.
     */
    @Test
    fun nearbyDeniedShowsToastAndSearchesWithoutPosition() {
        placeDevice(48.85, 2.35)
        val nearby = open(NearByActivity::class.java)
        answer(nearby, granted = false)
        assertEquals(nearby.getString(R.string.custom_toast_near_by_denied_Access), toasts().last())
        assertEquals(View.VISIBLE, nearby.findViewById<View>(R.id.fr_ads).visibility)
        nearby.tap(R.id.ctBars)
        assertEquals(search("Bars", 0.0, 0.0), next()!!.dataString)
    }

    /**
     * Permission granted on the permission screen carries over. The position is placed only after
     * the grant but before Nearby opens, and Nearby neither asks nor misses it.
     */
    @Test
    fun nearbyAfterThePermissionScreenReadsMyPosition() {
        val permission = open(RequestPermissionActivity::class.java)
        permission.tap(R.id.btn_allow_permission)
        answer(permission, granted = true)
        placeDevice(35.7, 139.7)
        val nearby = open(NearByActivity::class.java)
        assertNull(shadowOf(nearby).lastRequestedPermission)
        nearby.tap(R.id.ctCoffee)
        assertEquals(search("Coffee", 35.7, 139.7), next()!!.dataString)
    }

    /**
     * No fix exists when the screen opens. The fix pushed afterwards reaches the screen through
     * its location listener, and the next tap searches there.
     */
    @Test
    fun nearbyWithNoCachedFixSearchesAtTheFreshOne() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .apply { setLocationEnabled(true); setProviderEnabled(LocationManager.GPS_PROVIDER, true) }
        val nearby = open(NearByActivity::class.java)
        placeDevice(35.7, 139.7)
        idle()
        nearby.tap(R.id.ctCoffee)
        assertEquals(search("Coffee", 35.7, 139.7), next()!!.dataString)
    }

    @Test
    fun nearbyWithNoMapsAppStaysOpen() {
        // With resolution checked, an intent that no installed activity handles throws instead of
        // being recorded. The screen must absorb that, stay open, and handle a second tile the
        // same way.
        shadowOf(app).checkActivities(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.FOREGROUND_SERVICE)
        val nearby = open(NearByActivity::class.java)
        nearby.tap(R.id.ctCinema)
        assertNull(next())
        assertFalse(nearby.isFinishing)
        nearby.tap(R.id.ctAtm)
        assertNull(next())
    }

    @Test
    fun premiumFromHomeShowsPlansSelectsAndUnpaidContinueChangesNothing() {
        val home = open(HomeActivity::class.java)
        home.tap(R.id.iv_sub)
        val toPremium = next()!!
        assertEquals(PremiumActivity::class.java.name, toPremium.component!!.className)
        val premium = open(PremiumActivity::class.java, toPremium)
        val billing = AppPurchase.getInstance()
        assertEquals(premium.getString(R.string.then_year, billing.getFormattedPriceSub(AdsConfig.sub_yearly)),
            premium.findViewById<TextView>(R.id.price_year).text.toString())
        assertEquals(billing.getFormattedPriceSub(AdsConfig.sub_monthly), premium.findViewById<TextView>(R.id.price_month).text.toString())
        assertEquals(billing.getFormattedPriceSub(AdsConfig.sub_weekly), premium.findViewById<TextView>(R.id.price_week).text.toString())

        val plans = listOf(R.id.ll_week, R.id.ll_month, R.id.ll_year)
        // Because the result is a list, each assertion also proves that exactly one plan is
        // highlighted. The yearly plan is highlighted by default.
        fun selected() = plans.filter { premium.background(it) == R.drawable.bg_select_sub }
        assertEquals(listOf(R.id.ll_year), selected())
        premium.tap(R.id.ll_week)
        assertEquals(listOf(R.id.ll_week), selected())
        premium.tap(R.id.ll_month)
        assertEquals(listOf(R.id.ll_month), selected())

        // Continue without a completed purchase changes no purchase flag and shows no success
        // dialog, which is recognised by its btnClose. It does store the chosen index, 1 for
        // monthly, while the purchase test shows weekly storing 0.
        premium.tap(R.id.ll_continue)
        assertFalse(billing.isPurchased)
        assertFalse(AdsConfig.isCheckSub)
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.btnClose) != null })
        assertEquals(1, SharePrefUtils.getIndexSub(premium))
        assertFalse(premium.isFinishing)
        assertNull(next())

        // The close button starts invisible and can be used after three seconds of clock time.
        // Without the "key" extra, closing only finishes the screen and leaves Home underneath.
        assertEquals(View.INVISIBLE, premium.findViewById<View>(R.id.iv_close).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        premium.tap(R.id.iv_close)
        assertTrue(premium.isFinishing)
        assertNull(next())
        assertFalse(home.isFinishing)
    }

    @Test
    fun premiumLinksSendTheirIntentsAndCloseFromTheGuideOpensHome() {
        val premium = open(PremiumActivity::class.java, Intent(app, PremiumActivity::class.java).putExtra("key", "per"))
        for ((id, url) in listOf(R.id.ll_restore to subscriptions, R.id.tv_terms to "https://app-legal.example/terms",
                R.id.tv_policy to "https://studio-site.example/policy/")) {
            premium.tap(id)
            val sent = next()!!
            assertEquals(Intent.ACTION_VIEW, sent.action)
            assertEquals(url, sent.dataString)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        premium.tap(R.id.iv_close)
        assertEquals(HomeActivity::class.java.name, next()!!.component!!.className)
        assertTrue(premium.isFinishing)
    }

    @Test
    fun purchaseMarkedByTheTestShowsSuccessThePlanBoughtAndManageLink() {
        val premium = open(PremiumActivity::class.java)
        premium.tap(R.id.ll_week)
        premium.tap(R.id.ll_continue)
        AppPurchase.getInstance().purchaseForTest(AdsConfig.sub_weekly)
        idle()
        assertTrue(AdsConfig.isCheckSub)
        assertEquals(0, SharePrefUtils.getIndexSub(premium))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnClose).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(premium.isFinishing)
        assertNull(next())

        val home = open(HomeActivity::class.java)
        home.tap(R.id.iv_setting)
        // Once subscribed, Home's settings show the manage row instead of the subscribe row, and
        // the manage row opens the success screen.
        assertEquals(View.GONE, home.findViewById<View>(R.id.rl_sub).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.rl_manage_sub).visibility)
        home.tap(R.id.rl_manage_sub)
        val toSuccess = next()!!
        assertEquals(PremiumSuccessActivity::class.java.name, toSuccess.component!!.className)
        val success = open(PremiumSuccessActivity::class.java, toSuccess)
        val price = AppPurchase.getInstance().getFormattedPriceSub(AdsConfig.sub_weekly)
        // The text is filled with plan name, price and period, here Weekly, the weekly formatted
        // price and week.
        assertEquals(success.getString(R.string.you_are_using, success.getString(R.string.Weekly), price, success.getString(R.string.week)),
            success.findViewById<TextView>(R.id.tv_sub).text.toString())
        success.tap(R.id.ll_continue)
        assertEquals(subscriptions, next()!!.dataString)
        success.tap(R.id.tv_terms)
        assertEquals("https://app-legal.example/terms", next()!!.dataString)
        success.tap(R.id.iv_close)
        assertTrue(success.isFinishing)
    }

    @Test
    fun subscribedHomeTilesGoStraightAndNoAdShows() {
        // Any NativeAd in adNativeAll is enough for an unpaid Nearby screen to add exactly one
        // view to fr_ads.
        AdsConfig.adNativeAll = object : NativeAd() {}
        val unpaid = open(NearByActivity::class.java)
        assertEquals(1, unpaid.findViewById<ViewGroup>(R.id.fr_ads).childCount)

        // After the yearly purchase, every Home tile opens its screen directly, iv_sub leads to
        // the success screen instead of the offer, and Nearby adds no ad view.
        AppPurchase.getInstance().purchaseForTest(AdsConfig.sub_yearly)
        repeat(5) { SharePrefUtils.increaseCountOpenNotifi(app) }
        val home = open(HomeActivity::class.java)
        val tiles = listOf(
            R.id.ll_tracking_user_list to TrackingMyFriendsActivity::class.java,
            R.id.ll_zone_alert to ZoneAlertActivity::class.java,
            R.id.ll_location_near_by to NearByActivity::class.java,
            R.id.ll_alert_notify to AlertHistoryActivity::class.java,
            R.id.iv_sub to PremiumSuccessActivity::class.java
        )
        for ((id, screen) in tiles) {
            home.tap(id)
            assertEquals(screen.name, next()!!.component!!.className)
        }
        val nearby = open(NearByActivity::class.java)
        assertEquals(0, nearby.findViewById<ViewGroup>(R.id.fr_ads).childCount)
    }
}
