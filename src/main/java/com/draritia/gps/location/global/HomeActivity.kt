/*
 * Runs the home screen: it wires the settings panel, the drawer menu and the feature tiles to
 * other screens, and it drives a star-rating dialog. Unless AdsConfig.isCheckSub is set, most
 * tiles can show an interstitial ad before they open their screen. onViewReady runs setup once the
 * view is bound, in this order: permission request, locale, ad container hookup, click wiring,
 * then consent followed by native ad loading. Permission results feed askForLocations, which
 * registers a one-shot GPS listener and keeps it in gpsListener so onDestroy can unregister it.
 * The rate dialog opens from the menus, from back presses on certain open counts, and from
 * onResume after MainActivity sets checkRate, while frAds is hidden for the dialog's lifetime.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.draritia.gps.location.global.databinding.ActivityHomeNewBinding
import com.draritia.gps.location.global.language.LanguageScreenActivity
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.ui.dialog.DialogGuideHome
import com.draritia.gps.location.global.ui.dialog.OnGuideClickListener
import com.draritia.gps.location.global.ui.guidehome.GuideHomeActivity
import com.draritia.gps.location.global.ui.trackingmyfriends.TrackingMyFriendsActivity
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.initLayout
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.draritia.gps.location.global.util.showToast
import com.draritia.gps.location.global.util.SharePrefUtils
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.UserUidUtils
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Implements OnGuideClickListener so the first-run guide dialog can call back into onClickImgNext.
 */
class HomeActivity : BaseActivity<ActivityHomeNewBinding>(), OnGuideClickListener {
    /**
     * Pushes isShowSetting onto the overlay's visibility; the flag alone does not change the view,
     * so every path that changes the flag calls this right after.
     */
    fun showHideSetting() {
        if (isShowSetting) {
            mBinding.layoutSetting.visibility = View.VISIBLE
        } else {
            mBinding.layoutSetting.visibility = View.GONE
        }
    }

    /**
     * Whether the settings overlay is open; only showHideSetting reads it to set visibility.
     */
    var isShowSetting = false
    /**
     * Set when the rate dialog opens from the settings panel, and cleared on every close path of
     * that dialog as well as by its dismiss listener.
     */
    var isShowDialogRate = false
    /**
     * Sent as the message_key extra every time the friends-tracking screen is opened from this
     * activity.
     */
    private val message: String = "from_home"

