/*
 * Checks startup screens one at a time: the splash copying remote settings, the language list, the
 * intro pages that create the account, the permission screen, the video guide and the no-internet
 * dialog. Activities are built through start(), which idles ten seconds of clock time. follow()
 * builds whatever the last screen launched with its own intent. Firestore documents are read back
 * through users(), and connectivity is switched with offline() and announced with
 * networkChanged(). The "data" preferences file is read directly to see the flags the screens
 * store.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.draritia.gps.location.global.language.LanguageScreenActivity
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.UserUidUtils
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.security.Permission
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartUpJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Re-read on each use, so every assertion sees what the screens have committed by then.
     */
    private val data get() = app.getSharedPreferences("data", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        TestState.reset()
        // Runs after the reset, before any test reads or creates the stored uid.
        UserUidUtils.init(app)
    }

    /**
     * A test that applies a language may leave another default Locale in place. Later tests
     * compare English texts such as "No internet connection", so the default is set back to US.
     */
    @After
    fun tearDown() = Locale.setDefault(Locale.US)

    @Test
    fun splashCopiesRemoteConfigIntoAdSwitchesAndCommonThenGoesOn() {
        // Reaches the remote config instance's private "defaults" map by reflection, so the test
        // can put values there for the splash to read.
        @Suppress("UNCHECKED_CAST")
        val config = FirebaseRemoteConfig::class.java.getDeclaredField("defaults")
            .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        // The values are written from a task posted to the main looper, which runs while start()
        // drives the looper.
        Handler(Looper.getMainLooper()).post {
            // Traced through the assertions: run_background 2 leaves isAppRunBackground false,
            // min_time_gps 7000 becomes 7000L, min_distance_gps 25.5 becomes 25.5f,
            // max_zone_radius 900 becomes ZONE_RADIUS, and max_zone_added 9 becomes
            // MAX_ZONE_ADDED.
            config["setting_app"] = """{"run_background":2,"min_time_gps":7000,"min_distance_gps":25.5,"max_zone_radius":900,"max_zone_added":9}"""
            config["reload_all_native_inside"] = "true"
            config["is_load_banner"] = "false"
            config["time_inter_item"] = "45"
        }
        val splash = start(SplashActivity::class.java)
        assertFalse(Common.isAppRunBackground)
        assertEquals(7000L, Common.MIN_TIME_GPS)
        assertEquals(25.5f, Common.MIN_DISTANCE_GPS)
        assertEquals(900, Common.ZONE_RADIUS)
        assertEquals(9, Common.MAX_ZONE_ADDED)
        // Each default passed to the getter is the opposite of the expected value, so a key the
        // splash failed to copy makes the assertion fail.
        assertTrue(data.getBoolean("reload_all_native_inside", false))
        assertFalse(data.getBoolean("is_load_banner", true))
        assertEquals(45L, data.getLong("time_inter_item", 0))
        // With nothing stored yet, the splash goes to the language screen and finishes.
        assertEquals(LanguageScreenActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterLaunchWithStoredAccountCreatesNoSecondAccount() {
        // Because location is already granted, the third Next on the intro goes straight to Home
        // and skips the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        start(SplashActivity::class.java)
        (follow() as LanguageScreenActivity).findViewById<View>(R.id.iv_done).performClick()
        val intro = follow() as IntroActivity
        repeat(3) { clickAndWait(intro.findViewById(R.id.txtNext)) }
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
        val uid = UserUidUtils.getUserUuid(app)

        // The second launch has a stored account, so the splash goes straight to Home. The uid
        // stays the same and exactly one user document exists.
        start(SplashActivity::class.java)
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(uid, UserUidUtils.getUserUuid(app))
        assertEquals(setOf("users/$uid"), users().keys)
    }

    /**
     * Back on the first-run language screen ends the process with System.exit(0), and the screen
     * must be finishing.
     */
    @Test
    fun backOnTheFirstRunLanguageScreenEndsTheApp() {
        start(SplashActivity::class.java)
        val language = follow() as LanguageScreenActivity
        var status: Int? = null
        @Suppress("DEPRECATION", "removal")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit")
            }
        })
        try {
            language.onBackPressed()
        } catch (expected: SecurityException) {
        } finally {
            @Suppress("DEPRECATION", "removal")
            System.setSecurityManager(null)
        }
        assertEquals(0, status)
        assertTrue(language.isFinishing)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun languageListChecksStoredOneTapChecksItAloneAndDoneAppliesLocale() {
        SystemUtil.setPreLanguage(app, "fr")
        val language = start(LanguageScreenActivity::class.java)
        val list = language.findViewById<RecyclerView>(R.id.rcl_language)
        assertEquals(8, list.childCount)
        // The stored "fr" shows as the single checked row, French. Tapping Spanish must leave
        // Spanish as the only checked row.
        assertEquals(listOf("French"), checkedRows(list))
        assertEquals(View.GONE, language.findViewById<View>(R.id.iv_back).visibility)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text == "Spanish" }.performClick()
        idle()
        assertEquals(listOf("Spanish"), checkedRows(list))
        language.findViewById<View>(R.id.iv_done).performClick()
        // Done stores "es", finishes the screen, and the next screen's text is already in Spanish.
        assertEquals("es", SystemUtil.getPreLanguage(app))
        assertTrue(language.isFinishing)
        val intro = follow() as IntroActivity
        assertEquals("Siguiente", intro.findViewById<TextView>(R.id.txtNext).text.toString())
    }

    @Test
    fun languageFromHomeShowsBackArrowKeepsStoredLanguageAndReturnsHome() {
        SystemUtil.setPreLanguage(app, "fr")
        data.edit().putBoolean("firstTime", false).commit()
        val intent = Intent(app, LanguageScreenActivity::class.java).putExtra("WHERE", "from_home_activity")
        val language = start(LanguageScreenActivity::class.java, intent)
        assertEquals(View.VISIBLE, language.findViewById<View>(R.id.iv_back).visibility)
        assertEquals(View.VISIBLE, language.findViewById<View>(R.id.banner_all).visibility)
        assertEquals(View.GONE, language.findViewById<View>(R.id.fr_ads).visibility)
        language.findViewById<View>(R.id.iv_done).performClick()
        assertEquals("fr", SystemUtil.getPreLanguage(app))
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun introPagesAdvanceThenAccountIsCreatedAndPermissionScreenOpens() {
        val intro = start(IntroActivity::class.java)
        val next = intro.findViewById<TextView>(R.id.txtNext)
        val pager = intro.getMBinding().viewPager
        clickAndWait(next)
        assertEquals(1, pager.currentItem)
        clickAndWait(next)
        assertEquals(2, pager.currentItem)
        assertTrue(users().isEmpty())
        clickAndWait(next)
        val uid = UserUidUtils.getUserUuid(app)
        val user = users().entries.single()
        assertEquals("users/$uid", user.key)
        assertEquals(uid, user.value["uid"])
        // The email is the uid followed by a fixed domain. share is "OFF", both coordinates are
        // "No", and the avatar name starts with "avatar_".
        assertEquals("$uid@gmail.com", user.value["email"])
        assertEquals(android.os.Build.MODEL, user.value["model"])
        assertEquals("OFF", user.value["share"])
        assertEquals("No", user.value["latitudes"])
        assertEquals("No", user.value["longitudes"])
        assertTrue((user.value["avatar"] as String).startsWith("avatar_"))
        assertEquals("OFF", data.getString("tracking_my_location", null))
        assertEquals(RequestPermissionActivity::class.java.name, nextStarted()!!.component!!.className)
        // After the third tap Next is disabled and the intro finishes, so the account step cannot
        // be repeated.
        assertFalse(next.isEnabled)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun introOfflineCreatesNoAccountAndStays() {
        offline(true)
        val intro = start(IntroActivity::class.java)
        repeat(3) { clickAndWait(intro.findViewById(R.id.txtNext)) }
        assertEquals("No internet connection", toastText())
        assertTrue(users().isEmpty())
        assertEquals("", UserUidUtils.getUserUuid(app))
        assertNull(nextStarted())
    }

    @Test
    fun permissionDeniedShowsToastAndStaysThenAllowedGoesToGuide() {
        // Allow starts the platform permission request intent and records the request. A denial
        // then shows a toast, leaves the switch off, and keeps the screen open without navigating.
        val screen = start(RequestPermissionActivity::class.java)
        val switch = screen.findViewById<CompoundButton>(R.id.swPermission)
        screen.findViewById<View>(R.id.btn_allow_permission).performClick()
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted()!!.action)
        var request = shadowOf(screen).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("Location access denied", toastText())
        assertFalse(switch.isChecked)
        assertNull(nextStarted())
        assertFalse(screen.isFinishing)

        // Clearing toasts here lets assertNull below prove that the grant itself shows no toast.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.btn_allow_permission).performClick()
        // Pops the second request intent so the later nextStarted() sees the guide intent.
        nextStarted()
        request = shadowOf(screen).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Permissions are granted in the application before the result is delivered, so the switch
        // turns on. txtGo then opens the guide and finishes the screen.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(switch.isChecked)
        assertNull(ShadowToast.getLatestToast())
        screen.findViewById<View>(R.id.txtGo).performClick()
        assertEquals(GuideTutorioHomeActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun guideVideoPlaysRawClipAndItsEndOpensPremium() {
        val guide = start(GuideTutorioHomeActivity::class.java)
        val video = shadowOf(guide.findViewById<VideoView>(R.id.videoVideoGuide))
        assertEquals("android.resource://${app.packageName}/${R.raw.video_home}", video.videoURIString)
        assertTrue(app.resources.openRawResource(R.raw.video_home).use { it.read() } != -1)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        video.onCompletionListener.onCompletion(null)
        val premium = nextStarted()!!
        assertEquals(PremiumActivity::class.java.name, premium.component!!.className)
        assertEquals("per", premium.getStringExtra("key"))
        assertTrue(data.getBoolean("guideHome", false))
        assertTrue(guide.isFinishing)
    }

    @Test
    fun splashOfflineStaysShowsNoInternetDialogAndGoesOnWhenNetworkReturns() {
        offline(true)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        assertNull(nextStarted())
        assertFalse(controller.get().isFinishing)
        networkChanged()
        networkChanged()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        // The dialog's setting link opens system Settings. The lifecycle calls below stand for
        // coming back from there.
        dialog.findViewById<View>(R.id.tv_go_setting).performClick()
        assertEquals(Settings.ACTION_SETTINGS, nextStarted()!!.action)
        controller.pause().stop().restart().resume()
        idle()

        // When the network returns, the dialog closes, isShowNoInternet clears, and the splash
        // goes on exactly once, which the final assertNull proves.
        offline(false)
        networkChanged()
        assertFalse(dialog.isShowing)
        assertFalse(Common.isShowNoInternet)
        assertEquals(LanguageScreenActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(nextStarted())
    }

    @Test
    fun screenShowsNoInternetDialogWhileOfflineAndReloadsWhenNetworkReturns() {
        val language = start(LanguageScreenActivity::class.java)
        val list = language.findViewById<RecyclerView>(R.id.rcl_language)
        val adapter = list.adapter
        offline(true)
        networkChanged()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        offline(false)
        networkChanged()
        assertFalse(dialog.isShowing)
        assertNotSame(adapter, list.adapter)
    }

    /**
     * Ten seconds of clock time let delayed startup tasks run before the activity is returned.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    @Suppress("UNCHECKED_CAST")
    private fun follow(): Activity {
        val intent = nextStarted()!!
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * Unlike a plain idle, this advances the clock, so tasks posted with delays up to ten seconds
     * also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * One second is enough for each pager page change the intro tests assert.
     */
    private fun clickAndWait(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Returns the names of attached rows whose radio button is checked, in row order.
     */
    private fun checkedRows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<RadioButton>(R.id.rbCheck).isChecked }
        .map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    /**
     * Returns null when no toast was shown or the latest one has no custom view.
     */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    /**
     * offline(true) marks the default network inactive, and offline(false) marks it active again.
     */
    private fun offline(off: Boolean) =
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(!off)

    /**
     * Receivers registered for CONNECTIVITY_ACTION re-check the network. Idling lets their dialogs
     * and reloads finish.
     */
    private fun networkChanged() {
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
    }

    /**
     * Reads the Firestore instance's private "documents" map by reflection. Keys have the form
     * "collection/id", and only keys under "users/" are kept.
     */
    @Suppress("UNCHECKED_CAST")
    private fun users() = (FirebaseFirestore::class.java.getDeclaredField("documents").apply { isAccessible = true }
        .get(FirebaseFirestore.getInstance()) as Map<String, Map<String, Any>>).filterKeys { it.startsWith("users/") }
}
