/*
 * Declares a single no-argument callback, onClickImgNext, for implementers.
 */
package com.draritia.gps.location.global.ui.dialog

interface OnGuideClickListener {
    fun onClickImgNext()
}
