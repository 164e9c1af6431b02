/*
 * Base for dialog fragments: a subclass inflates its view binding in makeBinding, and setupView
 * then runs before the root is returned. Every such dialog uses a transparent theme, takes 85% of
 * the screen width and can't be dismissed by back or an outside touch.
 */
package com.draritia.gps.location.global.base

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.draritia.gps.location.global.R

abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {

    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding is assigned before setupView so overrides can use it; reading it earlier throws.
        binding = makeBinding(inflater, container)
        setupView()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme_transparent)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWidthPercent(85)
        isCancelable = false
    }

    abstract fun makeBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun setupView() {}
}

fun DialogFragment.setWidthPercent(percentage: Int) {
    val percent = percentage.toFloat() / 100
    // Uses the whole screen's metrics, so on a 1080 px wide display 85 gives 918 px; height wraps
    // content.
    val dm = Resources.getSystem().displayMetrics
    val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
    val percentWidth = rect.width() * percent
    dialog?.window?.setLayout(percentWidth.toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT)
}
