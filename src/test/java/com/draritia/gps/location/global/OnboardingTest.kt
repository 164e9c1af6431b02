/*
 * Runs the whole first launch as one test. Each screen is reached only through the intent the
 * previous screen started, which next() turns into a built and idled activity. Along the way it
 * checks the stored language, the account document written to Firestore at the end of the intro,
 * and that closing the premium offer lands on Home.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.draritia.gps.location.global.language.LanguageScreenActivity
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.UserUidUtils
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first run as a user goes through it: splash, language, intro, permission, video guide, premium offer, Home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() = TestState.reset()

    /**
     * Advances the main looper clock by the given seconds, one by default, so delayed startup work
     * also runs.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun next(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        // The activity class is loaded from the intent's component name and built with that same
        // intent, so extras such as the premium screen's "key" arrive.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        return activity
    }

    @Test
    fun firstRunGoesFromSplashToHome() {
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Ten seconds of clock time let the splash finish its delayed work before it starts the
        // language screen.
        idle(10)

        val language = next() as LanguageScreenActivity
        val list = language.findViewById<RecyclerView>(R.id.rcl_language)
        // Row 2 of the language list is the one that stores "fr", as the assertion below checks.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        language.findViewById<View>(R.id.iv_done).performClick()
        assertEquals("fr", SystemUtil.getPreLanguage(app))

        val intro = next() as IntroActivity
        val nextButton = intro.findViewById<TextView>(R.id.txtNext)
        // The third Next leaves the last intro page, which creates the account and starts the
        // permission screen.
        repeat(3) { nextButton.performClick(); idle() }

        val uuid = UserUidUtils.getUserUuid(app)
        // Idling after get() lets the Firestore task complete before result is read.
        val account = FirebaseFirestore.getInstance().collection("users").document(uuid).get()
        idle()
        assertTrue(account.result.exists())
        assertTrue(account.result.getString("avatar")!!.startsWith("avatar_"))

        val permission = next() as RequestPermissionActivity
        // Permissions are granted before the allow button is clicked, so the screen finds them
        // already held and txtGo moves on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        permission.findViewById<View>(R.id.btn_allow_permission).performClick()
        permission.findViewById<View>(R.id.txtGo).performClick()

        val guide = next() as GuideTutorioHomeActivity
        // Invoking the completion listener directly stands for the guide video reaching its end.
        shadowOf(guide.findViewById<VideoView>(R.id.videoVideoGuide)).onCompletionListener.onCompletion(null)

        val premium = next() as PremiumActivity
        // The close button is usable only after three seconds of clock time.
        idle(3)
        premium.findViewById<View>(R.id.iv_close).performClick()

        assertTrue(next() is HomeActivity)
    }
}
