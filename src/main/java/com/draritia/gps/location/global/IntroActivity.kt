/*
 * Runs a three-page onboarding pager with a native ad slot beneath it, then ensures a user record
 * exists and routes to the home or permission screen. Page changes drive the dot indicators and
 * call loadNativeIntro. That method shows an ad already held in AdsConfig for the page, or else
 * shows a shimmer placeholder and requests one by page index from introAdList. It also prefetches
 * the ad for the following page. The isLoadingIntro flag is shared by these paths to stop
 * overlapping requests. Leaving the pager goes through checkStartLogin, which writes a Firestore
 * user document first when no uid is stored, and then gotoPermissionOrHomeScreen.
 */
package com.draritia.gps.location.global

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.facebook.shimmer.ShimmerFrameLayout
import com.draritia.gps.location.global.adapter.MyViewPagerAdapter
import com.draritia.gps.location.global.databinding.ActivityIntroNewBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.SharePrefUtils
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.UserUidUtils
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.database.DatabaseReference
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class IntroActivity : BaseActivity<ActivityIntroNewBinding>() {

    private var myViewPagerAdapter: MyViewPagerAdapter? = null
    private var dots: Array<ImageView>? = null

    internal lateinit var layouts: IntArray
    private var mDatabase: DatabaseReference? = null

    /**
     * Each selected page updates the ad slot, the Next label and which of the three dots is
     * selected. Pages 0 and 1 also re-enable Next and Skip; page 2 leaves their enabled state as
     * it is.
     */
    var viewPagerPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {

                when (position) {
                    0 -> {
                        getMBinding().txtNext.setEnabled(true)
                        getMBinding().txtSkip.setEnabled(true)
                        // Per-page remote flag for the ad. When it is off the slot is made
                        // INVISIBLE, not GONE, so the layout keeps its space.
                        if (SharePrefUtilsAds.isShowAds(
                                this@IntroActivity,
                                SharePrefUtilsAds.is_load_native_intro1,
                                true
                            )
                        ) {
                            loadNativeIntro(0)
                        } else {
                            getMBinding().frAds.setVisibility(View.INVISIBLE)
                        }
                        getMBinding().txtNext.text = getString(R.string.activity_intro_next)
                        getMBinding().view1.setImageResource(R.drawable.ic_dot_select)
                        getMBinding().view2.setImageResource(R.drawable.ic_dot_not_select)
                        getMBinding().view3.setImageResource(R.drawable.ic_dot_not_select)
                    }
                    1 -> {
                        getMBinding().txtNext.setEnabled(true)
                        getMBinding().txtSkip.setEnabled(true)
                        if (SharePrefUtilsAds.isShowAds(
                                this@IntroActivity,
                                SharePrefUtilsAds.is_load_native_intro2,
                                true
                            )
                        ) {
                            loadNativeIntro(1)
                        } else {
                            getMBinding().frAds.setVisibility(View.INVISIBLE)
                        }
                        getMBinding().txtNext.text = getString(R.string.activity_intro_next)
                        getMBinding().view1.setImageResource(R.drawable.ic_dot_not_select)
                        getMBinding().view2.setImageResource(R.drawable.ic_dot_select)
                        getMBinding().view3.setImageResource(R.drawable.ic_dot_not_select)
                    }
                    2 -> {
                        if (SharePrefUtilsAds.isShowAds(
                                this@IntroActivity,
                                SharePrefUtilsAds.is_load_native_intro3,
                                true
                            )
                        ) {
                            loadNativeIntro(2)
                        } else {
                            getMBinding().frAds.setVisibility(View.INVISIBLE)
                        }
                        getMBinding().txtNext.text = getString(R.string.activity_intro_next)
                        getMBinding().view1.setImageResource(R.drawable.ic_dot_not_select)
                        getMBinding().view2.setImageResource(R.drawable.ic_dot_not_select)
                        getMBinding().view3.setImageResource(R.drawable.ic_dot_select)
                    }

                }

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * True while loadNativeIntro has a request in flight or is showing a cached ad. It is cleared
     * by the load callbacks or by pushViewAdsIntro, and a further loadNativeIntro call returns
     * early while it is set.
     */
    private var isLoadingIntro = false
    /**
     * Ad unit ids indexed by page position (0, 1, 2), filled in loadDataAndUI before the first
     * loadNativeIntro call, which reads it by position.
     */
    private val introAdList = mutableListOf<String>()
    /**
     * Prefetches the page-2 ad into AdsConfig.adNativeIntro2 so loadNativeIntro(1) can show it at
     * once. It is skipped when isCheckSub is true, consent forbids requests, the flag is off, or
     * an ad is already cached. A failure stores null, so a later call tries again.
     */
    private fun loadNativeIntro2() {
        if (AdsConfig.isCheckSub()) {
            return
        }
        if (!ConsentHelper.getInstance(this).canRequestAds()) {
            return
        }
        if (SharePrefUtilsAds.isShowAds(
                this,
                SharePrefUtilsAds.is_load_native_intro2,
                true
            ) && AdsConfig.adNativeIntro2 == null
        ){
            Log.e("TAG", "loadNativeLanguage: true")
            Admob.getInstance().loadNativeAd(this, getString(R.string.native_intro2), object :
                NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    AdsConfig.adNativeIntro2 = nativeAd
                }

                override fun onAdFailedToLoad() {
                    AdsConfig.adNativeIntro2 = null
                }
            })
        }
    }

    /**
     * Same prefetch for page 3 into AdsConfig.adNativeIntro3, with the cached-ad check nested
     * inside the flag check rather than combined with it.
     */
    private fun loadNativeIntro3() {
        if (AdsConfig.isCheckSub()) {
            return
        }
        if (!ConsentHelper.getInstance(this).canRequestAds()) {
            return
        }
        if (SharePrefUtilsAds.isShowAds(
                this,
                SharePrefUtilsAds.is_load_native_intro3,
                true
            )
        ) {
            Log.e("TAG", "loadNativeLanguage: true")
            if (AdsConfig.adNativeIntro3 == null) {
                Admob.getInstance().loadNativeAd(this, getString(R.string.native_intro3), object :
                    NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        AdsConfig.adNativeIntro3 = nativeAd
                    }

                    override fun onAdFailedToLoad() {
                        AdsConfig.adNativeIntro3 = null
                    }
                })
            }
        }
    }

    /**
     * Builds the pager and starts the first ad before applying the locale. It then publishes the
     * ad container through the static Common.frsAdsNative field.
     */
    override fun onViewReady() {
        loadDataAndUI()
        SystemUtil.setLocale(this)
        Common.frsAdsNative = getMBinding().frAds
    }

    override fun getViewBinding() = ActivityIntroNewBinding.inflate(layoutInflater)

    /**
     * Resets the ad id list on each call so positions stay 0 to 2, even if this runs again.
     */
    private fun loadDataAndUI() {
        introAdList.clear()
        introAdList.add(getString(R.string.native_intro1))
        introAdList.add(getString(R.string.native_intro2))
        introAdList.add(getString(R.string.native_intro3))
        if (SharePrefUtilsAds.isShowAds(
                this,
                SharePrefUtilsAds.is_load_native_intro1,
                true
            )
        ) {
            loadNativeIntro(0)
        } else {
            getMBinding().frAds.setVisibility(View.INVISIBLE)
        }
        // Both branches hide Skip, so the pager is normally left through Next on the last page.
        if (SharePrefUtils.isFirstTime(this)) {
            getMBinding().txtSkip.setVisibility(View.GONE)
        } else {
            getMBinding().txtSkip.setVisibility(View.GONE)
        }

        layouts = intArrayOf(
            R.layout.fragment_intro_1, R.layout.fragment_intro_2, R.layout.fragment_intro_3
        )

        myViewPagerAdapter = MyViewPagerAdapter(layouts)
        getMBinding().viewPager.clipToPadding = false
        getMBinding().viewPager.clipChildren = false
        // A limit of 3 with only three layouts keeps every intro page alive, so swiping back never
        // re-inflates a page.
        getMBinding().viewPager.offscreenPageLimit = 3
        getMBinding().viewPager.adapter = myViewPagerAdapter
        getMBinding().viewPager.addOnPageChangeListener(viewPagerPageChangeListener)
        val mBinding = getMBinding()
        // current is the one-based number of the visible page. From index 0 or 1 (current 1 or 2)
        // it advances one page. From index 2, current equals layouts.size (3), so it calls
        // checkStartLogin instead.
        mBinding.txtNext.setOnSingleClickListener {
            val current = mBinding.viewPager.currentItem + 1
            if (current == 1) {
                mBinding.viewPager.currentItem = mBinding.viewPager.currentItem + 1
            } else if (current == layouts.size) {
                checkStartLogin()
            } else {
                mBinding.viewPager.currentItem = mBinding.viewPager.currentItem + 1
            }
        }
        mBinding.txtSkip.setOnSingleClickListener {
            checkStartLogin()
        }
    }


    /**
     * A non-empty stored uid means an account already exists, so no Firestore write is needed.
     */
    internal fun checkStartLogin() {
        if (UserUidUtils.getUserUuid().length > 0) {
            Log.e("TAG", "checkStartLogin: check")
            gotoPermissionOrHomeScreen()
        } else {
            createAccount()
        }
    }

    /**
     * On the first page finishAffinity closes every activity in the task. On any later page Back
     * steps the pager one page back instead of leaving.
     */
    override fun onBackPressed() {
        if (getMBinding().viewPager.currentItem == 0) {
            finishAffinity()
        } else {
            getMBinding().viewPager.currentItem = getMBinding().viewPager.currentItem - 1
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun showLoading() {
        super.showLoading()
        getMBinding().frLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()
        getMBinding().frLoading.visibility = View.GONE
    }

    /**
     * Without a network connection it only shows a toast and stays on the intro, so the user can
     * press Next again.
     */
    private fun createAccount() {
        if (!isNetworkAvailable()) {
            CustomToast.customToast(
                getString(R.string.custom_toast_create_zone_No_internet), this
            )
            return
        }
        initUserFirebaseDB()
    }

    /**
     * Builds a user profile keyed by a newly generated uid, with placeholder values for location,
     * sharing and contact fields, and a random avatar.
     */
    private fun initUserFirebaseDB() {
        Log.e("TAG", "initUserFirebaseDB: check")
        val uuid = UserUidUtils.generateUserUuid(this)
        val user: MutableMap<String, Any> = HashMap()
        user["uid"] = uuid
        user["email"] = "$uuid@gmail.com"
        user["model"] = Build.MODEL
        user["share"] = "OFF"
        user["latitudes"] = "No"
        user["savedemails"] = "0"
        user["longitudes"] = "No"
        user["phone"] = ""
        user["username"] = ""
        user["avatar"] = Common.randomAvatar
        // set() writes the whole map to the document with that uid. Navigation happens only on
        // success. On failure a toast is shown and the intro stays open for a retry.
        Firebase.firestore.collection("users")
            .document(uuid)
            .set(user)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    UserUidUtils.setTrackingMyLocation("OFF")
                    gotoPermissionOrHomeScreen()
                } else {
                    CustomToast.customToast(
                        getString(R.string.custom_toast_add_track_Something_Wrong),
                        this
                    )
                }
            }
    }

    /**
     * Disabling Next and Skip stops a second tap from starting another navigation while this
     * activity finishes. setIntro records that the intro has been completed.
     */
    private fun gotoPermissionOrHomeScreen() {
        getMBinding().txtNext.isEnabled = false
        getMBinding().txtSkip.isEnabled = false
        SharePrefUtils.setIntro(this)
        if (isLocationPermissionGranted()) {
            startActivity(
                Intent(this, HomeActivity::class.java)
            )
        } else {
            startActivity(Intent(this, RequestPermissionActivity::class.java))
        }
        finish()
    }
    // ad
    fun loadNativeIntro(position: Int) {
        // Subscribed users (isCheckSub true) get the slot hidden and no request. When consent
        // forbids ads it returns without changing visibility.
        if (AdsConfig.isCheckSub()) {
            getMBinding().frAds.visibility = View.INVISIBLE
            return
        }
        if (!ConsentHelper.getInstance(this).canRequestAds()) {
            return
        }
        // The slot is shown before the network check, and the offline branch hides it again.
        getMBinding().frAds.visibility = View.VISIBLE
        if (isNetworkAvailable()) {
            // Only one request may run at a time. A page change during a load shows nothing new
            // for that page.
            if (isLoadingIntro) {
                return
            }
            isLoadingIntro = true
            // Each case first prefetches the next page's ad (page 2 triggers the home-screen ad).
            // It then shows the cached ad for this page and returns early if there is one, or
            // falls through to a live request.
            when (position) {
                0 -> {
                    loadNativeIntro2()
                    if (AdsConfig.adNativeIntro1 != null) {
                        pushViewAdsIntro(AdsConfig.adNativeIntro1)
                        return
                    }
                }
                1 -> {
                    loadNativeIntro3()
                    if (AdsConfig.adNativeIntro2 != null) {
                        pushViewAdsIntro(AdsConfig.adNativeIntro2)
                        return
                    }
                }
                2 -> {
                    AdsConfig.loadNativeHome(this)
                    if (AdsConfig.adNativeIntro3 != null) {
                        pushViewAdsIntro(AdsConfig.adNativeIntro3)
                        return
                    }
                }
            }
            // Placeholder shown in the slot until the live request below returns.
            val viewShimmer =
                LayoutInflater.from(this).inflate(
                    R.layout.ads_native_shimmer_language,
                    null
                ) as ShimmerFrameLayout
            getMBinding().frAds.removeAllViews()
            getMBinding().frAds.addView(viewShimmer)
            // The unit id comes from the page index; for example, position 1 uses introAdList[1],
            // the native_intro2 id. An ad loaded here is shown directly and is not stored in
            // AdsConfig.
            Admob.getInstance()
                .loadNativeAd(this, introAdList.get(position), object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        isLoadingIntro = false
                        pushViewAdsIntro(nativeAd)
                    }

                    override fun onAdFailedToLoad() {
                        isLoadingIntro = false
                        getMBinding().frAds.visibility = View.INVISIBLE
                    }
                })
        } else {
            getMBinding().frAds.visibility = View.INVISIBLE
        }
    }

    /**
     * Replaces the slot's contents with a freshly inflated NativeAdView and binds the ad to it. It
     * clears isLoadingIntro because the cached-ad path in loadNativeIntro set the flag and
     * returned without any callback. A null ad hides the slot.
     */
    fun pushViewAdsIntro(nativeAd: NativeAd?) {
        if (nativeAd != null) {
            val frameLayoutAds =
                LayoutInflater.from(this)
                    .inflate(
                        R.layout.native_language_2,
                        null
                    ) as NativeAdView
            getMBinding().frAds.removeAllViews()
            getMBinding().frAds.addView(frameLayoutAds)
            Admob.getInstance().pushAdsToViewCustom(nativeAd, frameLayoutAds)
            isLoadingIntro = false
        } else {
            getMBinding().frAds.visibility = View.INVISIBLE
        }
    }
}
