@file:JvmName("BaseDialogFragmentKt")

package com.draritia.gps.location.global.base

import android.content.res.Resources
import android.graphics.Rect
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

/**
 * Sets the dialog width to a percentage of the screen width, with height wrapping its content. For
 * example, 85 on a 1080 px wide screen gives 918 px.
 */
fun DialogFragment.setWidthPercent(percentage: Int) {
    val percent = percentage.toFloat() / 100
    val dm = Resources.getSystem().displayMetrics
    val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
    val percentWidth = rect.width() * percent
    // Does nothing when the dialog or its window is null.
    dialog?.window?.setLayout(percentWidth.toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT)
}
