/*
 * Launch screen that, once a network connection is present, starts billing, fetches and activates
 * Firebase Remote Config, copies its ad flags and interval values into SharePrefUtilsAds, and
 * parses a JSON setting into Common. After a successful fetch it builds an InAppUpdate whose
 * listener moves on to initViewLayout, either directly or through AppPurchase's billing listener.
 * initViewLayout branches on AdsConfig.isCheckSub(): one branch goes through consent and a splash
 * interstitial load whose callback calls nextAction, and the other waits 2000 ms on the main
 * looper before calling nextAction. nextAction opens LanguageScreenActivity or takes the login
 * path, which reuses a stored user id or first writes a new users document to Firestore before
 * opening HomeActivity. The lifecycle callbacks forward to inAppUpdate and Admob, so inAppUpdate
 * and interCallback are shared state that stays null until its setup step has run.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import com.draritia.gps.location.global.databinding.ActivitySplashNewBinding
import com.draritia.gps.location.global.language.LanguageScreenActivity
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.InAppUpdate
import com.draritia.gps.location.global.util.InstallUpdatedListener
import com.draritia.gps.location.global.util.SharePrefUtils
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.UserUidUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.nlbn.ads.billing.AppPurchase
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper

@Suppress("DEPRECATION")
class SplashActivity : BaseActivity<ActivitySplashNewBinding>() {
    /**
     * Assigned only in initView; getAppSetting reads it, so it must run after initView, as it does
     * inside the fetch listener.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Created only after a successful Remote Config fetch; the lifecycle forwards use ?. because
     * it stays null before that point and for good if the fetch fails.
     */
    private var inAppUpdate: InAppUpdate? = null
    /**
     * Set only inside the consent callback of the non-subscribed branch, yet onResume passes it to
     * onCheckShowSplashWhenFail even while it is still null.
     */
    private var interCallback: AdCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launcher intent with ACTION_MAIN that reaches an instance which is not the task root
        // finishes it at once, so a launcher tap into an existing task does not stack a second
        // splash on top.
        if (!isTaskRoot) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                if (intent.action != null) {
                    if (intent.action == Intent.ACTION_MAIN) {
                        finish()
                    }
                }
            }
        }
    }


    override fun onViewReady() {
        // With no connection nothing is started and the screen just stays; nextAction repeats the
        // same check before navigating.
        if (haveNetworkConnection(this)) {
            Log.e("TAG", "onViewReady: 123")
            initView()
        }
    }


    /**
     * Stops early when AdsConfig.isCheckSub() is true or consent does not allow requests;
     * otherwise, if the stored is_load_native_language flag (default true) is on, the loaded ad is
     * kept in AdsConfig.adNativeLanguage, which is reset to null on failure.
     */
    private fun loadNativeLanguage() {
        if (AdsConfig.isCheckSub()) {
            return
        }
        if (!ConsentHelper.getInstance(this).canRequestAds()) {
            return
        }
        if (SharePrefUtilsAds.isShowAds(
                this,
                SharePrefUtilsAds.is_load_native_language,
                true
            )
        ) {
            Log.e("TAG", "loadNativeLanguage: true")
            Admob.getInstance().loadNativeAd(
                this,
                getString(R.string.native_language),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        AdsConfig.adNativeLanguage = nativeAd
                    }

                    override fun onAdFailedToLoad() {
                        AdsConfig.adNativeLanguage = null
                    }
                })
        }
    }

    private fun initView() {
        // Billing setup starts before the fetch; its state is read later through initBillingFinish
        // in onUpdateNextAction.
        initBilling()
        //Firebase Remote
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = BuildConfig.Minimum_Fetch
        }
        // getBoolean, getLong and getString fall back to the values from this XML resource when a
        // key has no fetched value.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Everything after this, including the ad flags, app settings, update check and
        // navigation, runs only when fetchAndActivate succeeds; on failure a log is the only
        // effect and the splash goes no further.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // loadNativeLanguage reads is_load_native_language from preferences before the
                // fresh value is stored below, so it acts on the value saved on an earlier run, or
                // on its default true the first time.
                loadNativeLanguage()
                // Each following call copies one Remote Config key into SharePrefUtilsAds under
                // the constant of the same name, booleans through setConfigAds and the three
                // time_inter values through setConfigAdsLong.
                Log.e("TAG", "onUpdateNextAction: 0")
                //Splash + Banner Collapse
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.config_splash,
                    remoteConfig.getBoolean("config_splash")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.switch_bannerCollapse_bannerDefault,
                    remoteConfig.getBoolean("switch_bannerCollapse_bannerDefault")
                )
                //Reload native inside
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.reload_all_native_inside,
                    remoteConfig.getBoolean("reload_all_native_inside")
                )

                //Native
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_native_language,
                    remoteConfig.getBoolean("is_load_native_language")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_native_intro1,
                    remoteConfig.getBoolean("is_load_native_intro1")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_native_intro2,
                    remoteConfig.getBoolean("is_load_native_intro2")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_native_intro3,
                    remoteConfig.getBoolean("is_load_native_intro3")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_native_home,
                    remoteConfig.getBoolean("is_load_native_home")
                )
                //Inter
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_inter_item,
                    remoteConfig.getBoolean("is_load_inter_item")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_inter_save,
                    remoteConfig.getBoolean("is_load_inter_save")
                )
                //Banner
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_banner,
                    remoteConfig.getBoolean("is_load_banner")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_banner_collapse,
                    remoteConfig.getBoolean("is_load_banner_collapse")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_native_add,
                    remoteConfig.getBoolean("is_load_native_add")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_native_location,
                    remoteConfig.getBoolean("is_load_native_location")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_native_share,
                    remoteConfig.getBoolean("is_load_native_share")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_native_account,
                    remoteConfig.getBoolean("is_load_native_account")
                )
                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_inter_guide,
                    remoteConfig.getBoolean("is_load_inter_guide")
                )


                SharePrefUtilsAds.setConfigAdsLong(
                    this,
                    SharePrefUtilsAds.time_inter_item,
                    remoteConfig.getLong("time_inter_item")
                )
                SharePrefUtilsAds.setConfigAdsLong(
                    this,
                    SharePrefUtilsAds.time_inter_guide,
                    remoteConfig.getLong("time_inter_guide")
                )
                SharePrefUtilsAds.setConfigAdsLong(
                    this,
                    SharePrefUtilsAds.time_inter_save,
                    remoteConfig.getLong("time_inter_save")
                )

                SharePrefUtilsAds.setConfigAds(
                    this,
                    SharePrefUtilsAds.is_load_native_zone,
                    remoteConfig.getBoolean("is_load_native_zone")
                )
                // Runs after all flags are stored and before the update check, so Common holds the
                // parsed settings by the time the splash moves on.
                getAppSetting()

                Log.e("TAG", "force_update: " + remoteConfig.getBoolean("force_update"))
                // force_update is the second argument; onUpdateNextAction continues the splash
                // flow and onUpdateCancel closes the activity.
                inAppUpdate = InAppUpdate(
                    this,
                    remoteConfig.getBoolean("force_update"),
                    object : InstallUpdatedListener {
                        override fun onUpdateNextAction() {
                            Log.e("TAG", "onUpdateNextAction: 5")
                            // When initBillingFinish is true, initViewLayout is passed to
                            // AppPurchase's billing listener with 5000 as the second argument;
                            // when false it is called straight away.
                            if (AppPurchase.getInstance().initBillingFinish) {
                                Log.e("TAG", "onUpdateNextAction: 1")
                                AppPurchase.getInstance().setBillingListener({
                                    initViewLayout()
                                }, 5000)
                            } else {
                                Log.e("TAG", "onUpdateNextAction: 2")
                                initViewLayout()
                            }
                        }

                        override fun onUpdateCancel() {
                            finish()
                        }
                    }
                )
            } else {
                Log.e("TAG", "onUpdateNextAction: 3")
            }
        }
    }

    /**
     * Both branches end in nextAction, and both first count the open, init UserUidUtils, apply the
     * saved locale and start the location service.
     */
    internal fun initViewLayout() {
        if (!AdsConfig.isCheckSub()) {
            MyApp.increaseCountOpenApp(this)
            UserUidUtils.init(this)
            SystemUtil.setLocale(baseContext)
            startLocationService()
            var mConsentHelper = ConsentHelper.getInstance(this)
            // Consent is reset when canLoadAndShowAds is false, before obtainConsentAndShow runs
            // its callback.
            if (!mConsentHelper.canLoadAndShowAds()) {
                mConsentHelper.reset()
            }
            mConsentHelper.obtainConsentAndShow(this) {
                // The same callback object is handed to onCheckShowSplashWhenFail in onResume, so
                // its onNextAction leads to nextAction from either path.
                interCallback = object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        nextAction()
                    }
                }
                Admob.getInstance().loadSplashInterAds2(
                    this,
                    getString(R.string.inter_splash),
                    2_000,
                    interCallback
                )
            }
        } else {
            // Subscribed path: app-resume handling is turned off and no splash ad is loaded; the
            // setup steps and navigation are delayed 2000 ms instead.
            AppOpenManager.getInstance().disableAppResume()
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    MyApp.increaseCountOpenApp(this)
                    UserUidUtils.init(this)
                    SystemUtil.setLocale(baseContext)
                    startLocationService()
                    nextAction()
                },
                2_000L
            )
        }
    }

    /**
     * Registers an empty in-app product list and three subscription ids, in the order yearly,
     * monthly, weekly, using the application context.
     */
    private fun initBilling() {
        val listInApp: MutableList<String> = ArrayList()
        val listSub: MutableList<String> = ArrayList()
        listSub.add(AdsConfig.sub_yearly)
        listSub.add(AdsConfig.sub_monthly)
        listSub.add(AdsConfig.sub_weekly)
        AppPurchase.getInstance().initBilling(application, listInApp, listSub)
    }

    /**
     * With no connection this does nothing and the splash stays open; otherwise a true isIntro
     * leads to startLogin and false to gotoIntroScreen, and finish() runs right after in both
     * cases. On the createAccount path finish() runs before the Firestore write completes, so
     * HomeActivity is started later from that listener.
     */
    fun nextAction() {

        if (haveNetworkConnection(this)) {
            if (SharePrefUtils.isIntro(this)) {
                startLogin()
            } else {
                gotoIntroScreen()
            }
            finish()
        }
    }

    /**
     * The super call is left out, so Back does not close the splash.
     */
    override fun onBackPressed() {
    }

    override fun onStop() {
        super.onStop()
        // Any Admob loading dialog is dismissed whenever the splash leaves the foreground.
        Admob.getInstance().dismissLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        inAppUpdate?.onResume()
        // On each resume the update flow is rechecked and Admob gets the current interCallback
        // with 1000 as its last argument.
        Admob.getInstance().onCheckShowSplashWhenFail(this, interCallback, 1000)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results reach inAppUpdate only once it exists.
        inAppUpdate?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getViewBinding(): ActivitySplashNewBinding {
        return ActivitySplashNewBinding.inflate(layoutInflater)
    }

    /**
     * Every branch starts LanguageScreenActivity, so isFirstTime and isFirstClick do not change
     * the destination.
     */
    private fun gotoIntroScreen() {
        if (SharePrefUtils.isFirstTime(this)) {
            if (SharePrefUtils.isFirstClick(this)) {
                startActivity(Intent(this, LanguageScreenActivity::class.java))
            } else {
                startActivity(Intent(this, LanguageScreenActivity::class.java))
            }
        } else {
            startActivity(Intent(this, LanguageScreenActivity::class.java))
        }
    }

    private fun getAppSetting() {
        val settingString = remoteConfig.getString("setting_app")
        val settingApp = Gson().fromJson(settingString, SettingApp::class.java)
        // Only runBackground equal to 1 sets isAppRunBackground to true; 0 or any other number
        // gives false.
        Common.isAppRunBackground = settingApp.runBackground == 1
        Common.MIN_TIME_GPS = settingApp.minTimeGps
        Common.MIN_DISTANCE_GPS = settingApp.minDistanceGps
        Common.ZONE_RADIUS = settingApp.maxZoneRadius
        Common.MAX_ZONE_ADDED = settingApp.maxZoneAdded
    }

    /**
     * Nothing starts without ACCESS_FINE_LOCATION, and no permission is requested here; on API 26
     * and higher startForegroundService is required, below it plain startService.
     */
    private fun startLocationService() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, LocationService::class.java))
            } else startService(Intent(this, LocationService::class.java))
        }
    }

    private fun startLogin() {
        Log.e("TAG", "slpash: startLogin")
        // A non-empty stored uuid goes straight to HomeActivity; an empty one leads to a new
        // account first.
        if (UserUidUtils.getUserUuid().isNotEmpty()) {
            gotoHomeScreen()
        } else createAccount()
    }

    private fun createAccount() {
        Log.e("TAG", "slpash: createAccount")
        val uid = UserUidUtils.generateUserUuid(this)
        val model = HashMap<String, String>()
        model["uid"] = uid
        model["email"] = uid + "@gmail.com"
        model["model"] = Build.MODEL
        model["share"] = "OFF"
        model["latitudes"] = "No"
        model["savedemails"] = "0"
        model["longitudes"] = "No"
        model["phone"] = ""
        model["username"] = ""


        // set replaces any document already at this id; success opens HomeActivity, and failure
        // only shows a toast with no retry.
        Firebase.firestore.collection("users").document(uid)
            .set(model)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    gotoHomeScreen()
                } else {
                    CustomToast.customToast(
                        getString(R.string.custom_toast_splash_Something_Wrong),
                        this
                    )
                }
            }
    }

    private fun gotoHomeScreen() {
        startActivity(Intent(this, HomeActivity::class.java))
    }
}
