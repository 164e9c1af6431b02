/*
 * Robolectric tests that drive the home screen and check which activity each tap starts, what the
 * settings overlay, drawer, rating, guide and feedback dialogs show, and what the shared
 * preferences hold afterwards. setUp resets shared test state, clears the static
 * MainActivity.checkRate flag and grants the location and foreground-service permissions before
 * any activity is built. home() builds HomeActivity, runs the main looper and drains the intents
 * that start-up fired, so each later next() sees only the starts a tap caused. The click
 * extensions idle the looper after every tap, so posted work and dialogs settle before the asserts
 * read them.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.draritia.gps.location.global.language.LanguageScreenActivity
import com.draritia.gps.location.global.ui.dialog.DialogGuideHome
import com.draritia.gps.location.global.ui.guidehome.GuideHomeActivity
import com.draritia.gps.location.global.ui.trackingmyfriends.TrackingMyFriendsActivity
import com.draritia.gps.location.global.util.DialogFeedBack
import com.draritia.gps.location.global.util.SharePrefUtils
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by home(), so a test that pauses, recreates or destroys must call home() first; it
     * always holds the most recently built home screen.
     */
    private lateinit var controller: ActivityController<HomeActivity>

    @Before
    fun setUp() {
        TestState.reset()
        // The flag is static and survives between tests in one sandbox, so a value left by the
        // return-from-map test would otherwise leak into the next test.
        MainActivity.checkRate = false
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.FOREGROUND_SERVICE
        )
    }

    /**
     * Advances the paused main looper by one second and runs everything due by then, so posts
     * delayed by up to a second also run; longer delays stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    /**
     * Pops the oldest recorded start from the application's queue, so each call consumes one
     * intent and a second call sees the next one; it gives null once the queue is empty.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    /**
     * Null both when nothing was started and when the intent has no component, as with a chooser
     * or an ACTION_VIEW intent.
     */
    private fun nextClass(): String? = next()?.component?.className

    /**
     * With guideSeen true the guide preference is set before the build, so the guide dialog does
     * not open over home; with false the preference is left as the test found it.
     */
    private fun home(guideSeen: Boolean = true): HomeActivity {
        if (guideSeen) SharePrefUtils.setFirstGuideHome(app)
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        // The loop body is empty because next() itself removes the intent, so this discards every
        // start made during set-up.
        while (next() != null) Unit
        return controller.get()
    }

    /**
     * Activity and Dialog share no type that declares findViewById, hence two copies; a missing id
     * yields null and the call throws, failing the test.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Only a dialog that is showing and holds the rtb rating bar counts, so the guide, the
     * feedback dialog or a dismissed rate dialog all read as null.
     */
    private fun rateDialog(): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.rtb) != null }

    /**
     * Checks the intent's target first, then builds that activity from the very same intent so its
     * extras reach it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Test
    fun tilesOpenTheirScreensForAnUnpaidUser() {
        val home = home()
        home.click(R.id.ll_real_time_tracker)
        assertEquals(MainActivity::class.java.name, nextClass())
        home.click(R.id.ll_tracking_user_list)
        val tracking = next()!!
        assertEquals(TrackingMyFriendsActivity::class.java.name, tracking.component?.className)
        assertEquals("from_home", tracking.getStringExtra("message_key"))
        // The first zone-alert tap is expected to lead to the zone-creation guide, which is built
        // and run here before the second tap.
        home.click(R.id.ll_zone_alert)
        open(GuideCreateZoneActivity::class.java, next()!!)
        // Once the guide screen has run, the same tile is expected to go straight to
        // ZoneAlertActivity with its own message extra.
        home.click(R.id.ll_zone_alert)
        val zone = next()!!
        assertEquals(ZoneAlertActivity::class.java.name, zone.component?.className)
        assertEquals("zone_alert_from_home", zone.getStringExtra("message_key"))
        home.click(R.id.ll_location_near_by)
        assertEquals(NearByActivity::class.java.name, nextClass())
        home.click(R.id.iv_sub)
        assertEquals(PremiumActivity::class.java.name, nextClass())
    }

    @Test
    fun alertHistoryOpensWhileCountIsFiveOrLessThenPremium() {
        val home = home()
        repeat(5) {
            home.click(R.id.ll_alert_notify)
            assertEquals(AlertHistoryActivity::class.java.name, nextClass())
        }
        // The counter reads 6 after five opens, so it starts at 1 and rises by one per history
        // open; the sixth tap sees 6, which is above five, opens PremiumActivity instead and
        // leaves the counter at 6.
        assertEquals(6, SharePrefUtils.getCountOpenNotifi(app))
        home.click(R.id.ll_alert_notify)
        assertEquals(PremiumActivity::class.java.name, nextClass())
        assertEquals(6, SharePrefUtils.getCountOpenNotifi(app))
    }

    @Test
    fun settingsOverlayOpensClosesAndItsRowsLeadOn() {
        val home = home()
        val overlay = home.findViewById<View>(R.id.layout_setting)
        assertEquals(View.GONE, overlay.visibility)
        home.click(R.id.iv_setting)
        assertEquals(View.VISIBLE, overlay.visibility)
        // For an unpaid user the overlay offers the subscribe row and hides the
        // manage-subscription row.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.rl_sub).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.rl_manage_sub).visibility)
        home.click(R.id.iv_close)
        assertEquals(View.GONE, overlay.visibility)

        home.click(R.id.iv_setting)
        home.click(R.id.rl_language)
        assertEquals(View.GONE, overlay.visibility)
        val language = next()!!
        assertEquals("from_home_activity", language.getStringExtra("WHERE"))
        val languageScreen = open(LanguageScreenActivity::class.java, language)
        // Back on the language screen finishes only that screen; home stays alive underneath.
        languageScreen.onBackPressed()
        assertTrue(languageScreen.isFinishing)
        assertFalse(home.isFinishing)

        home.click(R.id.iv_setting)
        home.click(R.id.rl_share)
        val chooser = next()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text travels as the chooser's EXTRA_INTENT, so the inner intent is unwrapped
        // before its type and text are checked.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", share.type)
        assertEquals(
            "GPS Family Locator\nhttps://play.google.com/store/apps/details?id=" + app.packageName,
            share.getStringExtra(Intent.EXTRA_TEXT)
        )

        // The overlay is not reopened first; performClick runs the listener whatever the view's
        // visibility, and the overlay is expected to be gone afterwards.
        home.click(R.id.rl_policy)
        val policy = next()!!
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https", policy.data?.scheme)
        assertEquals(View.GONE, overlay.visibility)

        home.click(R.id.iv_setting)
        home.click(R.id.rl_sub)
        assertEquals(PremiumActivity::class.java.name, nextClass())
        home.click(R.id.iv_setting)
        home.click(R.id.iv_help)
        assertEquals(GuideHomeActivity::class.java.name, nextClass())
        assertEquals(View.GONE, overlay.visibility)

        home.click(R.id.iv_setting)
        // The rate row closes the overlay before it opens the dialog, so both checks hold after a
        // single tap.
        home.click(R.id.rl_rate)
        assertEquals(View.GONE, overlay.visibility)
        assertTrue(rateDialog() != null)
    }

    @Test
    fun rateStarsFromSettingsAndRowHidesOnceRated() {
        val home = home()
        home.click(R.id.iv_setting)
        home.click(R.id.rl_rate)
        val dialog = rateDialog()!!
        val notNow = dialog.findViewById<TextView>(R.id.tv_notnow)
        // With no stars chosen the rate button only toasts and leaves the dialog open.
        dialog.click(R.id.btn_rate)
        assertEquals(app.getString(R.string.toast_home_feedback), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // Setting the rating from code fires the bar's change listener, which is expected to hide
        // the not-now text.
        dialog.findViewById<RatingBar>(R.id.rtb).rating = 3f
        assertEquals(View.GONE, notNow.visibility)
        // Three stars is expected to toast success, close the dialog and record the app as rated
        // without closing home.
        dialog.click(R.id.btn_rate)
        assertEquals(app.getString(R.string.rate_successful), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertTrue(SharePrefUtils.isRated(app))
        assertFalse(home.isFinishing)

        // Once rated, the overlay's rate row stays hidden.
        home.click(R.id.iv_setting)
        assertEquals(View.GONE, home.findViewById<View>(R.id.rl_rate).visibility)
    }

    @Test
    fun fiveStarsGoesToPlayReviewWhichCannotRunHereSoDialogClosesUnrated() {
        val home = home()
        home.click(R.id.iv_setting)
        home.click(R.id.rl_rate)
        val dialog = rateDialog()!!
        // Five stars takes the in-app review path instead; the dialog closes but no rating is
        // stored, and the ads frame stays visible.
        dialog.findViewById<RatingBar>(R.id.rtb).rating = 5f
        dialog.click(R.id.btn_rate)
        assertFalse(dialog.isShowing)
        assertFalse(SharePrefUtils.isRated(app))
        assertFalse(home.isFinishing)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.fr_ads).visibility)
    }

    @Test
    fun backPressShowsRateDialogAtOpenCountsOneThreeSixOnly() {
        for (count in 1..7) {
            // Clears the dialog record so a rate dialog left from the previous pass cannot be
            // mistaken for this one.
            ShadowDialog.reset()
            val home = home()
            // home() leaves the open counter at 1, so count - 1 extra increases make it equal
            // count; count 3, for example, takes two increases.
            repeat(count - 1) { SharePrefUtils.increaseCountOpenApp(app) }
            home.onBackPressed()
            idle()
            val dialog = rateDialog()
            // At 1, 3 and 6 the back press stops at the rate dialog and only not-now lets home
            // finish; in both branches the counter ends at count + 1.
            if (count == 1 || count == 3 || count == 6) {
                assertFalse("count $count", home.isFinishing)
                assertEquals(count, SharePrefUtils.getCountOpenApp(app))
                dialog!!.click(R.id.tv_notnow)
            } else {
                assertNull("count $count", dialog)
            }
            assertEquals(count + 1, SharePrefUtils.getCountOpenApp(app))
            assertTrue(home.isFinishing)
            controller.destroy()
            // The preference file named data is wiped after the activity is destroyed, so the next
            // pass starts its counter at 1 again.
            app.getSharedPreferences("data", 0).edit().clear().commit()
        }
        val home = home()
        // A rated user backs out with no dialog and the counter stays at 1, so the back press does
        // not count an open here.
        SharePrefUtils.forceRated(app)
        home.onBackPressed()
        idle()
        assertNull(rateDialog())
        assertTrue(home.isFinishing)
        assertEquals(1, SharePrefUtils.getCountOpenApp(app))
    }

    @Test
    fun returningFromMainShowsRateDialogAtCountsTwoFiveSevenTen() {
        val home = home()
        repeat(2) {
            home.click(R.id.ll_real_time_tracker)
            // MainActivity is only created and finished; pausing and resuming home then plays the
            // return to home, which the test expects to raise the second counter by one.
            Robolectric.buildActivity(MainActivity::class.java, next()!!).create().get().finish()
            controller.pause().resume()
            idle()
        }
        assertEquals(2, SharePrefUtils.getCountOpenApp2(app))
        val dialog = rateDialog()!!
        dialog.click(R.id.tv_notnow)
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)
        // A second resume with no return from the map shows nothing.
        controller.pause().resume()
        idle()
        assertNull(rateDialog())

        // Each pass raises the counter and sets MainActivity.checkRate before resuming; only 5, 7
        // and 10 are expected to show the dialog, and any shown dialog is dismissed so the next
        // pass starts clear.
        for (count in 3..11) {
            SharePrefUtils.increaseCountOpenApp2(app)
            MainActivity.checkRate = true
            controller.pause().resume()
            idle()
            val shown = rateDialog()
            assertEquals("count $count", count == 5 || count == 7 || count == 10, shown != null)
            shown?.dismiss()
        }
    }

    @Test
    fun drawerRowsOpenLanguageRateAboutAndPrivacy() {
        val home = home()
        home.click(R.id.languageLayout)
        assertEquals(LanguageScreenActivity::class.java.name, nextClass())
        home.click(R.id.rateUsLayout)
        // Dismissed so the later rateDialog lookups in this test do not see it.
        rateDialog()!!.dismiss()
        home.click(R.id.privacyLayout)
        assertEquals(Intent.ACTION_VIEW, next()!!.action)

        home.click(R.id.aboutLayout)
        val about = open(AboutActivity::class.java, next()!!)
        // The About screen is expected to show the build's version name and version code as given.
        assertEquals("1.2.6", about.findViewById<TextView>(R.id.txtVerName).text.toString())
        assertEquals("126", about.findViewById<TextView>(R.id.txtVerCode).text.toString())
        // Its back arrow starts HomeActivity explicitly and finishes About.
        about.click(R.id.imgBackView)
        assertEquals(HomeActivity::class.java.name, nextClass())
        assertTrue(about.isFinishing)
    }

    @Test
    fun guideHomeListsFiveNumberedStepsAndBackCloses() {
        val guide = open(GuideHomeActivity::class.java, Intent(app, GuideHomeActivity::class.java))
        val list = guide.findViewById<RecyclerView>(R.id.rcvGuide)
        assertEquals(5, list.adapter!!.itemCount)
        // setup() has laid out the list, so the holder at position 0 exists; its text carries the
        // step number 1 before the guide string.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt)
        assertEquals("1. " + app.getString(R.string.txt_guide_home_1), first.text.toString())
        guide.click(R.id.imgBackView)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun homeGuideDialogShowsOnFirstHomePagesAndCloses() {
        // Without the guide preference, home opens the guide dialog at once and hides the ads
        // frame while it shows.
        val home = home(guideSeen = false)
        val guide = ShadowDialog.getLatestDialog()!!
        assertTrue(guide.isShowing)
        assertEquals(View.GONE, home.findViewById<View>(R.id.fr_ads).visibility)
        val pager = guide.findViewById<ViewPager2>(R.id.view_pager2)
        // Pages are numbered from 0, so four Next taps land on pages 1 to 4 while the dialog stays
        // open.
        for (page in 1..4) {
            guide.click(R.id.ivNext)
            assertEquals(page, pager.currentItem)
        }
        assertTrue(guide.isShowing)
        // The fifth tap on the last page closes the guide, records the click and brings the ads
        // frame back.
        guide.click(R.id.ivNext)
        assertFalse(guide.isShowing)
        assertTrue(SharePrefUtils.isClickGuideHome(app))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.fr_ads).visibility)

        // Since the click is now stored, a fresh home opens no new guide, so the latest dialog is
        // still the closed one.
        home(guideSeen = false)
        assertTrue(ShadowDialog.getLatestDialog() === guide)
    }

    @Test
    fun homeGuideDialogIsRestoredAfterRecreationAndStillCloses() {
        home(guideSeen = false)
        // After recreation the fragment manager restores the guide, and each restored instance is
        // driven through its binding because its dialog is rebuilt by the fragment.
        controller.recreate(); idle()
        val guides = controller.get().supportFragmentManager.fragments.filterIsInstance<DialogGuideHome>()
        assertTrue(guides.isNotEmpty())
        // Five Next taps pass the four pages and close each restored guide.
        for (g in guides) repeat(5) { g.binding.ivNext.performClick(); idle() }
        assertTrue(guides.none { it.dialog?.isShowing == true })
    }

    @Test
    fun feedbackDialogTakesTextAndCloses() {
        val home = home()
        DialogFeedBack.showDialog(home)
        val dialog = ShadowDialog.getLatestDialog()!!
        // An empty field only toasts and keeps the dialog open.
        dialog.click(R.id.buttonSubmitFeedBack)
        assertEquals(app.getString(R.string.dialog_Feedback_not_be_blank), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.inputFeedBack).setText("  maps & alerts \n")
        dialog.click(R.id.buttonSubmitFeedBack)
        assertFalse(dialog.isShowing)
        val mail = next()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The body is trimmed and percent-encoded: "  maps & alerts \n" becomes
        // maps%20%26%20alerts at the end of the mailto data.
        assertTrue(mail.data.toString().endsWith("body=maps%20%26%20alerts"))

        DialogFeedBack.showDialog(home)
        val again = ShadowDialog.getLatestDialog()!!
        // Cancel closes the dialog and starts nothing, so the start queue stays empty.
        again.click(R.id.textViewCancelDialogFeedBack)
        assertFalse(again.isShowing)
        assertNull(next())
    }
}
