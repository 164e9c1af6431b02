/*
 * Shows a fixed three-step guide as a vertical RecyclerView list, with a back button that just
 * finishes the activity. When onViewReady runs, it first builds the banner and list, then calls
 * SystemUtil.setLocale. The banner area is filled only when the network is available; otherwise
 * its container is hidden. Every onResume re-enables the app-open ad on resume for this activity,
 * unless AdsConfig.isCheckSub is set.
 */
package com.draritia.gps.location.global.ui.guide

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draritia.gps.location.global.BaseActivity
import com.draritia.gps.location.global.R
import com.draritia.gps.location.global.databinding.ActivityGuideTrackingListAndMyCodeBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.ui.guide.adapter.GuideTrackingListAdapter
import com.draritia.gps.location.global.ui.guide.adapter.GuideTrackingListModel
import com.draritia.gps.location.global.util.AdsConfig
import com.nlbn.ads.util.AppOpenManager

class GuideTrackingListAndMyCodeActivity : BaseActivity<ActivityGuideTrackingListAndMyCodeBinding>() {
    /**
     * Assigned only in initViews; reading it before onViewReady has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: GuideTrackingListAdapter
    override fun getViewBinding(): ActivityGuideTrackingListAndMyCodeBinding {
        return ActivityGuideTrackingListAndMyCodeBinding.inflate(layoutInflater)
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
        val activity = this@GuideTrackingListAndMyCodeActivity
        adapter = GuideTrackingListAdapter(activity)
        // The data is set before the adapter is attached, so the first layout pass already sees
        // all three rows.
        adapter.setupData(listInstruct())
        mBinding.rcvGuide.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.rcvGuide.adapter = adapter
        mBinding.imgBackView.setOnClickListener {
            finish()
        }
    }

    /**
     * Returns resource ids only, pairing a drawable with a string for each step; list order is
     * display order, and the text is resolved later, at bind time.
     */
    private fun listInstruct(): MutableList<GuideTrackingListModel> {
        val list: MutableList<GuideTrackingListModel> = mutableListOf()
        list.add(GuideTrackingListModel(R.drawable.ic_guide_tracking_1, R.string.txt_guide_tracking_1))
        list.add(GuideTrackingListModel(R.drawable.ic_guide_tracking_2, R.string.txt_guide_tracking_2))
        list.add(GuideTrackingListModel(R.drawable.ic_guide_tracking_3, R.string.txt_guide_tracking_3))
        return list
    }

    /**
     * With no network, the whole rlBannerList container is set to GONE instead of being left as an
     * empty slot.
     */
    private fun loadBannerSetting() {
        if (isNetworkAvailable()) {
            AdsConfig.loadBannerAll(this@GuideTrackingListAndMyCodeActivity, this@GuideTrackingListAndMyCodeActivity, mBinding.bannerAll)
        } else {
            mBinding.rlBannerList.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // When isCheckSub is true, nothing is called here, so app-open ads are not re-enabled for
        // this screen.
        if (!AdsConfig.isCheckSub) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(GuideTrackingListAndMyCodeActivity::class.java)
        }
    }
}
