/*
 * Sets up the process at start. It keeps its own instance, excludes five screens from the resume
 * ad, starts AppsFlyer with its key resource, initializes the user id helper and starts Remote
 * Config. The overrides answer the ad base class: resume ads are on with the given unit id, Adjust
 * tracking is off, the build is not marked as debug and there is no test device list.
 */
package com.draritia.gps.location.global

import com.draritia.gps.location.global.util.UserUidUtils
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.nlbn.ads.util.AdsApplication
import com.nlbn.ads.util.AppFlyer
import com.nlbn.ads.util.AppOpenManager

class Application : AdsApplication() {
    private var mInstance: Application? = null
    private var mDatabase: FirebaseDatabase? = null

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        // Each screen listed here is excluded from the app-open ad shown on resume.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(RequestPermissionActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(PremiumActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(PremiumSuccessActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(AddTrackActivity::class.java)
        AppFlyer.getInstance().initAppFlyer(this, getString(R.string.appsflyer), true)
        UserUidUtils.init(this)
        initRemoteConfig()
    }

    override fun enableAdsResume(): Boolean {
        return true
    }

    override fun getResumeAdId(): String {
        return getString(R.string.app_open_on_resume)
    }


    override fun enableAdjustTracking(): Boolean {
        return false
    }

    override fun getAdjustToken(): String? {
        return null
    }
    override fun buildDebug(): Boolean {
        return false
    }

    override fun getListTestDeviceId(): MutableList<String>? {
        return null
    }
    /**
     * Applies the minimum fetch interval from the build config, sets in-app defaults from the XML
     * resource, then fetches and activates. The result is not awaited, so values read before it
     * completes come from the defaults or an earlier activation.
     */
    fun initRemoteConfig(){

        val minimumFetchInterval = BuildConfig.Minimum_Fetch
        val mRemoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchInterval)
            .build()
        mRemoteConfig.setConfigSettingsAsync(configSettings)

        mRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        mRemoteConfig.fetchAndActivate()
    }
}
