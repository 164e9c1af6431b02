/*
 * Gates and caches ads. Every load or show path first checks, through isCheckSub, that no purchase
 * is active. It also checks that consent allows ad requests and, for native ads, that a network is
 * present, then calls the Admob wrapper. Load methods preload native ads into shared nullable
 * fields, and the matching push methods take them, falling back to a direct load when the field is
 * empty. Impression callbacks clear the cached ad so it is not bound twice, and the home slot then
 * starts its own reload. Banner methods pass BannerPlugin a refresh interval read from remote
 * config.
 */
package com.draritia.gps.location.global.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritia.gps.location.global.R
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.billing.AppPurchase
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

object AdsConfig {
    /**
     * Cached home native ad, written by loadNativeHome and read by pushAdsToViewNativeHome; null
     * means nothing is ready to show.
     */
    var adNativeHome : NativeAd? = null
    /**
     * Cached general native ad, filled by loadNativeAll and read by pushAdsToViewNativeAll, then
     * cleared on failure or impression.
     */
    var adNativeAll : NativeAd? = null
    var adNativeIntro1 : NativeAd? = null
    var adNativeIntro2 : NativeAd? = null
    var adNativeIntro3 : NativeAd? = null
    var adNativeLanguage : NativeAd? = null

    var inter_guide: InterstitialAd? = null
    var inter_item: InterstitialAd? = null
    var inter_save: InterstitialAd? = null
    var reload_all_native_inside :Boolean = false

    var sub_yearly ="sub_yearly"
    var sub_monthly ="sub_monthly"
    var sub_weekly ="sub_weekly"
    var isBannerCollapse = true

    var config_splash = true

    var is_load_inter_guide    = true
    var is_load_inter_item    = true
    var is_load_inter_save    = true


    var is_load_native_add = true
    var is_load_native_home = true
    var is_load_native_intro1 = true
    var is_load_native_intro2 = true
    var is_load_native_intro3 = true
    var is_load_native_language = true
    var is_load_native_location = true


