/*
 * Lets the user share this device's code and turn live location sharing on or off. The code from
 * UserUidUtils is shown, copied on tap, or sent through a share chooser together with a store
 * link. The switch writes ON or OFF through UserUidUtils and keeps its state in Common.checkShare,
 * which listenerUser copies back into the switch when the screen opens. Before leaving for battery
 * settings or the chooser, the activity turns off app-resume handling for itself, and onResume
 * turns it on again unless AdsConfig.isCheckSub is set.
 */
package com.draritia.gps.location.global

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.draritia.gps.location.global.databinding.ActivityShareMyLocationBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.UserUidUtils
import com.draritia.gps.location.global.util.copyText
import com.draritia.gps.location.global.util.isIgnoringBatteryOptimizations
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.nlbn.ads.util.AppOpenManager

class ShareMyLocationActivity : BaseActivity<ActivityShareMyLocationBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewReady() {
        initView()
        // This runs after initView has attached the switch listener, so restoring true here fires
        // that listener once, showing the on toast and writing ON again.
        listenerUser()
        SystemUtil.setLocale(this)
        AdsConfig.pushAdsToViewNativeAll(this,mBinding.frAds, SharePrefUtilsAds.is_load_native_share)

    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so the banner hides once the user comes back from battery
        // settings having exempted the app.
        checkBattery()
    }

    private fun checkBattery() {
        val checkBatteryIgOpt: Boolean = isIgnoringBatteryOptimizations(this)
        // The banner is shown only while the app is still subject to battery optimization.
        mBinding.ctBattery.visibility = if (checkBatteryIgOpt) View.GONE else View.VISIBLE
    }

    private fun initView() {
        mBinding.apply {

            tvCodeShare.text = UserUidUtils.getUserUuid()

            imgBackView.setOnSingleClickListener {
                finish()
            }
            tvCodeShare.setOnSingleClickListener {
                // Copies the text on screen rather than calling getUserUuid again.
                copyText(this@ShareMyLocationActivity, tvCodeShare.text.toString())
                CustomToast.customToast(getString(R.string.custom_toast_share_my_location_Copied),this@ShareMyLocationActivity)
            }
            btnShare.setOnSingleClickListener {
                shareSecurityCode(tvCodeShare.text.toString())
            }
            ctBattery.setOnSingleClickListener {
                val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                startActivity(intent)
                AppOpenManager.getInstance().disableAppResumeWithActivity(ShareMyLocationActivity::class.java)
            }
            switchTrack.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    CustomToast.customToast(getString(R.string.custom_toast_this_device_Live_Sharing_On), this@ShareMyLocationActivity)
                    UserUidUtils.setTrackingMyLocation("ON")
                } else {
                    CustomToast.customToast(getString(R.string.custom_toast_this_device_Live_Sharing_Stopped), this@ShareMyLocationActivity)
                    UserUidUtils.setTrackingMyLocation("OFF")
                }
                Common.checkShare = isChecked

            }
        }
    }


    override fun onResume() {
        super.onResume()
        if (!AdsConfig.isCheckSub) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(ShareMyLocationActivity::class.java)
        }
    }

    override fun getViewBinding(): ActivityShareMyLocationBinding {
        return ActivityShareMyLocationBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    private fun shareSecurityCode(code: String) {
        // The link is the store listing address with this app's package name appended; the shared
        // text is the app name, a Security code line and then this link, one per line.
        val appLink = "https://play.google.com/store/apps/details?id=" + applicationContext.packageName

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "${getString(R.string.app_name)}" + "\nSecurity code: " + code + "\n" + appLink
        )
        startActivity(Intent.createChooser(intent, getString(R.string.custom_toast_Share_Security_Code)))
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(ShareMyLocationActivity::class.java)
    }
    private fun listenerUser() {
        mBinding.switchTrack.isChecked = Common.checkShare
    }


}