    //dialog rate
    private var reviewInfo: ReviewInfo? = null
    /**
     * Created inside showDialogRate only when the chosen rating is above 4, then used to request
     * and launch the review flow.
     */
    private var manager: ReviewManager? = null
    /**
     * Kept so onClickImgNext can dismiss the guide; stays null when the guide was already clicked
     * on an earlier launch.
     */
    private var dialogGuideHome: DialogGuideHome? = null
    /**
     * The one-shot GPS listener currently registered, or null; askForLocations replaces it and
     * onDestroy unregisters it.
     */
    private var gpsListener: LocationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until the guide has been clicked, the native ad container is hidden while the guide
        // dialog is up; onClickImgNext makes it visible again.
        if (!SharePrefUtils.isClickGuideHome(this)) {
            mBinding.frAds.visibility = View.GONE
            dialogGuideHome = DialogGuideHome(this)
            dialogGuideHome?.show(supportFragmentManager, "DialogGuideHome")
        }
    }

    override fun onViewReady() {
        // Permission is requested first, so the grant result can arrive while the rest of setup
        // and ad consent are in progress.
        requestLocationPermission2()
        SystemUtil.setLocale(this)
        // The shared container is published before the ads are pushed into mBinding.frAds, which
        // is the same view.
        Common.frsAdsNative = mBinding.frAds
        initView()
        getMyDataFirebase()
        // Subscribers skip consent and ad loading entirely; on both paths the first-time flag ends
        // up false.
        if (!AdsConfig.isCheckSub) {
            val consentHelper = ConsentHelper.getInstance(this)
            // If the stored consent state no longer lets ads load and show, it is reset before
            // consent is obtained again.
            if (!consentHelper.canLoadAndShowAds()) {
                consentHelper.reset()
            }
            consentHelper.obtainConsentAndShow(this) {
                // Ad work runs in lifecycleScope, so it is cancelled together with this activity.
                lifecycleScope.launch {
                    AdsConfig.pushAdsToViewNativeHome(this@HomeActivity, mBinding.frAds)
                    AdsConfig.loadNativeAll(this@HomeActivity)
                }
                // The flag is cleared inside the consent callback, so for non-subscribers it stays
                // set until that callback runs.
                SharePrefUtils.setFirstTime(this@HomeActivity, false)
            }
        } else {
            SharePrefUtils.setFirstTime(this@HomeActivity, false)
        }


    }

    override fun onDestroy() {
        stopLocationService()
        // Unregisters a GPS listener still waiting for its first fix; once the listener has
        // removed itself, this call has nothing left to remove.
        gpsListener?.let { (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it) }
        super.onDestroy()
    }

    /**
     * When fine location is missing, asks for fine location, coarse location and foreground
     * service in one request. Otherwise it asks for foreground service alone, and only if that is
     * not held. Results come back in onRequestPermissionsResult.
     */
    private fun requestLocationPermission2() {
        // ******************** Permission ***********************
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.FOREGROUND_SERVICE
                ), REQUEST_CODE_PERMISSIONS
            )
        } else {
            // Fine location is already granted here; if foreground service is also held, no
            // request is made and askForLocations is not reached from this path.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.FOREGROUND_SERVICE
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.FOREGROUND_SERVICE,
                    ), REQUEST_CODE_PERMISSIONS
                )

            }
        }
    }

    private fun getMyDataFirebase() {
        // True only when the stored value equals the exact string ON; any other value, including
        // null, gives false.
        Common.checkShare = UserUidUtils.getTrackingMyLocation() == "ON"
    }


    override fun getViewBinding(): ActivityHomeNewBinding =
        ActivityHomeNewBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        showHideSetting()
        // Opening the panel hides the rate row once the user has rated, and shows either the
        // subscribe row or the manage-subscription row, never both.
        mBinding.ivSetting.setOnClickListener {
            if (SharePrefUtils.isRated(this)) {
                mBinding.rlRate.visibility = View.GONE
            }
            if (AdsConfig.isCheckSub) {
                mBinding.rlSub.visibility = View.GONE
                mBinding.rlManageSub.visibility = View.VISIBLE
            } else {
                mBinding.rlSub.visibility = View.VISIBLE
                mBinding.rlManageSub.visibility = View.GONE
            }
            isShowSetting = true
            showHideSetting()
        }
        // An empty listener makes the overlay clickable, so taps on it are consumed and never
        // reach the views underneath.
        mBinding.layoutSetting.setOnClickListener { }
        mBinding.ivClose.setOnClickListener {
            isShowSetting = false
            showHideSetting()
        }
        mBinding.ivHelp.setOnClickListener {
            startActivity(Intent(this, GuideHomeActivity::class.java))
            isShowSetting = false
            showHideSetting()
        }
        mBinding.rlLanguage.setOnClickListener {
            showActivity(LanguageScreenActivity::class.java, bundleOf("WHERE" to "from_home_activity"))
            isShowSetting = false
            showHideSetting()
        }
        // Closes the panel first, then opens the dialog in non-back mode, where Not now only
        // dismisses it.
        mBinding.rlRate.setOnClickListener {
            isShowSetting = false
            showHideSetting()
            isShowDialogRate = true
            showDialogRate(false)
        }
        mBinding.rlShare.setOnClickListener {
            shareApp()
        }
        mBinding.rlPolicy.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/policy/"))
            startActivity(browserIntent)
            // Turns off the app-resume handling for this activity while the browser is in front;
            // onResume turns it back on for non-subscribers.
            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity::class.java)
            isShowSetting = false
            showHideSetting()
        }
        mBinding.ivSub.setOnClickListener {
            if (AdsConfig.isCheckSub) {
                startActivity(Intent(this, PremiumSuccessActivity::class.java))
            } else {
                startActivity(Intent(this, PremiumActivity::class.java))
            }
        }
        mBinding.rlSub.setOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
            isShowSetting = false
            showHideSetting()
        }
        mBinding.rlManageSub.setOnClickListener {
            startActivity(Intent(this, PremiumSuccessActivity::class.java))
            isShowSetting = false
            showHideSetting()
        }
        mBinding.apply {
            // Opens the tracker with no ad, then clears the cached interstitial. This forces
            // loadInter to request a fresh one, because it only loads when inter_item is null.
            llRealTimeTracker.setOnSingleClickListener {
                startActivity(Intent(this@HomeActivity, MainActivity::class.java))
                AdsConfig.inter_item = null
                loadInter()
            }

            // Follows the same pattern as the other gated tiles: subscribers go straight in.
            // Otherwise, when checkShowInterItem allows it, the interstitial is shown and
            // navigation waits for onNextAction; in every other case it navigates at once.
            llTrackingUserList.setOnSingleClickListener {
                if (AdsConfig.isCheckSub) {
                    val intent =
                        Intent(applicationContext, TrackingMyFriendsActivity::class.java)
                    intent.putExtra("message_key", message)
                    startActivity(intent)
                } else {
                    if (SharePrefUtilsAds.checkShowInterItem(this@HomeActivity)) {
                        Admob.getInstance().showInterAds(
                            this@HomeActivity,
                            AdsConfig.inter_item,
                            object : AdCallback() {
                                // Navigation happens in this callback rather than after
                                // showInterAds returns, so the screen opens only once the ad
                                // helper signals it.
                                override fun onNextAction() {
                                    super.onNextAction()
                                    val intent =
                                        Intent(applicationContext, TrackingMyFriendsActivity::class.java)
                                    intent.putExtra("message_key", message)
                                    startActivity(intent)
                                }
                            }
                        )
                    } else {
                        val intent =
                            Intent(applicationContext, TrackingMyFriendsActivity::class.java)
                        intent.putExtra("message_key", message)
                        startActivity(intent)
                    }
                }
            }

            // Non-subscribers are sent to the zone-creation guide until getKeyFirstGuideCreateZone
            // returns true, whether or not an ad was shown. Subscribers skip that check and go
            // straight to the zone screen.
            llZoneAlert.setOnSingleClickListener {
                if (AdsConfig.isCheckSub) {
                    val intent =
                        Intent(this@HomeActivity, ZoneAlertActivity::class.java)
                    intent.putExtra("message_key", "zone_alert_from_home")
                    startActivity(intent)
                } else {
                    if (SharePrefUtilsAds.checkShowInterItem(this@HomeActivity)) {
                        Admob.getInstance().showInterAds(
                            this@HomeActivity,
                            AdsConfig.inter_item,
                            object : AdCallback() {
                                override fun onNextAction() {
                                    super.onNextAction()
                                    if (SharePrefUtils.getKeyFirstGuideCreateZone(this@HomeActivity)) {
                                        val intent =
                                            Intent(this@HomeActivity, ZoneAlertActivity::class.java)
                                        intent.putExtra("message_key", "zone_alert_from_home")
                                        startActivity(intent)
                                    } else {
                                        startActivity(
                                            Intent(this@HomeActivity, GuideCreateZoneActivity::class.java)
                                        )
                                    }
                                }
                            }
                        )
                    } else {
                        if (SharePrefUtils.getKeyFirstGuideCreateZone(this@HomeActivity)) {
                            val intent =
                                Intent(this@HomeActivity, ZoneAlertActivity::class.java)
                            intent.putExtra(
                                "message_key",
                                "zone_alert_from_home"
                            )
                            startActivity(intent)
                        } else {
                            val intent = Intent(
                                this@HomeActivity,
                                GuideCreateZoneActivity::class.java
                            )
                            startActivity(intent)
                        }
                    }
                }
            }

            llLocationNearBy.setOnSingleClickListener {
                if (AdsConfig.isCheckSub) {
                    startActivity(Intent(this@HomeActivity, NearByActivity::class.java))
                } else {
                    if (SharePrefUtilsAds.checkShowInterItem(this@HomeActivity)) {
                        Admob.getInstance().showInterAds(
                            this@HomeActivity,
                            AdsConfig.inter_item,
                            object : AdCallback() {
                                override fun onNextAction() {
                                    super.onNextAction()
                                    startActivity(Intent(this@HomeActivity, NearByActivity::class.java))
                                }
                            }
                        )
                    } else {
                        startActivity(Intent(this@HomeActivity, NearByActivity::class.java))
                    }
                }
            }

            // Non-subscribers have a limited number of opens, counted in prefs, and the count is
            // raised before the ad decision. For example, counts 0 through 5 each pass and get
            // incremented, and at 6 the premium screen opens instead.
            llAlertNotify.setOnSingleClickListener {
                if (AdsConfig.isCheckSub) {
                    startActivity(Intent(this@HomeActivity, AlertHistoryActivity::class.java))
                } else {
                    Log.e(
                        "TAG",
                        "initView: home" + SharePrefUtils.getCountOpenNotifi(this@HomeActivity)
                    )
                    if (SharePrefUtils.getCountOpenNotifi(this@HomeActivity) > 5) {
                        startActivity(Intent(this@HomeActivity, PremiumActivity::class.java))
                    } else {
                        SharePrefUtils.increaseCountOpenNotifi(this@HomeActivity)
                        if (SharePrefUtilsAds.checkShowInterItem(this@HomeActivity)) {
                            Admob.getInstance().showInterAds(
                                this@HomeActivity,
                                AdsConfig.inter_item,
                                object : AdCallback() {
                                    override fun onNextAction() {
                                        super.onNextAction()
                                        startActivity(
                                            Intent(this@HomeActivity, AlertHistoryActivity::class.java)
                                        )
                                    }
                                }
                            )
                        } else {
                            startActivity(Intent(this@HomeActivity, AlertHistoryActivity::class.java))
                        }
                    }
                }
            }

            // handle menu
            drawerMenu.apply {

                languageLayout.setOnSingleClickListener {
                    showActivity(LanguageScreenActivity::class.java, bundleOf("WHERE" to "from_home_activity"))
                }

                rateUsLayout.setOnSingleClickListener {
                    // Unlike the settings row, this leaves isShowDialogRate unset, though the
                    // dismiss listener still clears it.
                    showDialogRate(false)
                }

                aboutLayout.setOnSingleClickListener {
                    startActivity(Intent(this@HomeActivity, AboutActivity::class.java))
                }

                privacyLayout.setOnSingleClickListener {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/policy/"))
                    startActivity(browserIntent)
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(HomeActivity::class.java)
                }
            }
            checkStatusDrawer()

        }

    }

    private fun checkStatusDrawer() {
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val context = this
        if (!SharePrefUtils.isRated(this)) {
            val backCount = SharePrefUtils.getCountOpenApp(context)
            Log.e("XXXXX", backCount.toString())
            if (backCount == 1 || backCount == 3 || backCount == 6) {
                showDialogRate(true)
            } else {
                SharePrefUtils.increaseCountOpenApp(context)
                finishAffinity()
            }
        } else {
            finishAffinity()
        }
    }

    /**
     * A checkBack of true means the dialog came from a back press, so each choice that ends it
     * closes every activity with finishAffinity instead of returning to home.
     */
    fun showDialogRate(checkBack: Boolean) {
        // The ad container is hidden while the dialog is up; the dismiss listener shows it again.
        mBinding.frAds.visibility = View.GONE
        val dialogRate = Dialog(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)
        dialogRate.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogRate.setContentView(dialogView)
        dialogRate.initLayout(this)
        // The dialog cannot be cancelled, so only the two buttons, or the review result, end it.
        dialogRate.setCancelable(false)
        val notnow = dialogView.findViewById<TextView>(R.id.tv_notnow)
        val btnRate = dialogView.findViewById<TextView>(R.id.btn_rate)
        val image = dialogView.findViewById<ImageView>(R.id.img_rate)
        val ratingBar = dialogView.findViewById<RatingBar>(R.id.rtb)
        // Tints layer index 1 of the bar's layered progress drawable white; the cast requires the
        // layout to supply a LayerDrawable.
        val stars = ratingBar.progressDrawable as LayerDrawable
        stars.getDrawable(1)
            .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        // Picks the face image for each whole-star value and shows Not now only at 0 stars. Any
        // other value, such as 5 or a half step like 2.5, falls through to the last branch.
        ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _: RatingBar?, _: Float, _: Boolean ->
                val rating = ratingBar.rating
                if (rating == 0f) {
                    Glide.with(dialogView).load(R.drawable.ic_star).into(image)
                    btnRate.text = getString(R.string.dialog_rate_Rate_us)
                    notnow.visibility = View.VISIBLE
                } else if (rating == 1f) {
                    Glide.with(dialogView).load(R.drawable.ic_star_1).into(image)
                    btnRate.text = getString(R.string.dialog_rate_Thank_you)
                    notnow.visibility = View.GONE
                } else if (rating == 2f) {
                    Glide.with(dialogView).load(R.drawable.ic_star_2).into(image)
                    btnRate.text = getString(R.string.dialog_rate_Thank_you)
                    notnow.visibility = View.GONE
                } else if (rating == 3f) {
                    Glide.with(dialogView).load(R.drawable.ic_star_3).into(image)
                    btnRate.text = getString(R.string.dialog_rate_Thank_you)
                    notnow.visibility = View.GONE
                } else if (rating == 4f) {
                    Glide.with(dialogView).load(R.drawable.ic_star_4).into(image)
                    btnRate.text = getString(R.string.dialog_rate_Thank_you)
                    notnow.visibility = View.GONE
                } else {
                    Glide.with(dialogView).load(R.drawable.ic_star_5).into(image)
                    btnRate.text = getString(R.string.dialog_rate_Thank_you)
                    notnow.visibility = View.GONE
                }
            }
        // In back mode the open count is raised before exiting, which moves the next back press
        // off the trigger values 1, 3 and 6.
        notnow.setOnClickListener {
            if (checkBack) {
                SharePrefUtils.increaseCountOpenApp(this)
                finishAffinity()
            } else {
                isShowDialogRate = false
                dialogRate.dismiss()
                // Dismissing here also fires the dismiss listener, which restores the ad
                // container.
                SharePrefUtils.setCountThemeAfterSplash(this)
            }
        }
        btnRate.setOnClickListener {
            // At 0 stars only a hint is shown. Ratings from 1 to 4 are stored locally with
            // forceRated and never reach the store. Ratings above 4 start the in-app review flow.
            if (ratingBar.rating == 0f) {
                this.showToast(getString(R.string.toast_home_feedback))
            } else if (ratingBar.rating <= 4f) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.rate_successful),
                    Toast.LENGTH_SHORT
                )
                    .show()
                SharePrefUtils.forceRated(this)
                if (checkBack) {
                    finishAffinity()
                } else {
                    isShowDialogRate = false
                    dialogRate.dismiss()
                }
            } else {
                // A successful request hands its ReviewInfo to launchReviewFlow. A failed request
                // ends the dialog or the app without marking the app rated.
                manager = ReviewManagerFactory.create(this)
                val request = manager?.requestReviewFlow() as Task<ReviewInfo>
                request.addOnCompleteListener { task: Task<ReviewInfo> ->
                    if (task.isSuccessful) {
                        reviewInfo = task.result
                        Log.e("ReviewInfo", "" + reviewInfo)
                        val flow = manager?.launchReviewFlow(this, reviewInfo!!) as Task<Void>
                        // Only a successful launch marks the app rated and ends the dialog or the
                        // app.
                        flow.addOnSuccessListener { _: Void? ->
                            SharePrefUtils.forceRated(this)
                            if (checkBack) {
                                finishAffinity()
                            } else {
                                isShowDialogRate = false
                                dialogRate.dismiss()
                            }
                        }
                    } else {
                        if (checkBack) {
                            finishAffinity()
                        } else {
                            isShowDialogRate = false
                            dialogRate.dismiss()
                        }
                    }
                }
            }
        }
        // Runs on every dismissal, including the dismiss calls above, so the flag and the ad
        // visibility are restored in one place.
        dialogRate.setOnDismissListener {
            isShowDialogRate = false
            mBinding.frAds.visibility = View.VISIBLE
        }
        dialogRate.show()
    }

    private fun shareApp() {
        // The store link is built from the running package name, so it matches whichever build is
        // installed.
        val content = "https://play.google.com/store/apps/details?id=" + applicationContext.packageName
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT, """
     ${getString(R.string.app_name)}
     $content
     """.trimIndent()
        )
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.home_activity_Share_App)
            )
        )
        // The chooser takes the user away from this screen, so app-resume handling is turned off
        // here just as it is for the policy link.
        AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity::class.java)

    }


    override fun onResume() {
        super.onResume()
        if (AdsConfig.isCheckSub) {
            // Subscribers have the native container emptied on every resume, which drops ads
            // inserted earlier.
            mBinding.frAds.removeAllViews()
        } else {
            if (checkLoadAllNativeInside) {
                // The flag is cleared before the launch, so later resumes do not reload. The two
                // loads then run at the same time, and awaitAll waits for both.
                checkLoadAllNativeInside = false
                lifecycleScope.launch {
                    awaitAll(
                        async { AdsConfig.pushAdsToViewNativeHome(this@HomeActivity, mBinding.frAds) },
                        async { AdsConfig.loadNativeAll(this@HomeActivity) }
                    )
                }
            }
            AppOpenManager.getInstance().enableAppResumeWithActivity(HomeActivity::class.java)
        }
        // MainActivity.checkRate is used once. For unrated users, a second open counter of 2, 5, 7
        // or 10 shows the dialog, and the early return leaves checkLanguage unchanged.
        if (MainActivity.checkRate) {
            MainActivity.checkRate = false
            if (!SharePrefUtils.isRated(this)) {
                val mainOpenCount = SharePrefUtils.getCountOpenApp2(this)
                if (mainOpenCount == 2 || mainOpenCount == 5 || mainOpenCount == 7 || mainOpenCount == 10) {
                    showDialogRate(false)
                    return
                }
            }
        }
        checkLanguage = false
    }

    fun loadInter() {
        // Loads the shared interstitial only for non-subscribers, only when none is cached, only
        // if consent allows ad requests, and only if the stored is_load_inter_item flag is on,
        // which defaults to true. Every gated tile then reads the ad from AdsConfig.inter_item.
        if (AdsConfig.isCheckSub) return
        if (AdsConfig.inter_item == null) {
            if (!ConsentHelper.getInstance(this).canRequestAds()) return
            if (SharePrefUtilsAds.isShowAds(
                    this,
                    SharePrefUtilsAds.is_load_inter_item,
                    true
                )
            ) {
                Admob.getInstance().loadInterAds(
                    this,
                    getString(R.string.inter_item),
                    object : AdCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            AdsConfig.inter_item = interstitialAd
                        }
                    }
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Each permission in the result is checked by name. A denied fine-location entry shows the
        // denied toast, turns off opening an activity after interstitials, and stops the loop.
        // Each granted fine-location or foreground-service entry shows its toast and calls
        // askForLocations, so a result granting both calls it twice and the second listener
        // replaces the first.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // REQUEST_CODE_PERMISSIONS is the request code used by requestLocationPermission2.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            for (i in permissions.indices) {
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION, true)) {
                    // PERMISSION_DENIED is -1 and PERMISSION_GRANTED is 0, so a negative value
                    // means denied.
                    if (grantResults[i] < 0) {
                        val text =
                            getString(R.string.custom_toast_near_by_denied_Access)
                        CustomToast.customToast(text, applicationContext)
                        Admob.getInstance().setOpenActivityAfterShowInterAds(false)
                        return
                    }
                    val text = getString(R.string.custom_toast_near_by_allowed_Access)
                    CustomToast.customToast(text, applicationContext)
                    askForLocations()
                } else if (permissions[i].equals(Manifest.permission.FOREGROUND_SERVICE, true) &&
                    grantResults[i] >= 0
                ) {
                    val text = getString(R.string.custom_toast_near_by_allowed_Foreground_Service)
                    CustomToast.customToast(text, applicationContext)
                    askForLocations()
                }
            }
        }
    }

    // get gps from location manager
    private fun askForLocations() {
        // A request is made only on API 28 and above, where isLocationEnabled exists, and only
        // when location and the GPS provider are both on; otherwise nothing is requested.
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // check if gps is currently on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) if (locationManager.isLocationEnabled && locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        ) {
            try {
                // With zero interval and zero distance, the first available GPS fix is delivered.
                // The listener then unregisters itself, making this a single-fix request. A
                // listener still waiting is replaced, and dropped at destroy.
                gpsListener?.let { locationManager.removeUpdates(it) }
                // This overload delivers callbacks on the calling thread's looper, which here is
                // the main thread that handles permission results.
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0L,
                    0f, object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            locationManager.removeUpdates(this)
                        }
                    }.also { gpsListener = it }
                )
            } catch (e: java.lang.Exception) {
                // Failures such as a SecurityException, when permission is revoked between the
                // check and the call, are printed and otherwise ignored.
                e.printStackTrace()
            }
        }
    }

    /**
     * Always attaches a bundle, an empty one when none is given, and sets checkLanguage before
     * launch; onResume of this activity clears the flag after the user returns.
     */
    private fun showActivity(activity: Class<*>, processData: Bundle? = null) {
        val intent = Intent(this, activity)
        intent.putExtras(processData ?: Bundle())
        checkLanguage = true
        startActivity(intent)
    }

    /**
     * Called by the guide dialog: it shows the ad container hidden in onCreate and dismisses the
     * guide, doing nothing to the guide if it was never created.
     */
    override fun onClickImgNext() {
        mBinding.frAds.visibility = View.VISIBLE
        dialogGuideHome?.dismiss()
    }

    companion object {
        /**
         * Shared across instances; it is true from a showActivity launch until this activity's
         * next onResume reaches its end.
         */
        var checkLanguage = false
    }
}
