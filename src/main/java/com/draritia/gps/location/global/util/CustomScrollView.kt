/*
 * A ScrollView that never takes touches away from its children, so they receive every gesture,
 * while still passing down and cancel events to its own scroll handling. Touches that reach the
 * view directly are always consumed.
 */
package com.draritia.gps.location.global.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView: ScrollView {
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            // Feeding only these two actions to the scroll logic lets it see where each gesture
            // starts or is aborted, without claiming the gesture from the child.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL -> super.onTouchEvent(
                motionEvent
            )
        }
        return false // return false to allow content views to handle events
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        super.onTouchEvent(ev)
        return true // return true to handle events in this view
    }
}
