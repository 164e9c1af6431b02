/*
 * Shows a fixed five-step home guide in a vertical list, with a banner ad when the network is
 * available. The back button may show the shared interstitial held in AdsConfig.inter_guide before
 * it finishes the activity. Otherwise it finishes at once. An interstitial is preloaded into that
 * shared field while the views are built, but only when none is held yet. After the ad flow ends,
 * the activity finishes and a new interstitial is requested for the next exit.
 */
package com.draritia.gps.location.global.ui.guidehome

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draritia.gps.location.global.BaseActivity
import com.draritia.gps.location.global.R
import com.draritia.gps.location.global.databinding.ActivityGuideHomeBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.ui.guide.GuideTrackingListAndMyCodeActivity
import com.draritia.gps.location.global.ui.guide.adapter.GuideTrackingListModel
import com.draritia.gps.location.global.ui.guidehome.adapter.GuideHomeAdapter
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper

class GuideHomeActivity : BaseActivity<ActivityGuideHomeBinding>() {
    /**
     * Assigned in initViews; accessing it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: GuideHomeAdapter
    override fun getViewBinding(): ActivityGuideHomeBinding {
        return ActivityGuideHomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewReady() {
        initViews()
        SystemUtil.setLocale(this)
    }


    private fun initViews() {
        loadBannerSetting()
        val activity = this@GuideHomeActivity
        adapter = GuideHomeAdapter(activity)
        adapter.setupData(listInstruct())
        mBinding.rcvGuide.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.rcvGuide.adapter = adapter
        // Leaving the guide may show an interstitial first when ads are allowed
        mBinding.imgBackView.setOnClickListener {
            // All three checks must pass: network present, isCheckSub false, and
            // SharePrefUtilsAds.checkShowInterGuide true; if any one fails, the else branch
            // finishes without an ad.
            if (isNetworkAvailable() && !AdsConfig.isCheckSub && SharePrefUtilsAds.checkShowInterGuide(
                    activity
                )
            ) {
                Admob.getInstance().showInterAds(activity, AdsConfig.inter_guide, object : AdCallback() {
                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        // Records, in epoch milliseconds, when the user closed the ad.
                        SharePrefUtilsAds.timeLastInterGuide = System.currentTimeMillis()
                    }

                    // The activity finishes first, then the next interstitial is requested, so a
                    // later exit can show an ad again.
                    override fun onNextAction() {
                        super.onNextAction()
                        activity.finish()
                        loadInterGuideHome()
                    }
                })
            } else {
                activity.finish()
            }
        }
        // Preloads only when nothing is cached, so a held ad is not replaced by a second request.
        if (AdsConfig.inter_guide == null) {
            loadInterGuideHome()
        }
    }

    /**
     * The guards run in order: subscription flag, ad consent, then the is_load_inter_guide
     * setting, which defaults to true. The first one that fails returns without any request. The
     * ad unit id comes from the R.string.inter_guide resource.
     */
    private fun loadInterGuideHome() {
        if (AdsConfig.isCheckSub)
            return
        if (!ConsentHelper.getInstance(this).canRequestAds())
            return
        if (SharePrefUtilsAds.isShowAds(this, SharePrefUtilsAds.is_load_inter_guide, true)) {
            Admob.getInstance().loadInterAds(this, resources.getString(R.string.inter_guide), object : AdCallback() {
                override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                    super.onInterstitialLoad(interstitialAd)
                    // The callback parameter is nullable, so this may store null, and the next
                    // initViews will then request again.
                    AdsConfig.inter_guide = interstitialAd
                }
            })
        }
    }

    /**
     * Same model type as the tracking guide, with five entries listed in display order.
     */
    private fun listInstruct(): MutableList<GuideTrackingListModel> {
        val list: MutableList<GuideTrackingListModel> = mutableListOf()
        list.add(GuideTrackingListModel(R.drawable.img_guide_home_1, R.string.txt_guide_home_1))
        list.add(GuideTrackingListModel(R.drawable.img_guide_home_2, R.string.txt_guide_home_2))
        list.add(GuideTrackingListModel(R.drawable.img_guide_home_3, R.string.txt_guide_home_3))
        list.add(GuideTrackingListModel(R.drawable.img_guide_home_4, R.string.txt_guide_home_4))
        list.add(GuideTrackingListModel(R.drawable.img_guide_home_5, R.string.txt_guide_home_5))
        return list
    }

    /**
     * With no network, the whole rlBannerList container is hidden instead of loading a banner.
     */
    private fun loadBannerSetting() {
        if (isNetworkAvailable()) {
            AdsConfig.loadBannerAll(this@GuideHomeActivity, this@GuideHomeActivity, mBinding.bannerAll)
        } else {
            mBinding.rlBannerList.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (!AdsConfig.isCheckSub) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(GuideTrackingListAndMyCodeActivity::class.java)
        }
    }
}
