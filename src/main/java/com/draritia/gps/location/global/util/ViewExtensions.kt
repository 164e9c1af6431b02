/*
 * View and dialog helpers: a debounced click listener, toasts, dialog sizing, keyboard hiding, a
 * delete confirmation dialog, a page-selected hook for ViewPager2, and lazy view binding for
 * fragments.
 */
package com.draritia.gps.location.global.util

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.draritia.gps.location.global.databinding.DialogConfirmDeleteBinding

fun View.setOnSingleClickListener(action: (View) -> Unit) {
    // Each view keeps its own next allowed time in this closure, and elapsedRealtime ignores
    // wall-clock changes. A click accepted at 1000 ms blocks further clicks until 1500 ms.
    var nextClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now < nextClickTime) return@setOnClickListener
        nextClickTime = now + 500
        action(it)
    }
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Dialog.initLayout(activity: Activity) {
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // The width is 90% of the screen, for example 972 px on a 1080 px display; with a null window
    // nothing changes.
    window?.setLayout((activity.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun Activity.hideKeyboard(activity: Activity = this) {
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
}

fun Context.showDeleteDialog(onDelete: () -> Unit) {
    val binding = DialogConfirmDeleteBinding.inflate(LayoutInflater.from(this))
    val dialog = AlertDialog.Builder(this).setView(binding.root).show()
    binding.txtCancel.setOnClickListener { dialog.dismiss() }
    binding.txtDelete.setOnClickListener {
        // The dialog closes before onDelete runs, so the callback finds it already dismissed.
        dialog.dismiss()
        onDelete()
    }
}

fun ViewGroup.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

fun ViewPager2.onPageSelected(block: (Int) -> Unit) {
    // Each call adds another callback, and none is ever removed.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = block(position)
    })
}

/**
 * Inflation happens on first access, using the fragment's layoutInflater at that moment.
 */
fun <T : ViewBinding> Fragment.viewBinding(factory: (LayoutInflater) -> T): Lazy<T> = lazy { factory(layoutInflater) }
