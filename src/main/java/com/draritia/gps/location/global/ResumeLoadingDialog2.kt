/*
 * Builds a full-screen dialog with the app theme that shows the dialog_resume layout, hides the
 * navigation bar and cannot be cancelled by the user.
 */
package com.draritia.gps.location.global

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class ResumeLoadingDialog2 (context: Context) : Dialog(context, R.style.AppTheme) {

    init {
        // If window is null, hiding the bar is skipped.
        window?.let {
            hideSystemNavigationBar(it)
        }
        setContentView(R.layout.dialog_resume)
        setCancelable(false)
    }

    private fun hideSystemNavigationBar(window: Window) {
        // API 30 and above use the insets controller, where a swipe shows the bars for a short
        // time; older versions get the deprecated sticky immersive flags for a similar effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.getInsetsController(window, window.decorView).apply {
                hide(WindowInsetsCompat.Type.navigationBars())
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
}
