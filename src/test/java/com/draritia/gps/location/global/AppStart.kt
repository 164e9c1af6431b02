/*
 * Walks the app screen by screen under Robolectric. It builds the launch activity, runs the main
 * looper, prints the visible texts and the latest toast, then uses the next activity that screen
 * started as the following step.
 */
package com.draritia.gps.location.global

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Starts the app the way its host does: the launcher activity from the manifest, then each screen
 * the app's own flow opens, until it rests. Prints each screen and the texts it shows; asserts nothing.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        // The post-increment cap stops the walk after 20 screens, so screens that start each other
        // in a loop still end the run.
        while (intent != null && screens++ < 20) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Ten seconds of looper time lets delayed work, such as timed hand-offs to the next
            // screen, run before the texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            println("== screen: ${type.simpleName}")
            printTexts(activity.window.decorView)
            ShadowToast.getTextOfLatestToast()?.let { println("   toast: $it") }
            // nextStartedActivity removes the intent from the queue and is null when the screen
            // started nothing, which ends the walk.
            intent = shadowOf(app).nextStartedActivity
        }
        println("== rests on the last screen")
    }

    private fun printTexts(view: View) {
        // Hidden views and their children are skipped, and newlines are flattened so each text
        // prints on one line.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("   " + view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
