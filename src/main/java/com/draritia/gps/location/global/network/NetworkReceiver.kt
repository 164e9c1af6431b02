/*
 * Watches connectivity broadcasts and keeps one no-internet dialog in step with them: it is shown
 * once when the device goes offline and dismissed when a connection is found. The dialog, its
 * shown flag and a native ad view all live in Common, so every receiver instance reads and writes
 * the same state. However the dialog is dismissed, one listener restores the ad view, clears the
 * flag and sends a local "loadInternet" broadcast. setActivity must be called first for the
 * dialog's settings button to open anything.
 */
package com.draritia.gps.location.global.network

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.draritia.gps.location.global.databinding.DialogCheckInternetBinding
import com.draritia.gps.location.global.util.Common
import com.nlbn.ads.util.AppOpenManager

class NetworkReceiver : BroadcastReceiver() {
    /**
     * Used only to start the settings screen. While it is null, tapping the settings button still
     * calls AppOpenManager but opens nothing.
     */
    var hostActivity: Activity? = null
    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (isOnline(context)) {
                Log.e(TAG, "onReceive: 1234")
                // If no dialog has been created yet, the non-null assertion throws. The outer
                // catch then prints the stack trace, so a broadcast that finds a connection before
                // any offline broadcast has no effect.
                if (Common.dialogInternet!!.isShowing) {
                    Log.e(TAG, "dismissaaa: " + Common.isShowNoInternet)
                    Common.dialogInternet?.dismiss()
                }
            } else {
                try {
                    // The flag keeps a second dialog from stacking on the first when several
                    // offline broadcasts arrive before a connection returns.
                    if (!Common.isShowNoInternet) {
                        showDialogInternet(context)
                    }
                } catch (e: java.lang.Exception) {
                    // If building or showing the dialog throws, the flag is cleared so a later
                    // offline broadcast can try again, and this receiver unregisters itself from
                    // the context. Any failure while unregistering is ignored.
                    Common.isShowNoInternet = false
                    try {
                        context.unregisterReceiver(this)
                    } catch (ex: java.lang.Exception) {
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun setActivity(activityNew: Activity) {
        hostActivity = activityNew
    }

    private fun showDialogInternet(context: Context) {
        // The ad view is hidden while the dialog is up, and the dismiss listener shows it again.
        // Nothing is done to it when Common holds no view.
        if (Common.frsAdsNative != null) {
            Common.frsAdsNative?.visibility = View.GONE
        }
        // The flag is set before the dialog exists and is cleared in the dismiss listener, or by
        // onReceive when building or showing the dialog throws.
        Common.isShowNoInternet = true
        Common.dialogInternet = Dialog(context)
        val bindingCheckInternet = DialogCheckInternetBinding.inflate(LayoutInflater.from(context), null, false)
        Common.dialogInternet?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(bindingCheckInternet.root)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Back presses and taps outside the dialog do not close it. onReceive dismisses it
            // once a connection is found.
            setCancelable(false)
        }
        Common.dialogInternet?.setOnDismissListener {
            if (Common.frsAdsNative != null) {
                Common.frsAdsNative?.visibility = View.VISIBLE
            }
            Common.isShowNoInternet = false
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("loadInternet"))
        }
        bindingCheckInternet.tvGoSetting.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                AppOpenManager.getInstance().disableAppResumeWithActivity(context::class.java)
                val settings = Intent(Settings.ACTION_SETTINGS)
                hostActivity?.startActivityForResult(settings, 1222)
            }
        })

        Common.dialogInternet?.show()
    }

    fun isOnline(context: Context?): Boolean {
        if (context == null) return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From Android Q, the active network's transports decide. Cellular, Wi-Fi or Ethernet
        // counts as online, and any other transport, or no active network, gives false. This
        // checks only that such a link exists, not that it reaches the internet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)

            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
        } else {
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null) {
                // connected to the internet
                if (activeNetwork.isConnected) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        private const val TAG = "NetworkReceiver"
    }
}
