/*
 * Shows a short, bottom-aligned toast built from a custom inflated layout, with at most one on
 * screen. The companion's shared currentToast is cancelled before a new toast replaces it, and
 * touching a toast's layout cancels whichever toast is current at that moment.
 */
package com.draritia.gps.location.global.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.draritia.gps.location.global.R

class CustomToast {
    companion object {
        var currentToast: Toast? = null

        fun customToast(message: String?, context: Context) {
            if (currentToast != null) {
                currentToast!!.cancel()
            }

            // Create the layout for the toast view
            val inflater = LayoutInflater.from(context)
            val layout: View = inflater.inflate(R.layout.custom_toast, null)

            // Create a new toast for the current view
            currentToast = Toast(context.applicationContext)
            currentToast!!.setGravity(Gravity.BOTTOM, 0, 20)
            currentToast!!.setDuration(Toast.LENGTH_SHORT)
            currentToast!!.setView(layout)
            // The layout must contain a TextView with id text. A null message sets empty text.
            layout.findViewById<TextView>(R.id.text).setText(message)

            // Show the toast
            currentToast!!.show()

            // The listener reads currentToast when the touch happens, so touching an older layout
            // cancels the newest toast rather than its own.
            layout.setOnTouchListener { _, _ ->
                if (currentToast != null) {
                    currentToast!!.cancel()
                    true
                } else {
                    false
                }
            }
        }
    }
}
