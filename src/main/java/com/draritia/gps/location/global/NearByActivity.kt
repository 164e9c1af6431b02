/*
 * Shows a set of place categories, and each tap opens a Google Maps search for that category at
 * the coordinates held in lat and lng. onViewReady wires the taps, loads a native ad into frAds,
 * and then reads the location at once or asks for permission first. After fine location is
 * granted, onRequestPermissionsResult reads the location too. getMyLocatiton writes lat and lng,
 * sometimes later through a callback on the main executor, and openMap reads them. openMap
 * switches off AppOpenManager's app-resume handling for this activity, and onResume switches it
 * back on unless AdsConfig.isCheckSub is set.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.draritia.gps.location.global.databinding.ActivityLocationNearBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.nlbn.ads.util.AppOpenManager

/**
 * Opens a Google Maps search for a place category centred on the last known GPS fix, or a fresh
 * one when none is cached. lat and lng stay at 0.0 until a fix is read, so searches before that
 * are centred on 0,0.
 */
class NearByActivity : BaseActivity<ActivityLocationNearBinding>() {
    private var lat = 0.0
    private var lng = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewReady() {
        initView()

        Common.setFrsAdsNative(mBinding.frAds)
        SystemUtil.setLocale(this)

        // With permission already held, the location is read now; otherwise the read waits for the
        // permission callback.
        if (isLocationPermissionGranted()) {
            getMyLocatiton()
        } else {
            requestLocationPermission2()
        }
        AdsConfig.pushAdsToViewNativeAll(
            this,
            mBinding.frAds,
            SharePrefUtilsAds.is_load_native_location
        )
    }


    /**
     * REQUEST_CODE_PERMISSIONS is matched in onRequestPermissionsResult. The ad frame is hidden while the
     * system dialog is up, and the result handler makes it visible again.
     */
    private fun requestLocationPermission2() {
        val permission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // If fine location and FOREGROUND_SERVICE are both held, no dialog opens and no result
        // callback follows, so this path never reads the location.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.FOREGROUND_SERVICE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.FOREGROUND_SERVICE,
                    ),
                    REQUEST_CODE_PERMISSIONS
                )
                mBinding.frAds.visibility = View.GONE
            }
        } else {
            // All three permissions go in one request, so the result arrays hold one entry for
            // each, in this order.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.FOREGROUND_SERVICE
                ),
                REQUEST_CODE_PERMISSIONS
            )
            mBinding.frAds.visibility = View.GONE
        }

    }

    private fun initView() {

        with(mBinding) {
            // Each label is placed into the map URL's search path as it stands; "House+Yard" keeps
            // a plus sign between the two words.
            imgBackView.setOnSingleClickListener { onBackPressed() }
            ctBars.setOnSingleClickListener { openMap("Bars") }
            ctRestaurant.setOnSingleClickListener { openMap("Restaurant") }
            ctCoffee.setOnSingleClickListener { openMap("Coffee") }
            ctYard.setOnSingleClickListener { openMap("House+Yard") }
            ctAtm.setOnSingleClickListener { openMap("ATM") }
            ctSpa.setOnSingleClickListener { openMap("Spa") }
            ctCinema.setOnSingleClickListener { openMap("Cinema") }

        }


    }


    private fun getMyLocatiton() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // LocationManagerCompat answers isLocationEnabled on every API level. The cached GPS fix
        // is read; without one a fresh fix is requested.
        if (LocationManagerCompat.isLocationEnabled(locationManager) && locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        ) {

            val locationOld = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            // A null fix leaves the previous coordinates unchanged until the fresh fix arrives.
            locationOld?.let {
                lng = locationOld.longitude
                lat = locationOld.latitude
            }
            // The callback runs on the main executor, the same thread as openMap, so it can
            // overwrite lat and lng between taps. A null result leaves them unchanged, and the
            // null cancellation signal means the request cannot be cancelled.
            if (locationOld == null) LocationManagerCompat.getCurrentLocation(
                locationManager, LocationManager.GPS_PROVIDER, null, ContextCompat.getMainExecutor(this)
            ) { it?.let { lng = it.longitude; lat = it.latitude } }

        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            mBinding.frAds.visibility = View.VISIBLE

            // A denied result is negative (PERMISSION_DENIED is -1, GRANTED is 0). For example,
            // results [-1, -1, 0] for [FINE, COARSE, FOREGROUND_SERVICE] show the denied toast and
            // return at the first entry, so the later entries get no toast.
            for (i in permissions.indices) {
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION, true)) {
                    if (grantResults[i] < 0) {
                        CustomToast.customToast(
                            getString(R.string.custom_toast_near_by_denied_Access),
                            applicationContext
                        )
                        return
                    }
                    CustomToast.customToast(
                        getString(R.string.custom_toast_near_by_allowed_Access),
                        applicationContext
                    )
                    // The location is read again after the grant, because the read in onViewReady
                    // was skipped.
                    getMyLocatiton()
                } else if (permissions[i].equals(Manifest.permission.FOREGROUND_SERVICE, true)
                    && grantResults[i] >= 0
                ) {
                    CustomToast.customToast(
                        getString(R.string.custom_toast_near_by_allowed_Foreground_Service),
                        applicationContext
                    )
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // When isCheckSub is set, ad views are removed each time the screen resumes instead of
        // enabling app-resume.
        if (!AdsConfig.isCheckSub) {
            AppOpenManager.getInstance()
                .enableAppResumeWithActivity(NearByActivity::class.java)
        } else {
            mBinding.frAds.removeAllViews()
        }
    }

    private fun openMap(address: String) {
        try {
            // For "ATM" at lat 10.5 and lng 106.7, this gives
            // ".../maps/search/ATM/@10.5,106.7,16z/...", which centres the search there at zoom
            // 16.
            val uri =
                "https://www.google.com/maps/search/$address/@$lat,$lng,16z/data=!3m1!4b1"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // Pinning the Maps activity means that, without the Maps app, startActivity throws
            // ActivityNotFoundException; it is caught, and nothing opens.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        // This runs whether or not Maps started, so returning here does not trigger app-resume
        // handling until onResume turns it back on.
        AppOpenManager.getInstance().disableAppResumeWithActivity(NearByActivity::class.java)

    }
    override fun getViewBinding(): ActivityLocationNearBinding = ActivityLocationNearBinding.inflate(layoutInflater)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
     }
}
