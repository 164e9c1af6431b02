/*
 * Lets the user choose one of four map display types with switches, storing each choice through
 * MyApp setters and restoring the stored flags when the screen opens. onViewReady copies the
 * stored flags into the switches first and only then attaches the listeners, so the restore does
 * not write anything back. It also loads a banner ad when the network is available and hides the
 * banner container while the soft keyboard is open. Both the back icon and the system back action
 * set RESULT_OK and close the screen.
 */
package com.draritia.gps.location.global

import android.util.Log
import android.view.View
import com.draritia.gps.location.global.databinding.ActivityViewMapBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class ViewMapActivity : BaseActivity<ActivityViewMapBinding>() {

    override fun onViewReady() {
        // intiView must run before initClick, because setting isChecked on a switch that already
        // has a listener would fire that listener and rewrite the stored flags during the restore.
        intiView()
        initClick()
        SystemUtil.setLocale(this)

        if (isNetworkAvailable()) {
            AdsConfig.loadBannerAll(this, this, mBinding.bannerAll)
        } else {
            // With no network, no ad is requested and the banner container's child views are
            // removed.
            mBinding.bannerAll.removeAllViews()
        }
        // The banner container is hidden while the keyboard is open and shown again when it
        // closes.
        KeyboardVisibilityEvent.setEventListener(
            this
        ) { isOpen ->
            if (isOpen) {
                mBinding.rlBanner.visibility = View.GONE
            } else {
                mBinding.rlBanner.visibility = View.
                VISIBLE
            }
        }

    }

    // The map type switches are mutually exclusive: checking one clears the others.
    private fun initClick() {
        with(mBinding) {
            switchNormalMap.setOnCheckedChangeListener { _, isChecked ->
                MyApp.setNormalMap(this@ViewMapActivity, isChecked)
                if (isChecked) {
                    switchHybridMap.isChecked = false
                    switchSatelliteMap.isChecked = false
                    switchTerrainMap.isChecked = false

                    MyApp.setHybridMap(this@ViewMapActivity, false)
                    MyApp.setSatelliteMap(this@ViewMapActivity, false)
                    MyApp.setTerrainMap(this@ViewMapActivity, false)
                }
            }

            switchHybridMap.setOnCheckedChangeListener { _, isChecked ->
                MyApp.setHybridMap(this@ViewMapActivity, isChecked)
                if (isChecked) {
                    switchNormalMap.isChecked = false
                    switchSatelliteMap.isChecked = false
                    switchTerrainMap.isChecked = false

                    MyApp.setNormalMap(this@ViewMapActivity, false)
                    MyApp.setSatelliteMap(this@ViewMapActivity, false)
                    MyApp.setTerrainMap(this@ViewMapActivity, false)
                }
            }

            switchSatelliteMap.setOnCheckedChangeListener { _, isChecked ->
                MyApp.setSatelliteMap(this@ViewMapActivity, isChecked)
                if (isChecked) {
                    switchNormalMap.isChecked = false
                    switchHybridMap.isChecked = false
                    switchTerrainMap.isChecked = false

                    MyApp.setNormalMap(this@ViewMapActivity, false)
                    MyApp.setHybridMap(this@ViewMapActivity, false)
                    MyApp.setTerrainMap(this@ViewMapActivity, false)
                }
            }

            switchTerrainMap.setOnCheckedChangeListener { _, isChecked ->
                MyApp.setTerrainMap(this@ViewMapActivity, isChecked)
                if (isChecked) {
                    switchNormalMap.isChecked = false
                    switchHybridMap.isChecked = false
                    switchSatelliteMap.isChecked = false

                    MyApp.setNormalMap(this@ViewMapActivity, false)
                    MyApp.setHybridMap(this@ViewMapActivity, false)
                    MyApp.setSatelliteMap(this@ViewMapActivity, false)
                }
            }
            imgBackView.setOnClickListener {
                backToPrevious()
            }
        }
    }

    private fun intiView() {
        with(mBinding) {
            val isNormalMapSelected = MyApp.getNormalMap(this@ViewMapActivity)
            val isHybridMapSelected = MyApp.getHybridMap(this@ViewMapActivity)
            val isSatelliteMapSelected = MyApp.getSatelliteMap(this@ViewMapActivity)
            val isTerrainMapSelected = MyApp.getTerrainMap(this@ViewMapActivity)

            // The stored values are shown as they are. If more than one flag is true, several
            // switches appear checked, because no listener is attached yet to clear the others.
            switchNormalMap.isChecked = isNormalMapSelected
            switchHybridMap.isChecked = isHybridMapSelected
            switchSatelliteMap.isChecked = isSatelliteMapSelected
            switchTerrainMap.isChecked = isTerrainMapSelected



        }
    }

    override fun getViewBinding(): ActivityViewMapBinding {
        return ActivityViewMapBinding.inflate(layoutInflater)
    }

    private fun backToPrevious() {
        // RESULT_OK is returned whether or not any switch changed.
        setResult(RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        backToPrevious()
        // This line still runs because finish() only schedules the close, so it logs the four
        // stored flags as they are when the screen is left.
        Log.d("abcnh", "1: ${MyApp.getNormalMap(this)} 2 : ${MyApp.getHybridMap(this)} 3 : ${MyApp.getSatelliteMap(this)} 4: ${MyApp.getTerrainMap(this)}")
    }
}