    /**
     * Each call starts a new request even when adNativeAll already holds an ad, and a successful
     * load overwrites the cached one.
     */
    fun  loadNativeAll (context: Context) {
        if (!isCheckSub() && haveNetworkConnection(context) && ConsentHelper.getInstance(context).canRequestAds()
        ) {
            Admob.getInstance().loadNativeAd(context, context.getString(R.string.native_all), object : NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    adNativeAll = nativeAd
                }
                override fun onAdFailedToLoad() {
                    adNativeAll = null
                }
                override fun onAdImpression() {
                    super.onAdImpression()
                    // Dropping the ad after its impression makes the next push request a fresh ad
                    // instead of binding one that was already shown.
                    adNativeAll = null
                }

            })

        }
    }



    /**
     * The key names the preference that SharePrefUtilsAds.isShowAds checks, with true as the
     * default, so each screen can turn its slot off. A cached ad is bound at once; otherwise a new
     * ad is loaded and bound straight into the view.
     */
    fun  pushAdsToViewNativeAll (context: Context, viewGroup: ViewGroup, key:String) {
        if (!isCheckSub() && haveNetworkConnection(context) && ConsentHelper.getInstance(context).canRequestAds() && SharePrefUtilsAds.isShowAds(context,key,true)){
            if (adNativeAll != null){
                Log.e("TAG", "pushAdsToViewNativeAll: 1" )

                val adView =
                    LayoutInflater.from(context).inflate(R.layout.ads_native_inside, null) as NativeAdView
                // Clearing first keeps repeated calls from stacking several ad views in the same
                // container.
                viewGroup.removeAllViews()
                viewGroup.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(adNativeAll,adView)

            }else{
                Log.e("TAG", "pushAdsToViewNativeAll: 2" )


                Admob.getInstance().loadNativeAd(context, context.getString(R.string.native_all), object : NativeCallback() {
                    // The freshly loaded ad goes only into this view and is not stored in
                    // adNativeAll, so a later push loads again unless loadNativeAll has filled the
                    // cache.
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        val adView =
                            LayoutInflater.from(context).inflate(R.layout.ads_native_inside, null) as NativeAdView
                        viewGroup.removeAllViews()
                        viewGroup.addView(adView)
                        Admob.getInstance().pushAdsToViewCustom(nativeAd,adView)
                    }
                    override fun onAdFailedToLoad() {
                        viewGroup.removeAllViews()
                        adNativeAll = null
                    }
                    override fun onAdImpression() {
                        super.onAdImpression()
                        adNativeAll = null

                    }

                })


            }


        }else{
            // When ads are off, the slot is emptied but its visibility is left as it was.
            viewGroup.removeAllViews()

        }

    }

    /**
     * The adNativeHome == null check skips the request while an ad is cached, but a second call
     * made before the first request returns still starts another load.
     */
    fun  loadNativeHome (context: Context) {

        if (!isCheckSub() && haveNetworkConnection(context) && ConsentHelper.getInstance(context).canRequestAds() && SharePrefUtilsAds.isShowAds(context,SharePrefUtilsAds.is_load_native_home,true)&& adNativeHome == null
        ){
            Admob.getInstance().loadNativeAd(context, context.getString(R.string.native_home), object : NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {

                    adNativeHome = nativeAd
                }

                override fun onAdFailedToLoad() {
                    adNativeHome = null
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    adNativeHome =null
                    // Once the cached ad is shown, a replacement is requested at once, so a
                    // following pushAdsToViewNativeHome can find a cached ad instead of loading
                    // inline.
                    loadNativeHome(context)
                }

            })

        }
    }


    fun  pushAdsToViewNativeHome (context: Context, viewGroup: ViewGroup) {
        if (!isCheckSub() && haveNetworkConnection(context) && ConsentHelper.getInstance(context).canRequestAds() && SharePrefUtilsAds.isShowAds(context,SharePrefUtilsAds.is_load_native_home,true)){
            // Only this branch makes the container visible; the else branch clears it without
            // hiding it.
            viewGroup.visibility=View.VISIBLE
            if (adNativeHome != null){
                Log.e(  "TAG", "pushAdsToViewNativeHome: 1" )
                val adView =
                    LayoutInflater.from(context).inflate(R.layout.ads_native_inside, null) as NativeAdView
                viewGroup.removeAllViews()
                viewGroup.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(adNativeHome,adView)


            }else{
                Log.e(  "TAG", "pushAdsToViewNativeHome: 2" )


                Admob.getInstance().loadNativeAd(context, context.getString(R.string.native_home), object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        val adView =
                            LayoutInflater.from(context).inflate(R.layout.ads_native_inside, null) as NativeAdView
                        viewGroup.removeAllViews()
                        viewGroup.addView(adView)
                        Admob.getInstance().pushAdsToViewCustom(nativeAd,adView)
                    }
                    override fun onAdFailedToLoad() {
                        Log.e(  "TAG", "pushAdsToViewNativeHome: 3" )
                        viewGroup.removeAllViews()
                        adNativeHome = null
                    }
                    override fun onAdImpression() {
                        Log.e(  "TAG", "pushAdsToViewNativeHome: 4" )
                        super.onAdImpression()
                        adNativeHome = null
                        // An ad loaded here also triggers the loadNativeHome reload chain after
                        // its impression.
                        loadNativeHome(context)
                    }

                })


            }


        }else{
            viewGroup.removeAllViews()

        }

    }


    /**
     * The banner goes into the views with ids banner_all and shimmer found in activity, not into
     * viewGroup. viewGroup is only cleared when consent, purchase state or the is_load_banner
     * preference turns banners off. No network check is made here.
     */
    fun  loadBannerAll(context: Context, activity: Activity, viewGroup: ViewGroup ) {
        if (ConsentHelper.getInstance(context).canRequestAds() && !isCheckSub()){
            if (SharePrefUtilsAds.isShowAds(context,SharePrefUtilsAds.is_load_banner,true)){
                var config = BannerPlugin.Config()
                config.defaultAdUnitId = context.getString(R.string.banner)
                config.defaultBannerType = BannerPlugin.BannerType.Adaptive
                // Refresh seconds come from the remote config key cb_fetch_interval; toInt keeps
                // only the low 32 bits of the Long, so a value outside Int range wraps.
                config.defaultRefreshRateSec = FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()

                Admob.getInstance().loadBannerPlugin(activity,  activity.findViewById(R.id.banner_all), activity.findViewById(R.id.shimmer),config)
            }else{
                viewGroup.removeAllViews()
            }


        }else{
            viewGroup.removeAllViews()
        }

    }





    fun  loadBannerCollapse(context: Context, activity: Activity, viewGroup: ViewGroup ) {
        if (ConsentHelper.getInstance(context).canRequestAds() && !isCheckSub()){
            if (SharePrefUtilsAds.isShowAds(context,SharePrefUtilsAds.is_load_banner_collapse,true)){
                var config = BannerPlugin.Config()
                config.defaultAdUnitId = context.getString(R.string.banner_collapse)
                config.defaultBannerType = BannerPlugin.BannerType.CollapsibleBottom
                config.defaultRefreshRateSec = FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
                // The collapsible banner reuses the same remote value as its fetch interval, so
                // both timers follow one setting.
                config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec

                Admob.getInstance().loadBannerPlugin(activity,  activity.findViewById(R.id.banner_all), activity.findViewById(R.id.shimmer),config)
            }else{
                viewGroup.removeAllViews()
            }


        }else{
            viewGroup.removeAllViews()
        }

    }


        /**
         * True while AppPurchase reports a purchase; every ad path in this object treats true as
         * ads off.
         */
        fun isCheckSub () :Boolean {
        return AppPurchase.getInstance().isPurchased
    }
    /**
     * JvmName gives the getter its own JVM name, because the default getter name would clash with
     * the isCheckSub function above.
     */
    val isCheckSub: Boolean @JvmName("isCheckSubProperty") get() = isCheckSub()

    /**
     * Returns false for a null context. On Q and later, a network that reports only, say, a
     * Bluetooth transport yields false, since only cellular, Wi-Fi and ethernet count. A matching
     * transport does not prove internet access, because no validation capability is checked.
     */
    fun haveNetworkConnection(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below Q the NetworkInfo API is used, which counts any connected network regardless of
        // its transport.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) return true
        } else {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true
            }
        }
        return false
    }

}
