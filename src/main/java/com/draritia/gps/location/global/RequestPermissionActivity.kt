/*
 * Asks the user for location permission and then moves on: the switch and the allow button both
 * lead to requestLocationPermission, while onResume and the permission result set the switch back
 * to the real grant state. The go text opens HomeActivity when AdsConfig.isCheckSub is set, or the
 * guide screen otherwise, and then finishes this activity.
 */
package com.draritia.gps.location.global

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.draritia.gps.location.global.databinding.ActivityRequestPermissionBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig

class RequestPermissionActivity : BaseActivity<ActivityRequestPermissionBinding>() {

    companion object {
        /**
         * Stays null until onViewReady assigns it, and again once the screen is destroyed.
         */
        var frameAds: FrameLayout? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        frameAds = null
    }
    override fun onViewReady() {
        initView()
        frameAds = findViewById(R.id.fr_ads)

        SystemUtil.setLocale(this)

    }
    override fun getViewBinding(): ActivityRequestPermissionBinding {
        return ActivityRequestPermissionBinding.inflate(layoutInflater)
    }

    private fun initView() {
        val nameApp = getString(R.string.app_name)
        mBinding.txtRequire.text = getString(R.string.txt_require_permission, nameApp)
        mBinding.btnAllowPermission.setOnClickListener {
            // The switch is flipped first, so a tap requests permission only when it turns the
            // switch on; turning it off requests nothing, and the next onResume sets it back from
            // the actual grant state.
            mBinding.swPermission.isChecked = !mBinding.swPermission.isChecked
            if (mBinding.swPermission.isChecked) {
                requestLocationPermission()
            }
        }
        mBinding.txtGo.setOnClickListener {
            if (AdsConfig.isCheckSub){
                startActivity(Intent(this, HomeActivity::class.java))

            } else {
                startActivity(Intent(this, GuideTutorioHomeActivity::class.java))

            }
            // Finishing takes this screen off the back stack, so pressing back on the next screen
            // does not return here.
            finish()
        }
        mBinding.swPermission.setOnClickListener {
            if (mBinding.swPermission.isChecked) {
                requestLocationPermission()
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mBinding.swPermission.isChecked = isLocationPermissionGranted()
    }

    override fun onResume() {
        super.onResume()
        mBinding.swPermission.isChecked = isLocationPermissionGranted()
    }
}
