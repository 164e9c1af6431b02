/*
 * Small Context helpers: look up an avatar drawable by resource name, copy text to the clipboard,
 * query battery optimization and permission state, check text for characters outside ASCII letters
 * and digits, and parse nullable strings to Double.
 */
package com.draritia.gps.location.global.util

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.PowerManager
import android.util.Log
import androidx.core.content.ContextCompat

fun getAvatarDrawable(context: Context, name: String): Drawable? {
    // getIdentifier returns 0 for an unknown name, and getDrawable then throws
    // Resources.NotFoundException instead of returning null.
    val id = context.resources.getIdentifier(name, "drawable", context.packageName)
    return ContextCompat.getDrawable(context, id)
}

/**
 * Both functions compile to getAvatarDrawable(Context, String) on the JVM, so the extension needs
 * a different JVM name.
 */
@JvmName("getAvatarDrawableExt")
fun Context.getAvatarDrawable(name: String): Drawable? = getAvatarDrawable(this, name)

fun copyText(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}

fun isIgnoringBatteryOptimizations(context: Context): Boolean {
    val powerManager = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerManager.isIgnoringBatteryOptimizations(context.applicationContext.packageName)
}

private fun Context.isGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.isCheckPermissionCamera(): Boolean = isGranted(Manifest.permission.CAMERA)

fun Context.isCheckPermissionStorage(): Boolean {
    // From API 33 only the image media permission counts; below it, both read and write storage
    // must be granted.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        isGranted(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}

/**
 * True when any character falls outside A-Z, a-z and 0-9: "ab-12" is true because of the hyphen,
 * spaces and accented letters count as well, and an empty string is false.
 */
fun containsSpecialCharacters(s: String): Boolean = Regex("[^A-Za-z0-9]").containsMatchIn(s)

fun Context.logEvent(event: String) {
    Log.d("logEvent", event)
}

/**
 * Null or unparseable text gives 0.0, so "No" becomes 0.0 while "21.5" becomes 21.5.
 */
fun String?.toDouble(): Double = this?.toDoubleOrNull() ?: 0.0
