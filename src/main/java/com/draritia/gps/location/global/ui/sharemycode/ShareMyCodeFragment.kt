/*
 * Shows the user's share code from UserUidUtils, and lets the user copy it, share it, turn live
 * location sharing on or off, and open the battery optimisation settings. initView registers the
 * broadcast receiver, then restores the switch from Common before initViews attaches listeners, so
 * that restore fires no toast. The same receiver is unregistered in onDestroy. onStart checks the
 * battery state each time the fragment becomes visible, so the battery banner updates after the
 * user returns from the settings screen.
 */
package com.draritia.gps.location.global.ui.sharemycode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.draritia.gps.location.global.BaseFragment
import com.draritia.gps.location.global.R
import com.draritia.gps.location.global.databinding.FragmentShareMyLocationBinding
import com.draritia.gps.location.global.ui.trackingmyfriends.TrackingMyFriendsActivity
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.UserUidUtils
import com.draritia.gps.location.global.util.copyText
import com.draritia.gps.location.global.util.isIgnoringBatteryOptimizations
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.draritia.gps.location.global.util.viewBinding
import com.nlbn.ads.util.AppOpenManager

class ShareMyCodeFragment : BaseFragment() {

    override val binding: FragmentShareMyLocationBinding by viewBinding(FragmentShareMyLocationBinding::inflate)

    override fun onStart() {
        super.onStart()
        checkBattery()
    }

    private fun checkBattery() {
        // The banner is shown only while the app is not exempt from battery optimisation, and it
        // hides on the next onStart once the user grants the exemption.
        binding.ctBattery.visibility =
            if (!isIgnoringBatteryOptimizations(requireActivity())) View.VISIBLE else View.GONE
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    override fun initView() {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, IntentFilter("loadNativeShareMyLocation"))
        listenerUser()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    private fun initViews() {
        binding.apply {
            tvCodeShare.text = UserUidUtils.getUserUuid()
            tvCodeShare.setOnSingleClickListener {
                // Copies whatever tvCodeShare currently shows, which is the UUID set just above.
                copyText(requireActivity(), tvCodeShare.text.toString())
                CustomToast.customToast(
                    getString(R.string.custom_toast_share_my_location_Copied),
                    requireActivity()
                )
            }
            btnShare.setOnSingleClickListener {
                shareSecurityCode(tvCodeShare.text.toString())
            }
            ctBattery.setOnSingleClickListener {
                val intent = Intent()
                // Opens the system list of battery optimisation settings rather than a per-app
                // prompt, and passes no package data.
                intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                startActivity(intent)
                // Called after launching an outside screen, the same way shareSecurityCode does
                // after opening its chooser.
                AppOpenManager.getInstance().disableAppResumeWithActivity(TrackingMyFriendsActivity::class.java)
            }
            // The switch stores two values: the "ON"/"OFF" string passed to UserUidUtils, and the
            // boolean passed to Common, which listenerUser reads back on the next initView.
            switchTrack.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    CustomToast.customToast(
                        getString(R.string.custom_toast_this_device_Live_Sharing_On),
                        requireActivity()
                    )
                    UserUidUtils.setTrackingMyLocation("ON")
                } else {
                    CustomToast.customToast(
                        getString(R.string.custom_toast_this_device_Live_Sharing_Stopped),
                        requireActivity()
                    )
                    UserUidUtils.setTrackingMyLocation("OFF")
                }
                Common.setCheckShare(isChecked)
            }
        }

        // Loads a native ad into frAds, using the is_load_native_share flag from
        // SharePrefUtilsAds.
        AdsConfig.pushAdsToViewNativeAll(
            requireContext(), binding.frAds, SharePrefUtilsAds.is_load_native_share
        )
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds a three-line plain-text message: the app name, then "Security code: " followed by the
     * code, then a Play Store link built from this app's package name. For code abc123, the second
     * line reads "Security code: abc123".
     */
    private fun shareSecurityCode(code: String) {
        val appPackageName =
            requireActivity().applicationContext.packageName
        val shareApp = "https://play.google.com/store/apps/details?id=$appPackageName"

        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.app_name) + "\n" + "Security code: " + code + "\n" + shareApp
        )

        // The chooser lets the user pick any app that accepts text/plain, and it uses the string
        // custom_toast_Share_Security_Code as its title.
        startActivity(Intent.createChooser(share, getString(R.string.custom_toast_Share_Security_Code)))
        AppOpenManager.getInstance().disableAppResumeWithActivity(TrackingMyFriendsActivity::class.java)
    }

    private fun listenerUser() {
        // Runs before initViews attaches the switch listener, so restoring the stored value shows
        // no toast and rewrites nothing.
        binding.switchTrack.isChecked = Common.getCheckShare()
    }
}
