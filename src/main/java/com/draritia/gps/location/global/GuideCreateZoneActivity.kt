/*
 * Runs a two-page guide for creating a zone, with dot indicators and one button whose label and
 * action depend on the selected page. Entering the screen first records that the guide has been
 * shown. The page-change callback stores the selected page in positionViewPager, and the button's
 * click handler reads that value to decide whether to advance to the second page or leave the
 * guide. The from_zone_alert extra decides two things: whether the back arrow is visible, and
 * whether leaving the guide also opens ZoneAlertActivity.
 */
package com.draritia.gps.location.global

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.draritia.gps.location.global.adapter.GuideCreateZoneAdapter
import com.draritia.gps.location.global.databinding.ActivityGuideCreateZoneBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.SharePrefUtils
import kotlin.math.abs

@Suppress("DEPRECATION")
class GuideCreateZoneActivity : BaseActivity<ActivityGuideCreateZoneBinding>() {

    var guideCreateZoneAdapter: GuideCreateZoneAdapter? = null
    /**
     * Mirrors the page selected in the pager and is written only by onPageSelected; the click
     * handler for tvNext reads it.
     */
    private var positionViewPager = 0

    /**
     * Filled in onViewReady before initViewpager runs, so the page-1 label always has text.
     */
    var txtStart = ""
    /**
     * The true default never takes effect, because initViewpager overwrites this field with the
     * extra, and a missing extra gives false.
     */
    var fromZoneAlert: Boolean = true

    override fun onViewReady() {
        // txtStart has to be set before initViewpager, since the page-1 branch of the callback
        // uses it as the button text.
        txtStart = getString(R.string.Create_Zone)
        initViewpager()
        AdsConfig.loadBannerAll(this, this, mBinding.bannerAll)
    }

    override fun getViewBinding(): ActivityGuideCreateZoneBinding {
     return   ActivityGuideCreateZoneBinding.inflate(layoutInflater)
    }
    @Suppress("DEPRECATION")
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n", "WrongConstant")
    fun initViewpager() {
        SharePrefUtils.setKeyFirstGuideCreateZone(this)

        fromZoneAlert = intent.getBooleanExtra("from_zone_alert", false)

        if (fromZoneAlert) {
            mBinding.imgBackView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout, so the header does
            // not shift.
            mBinding.imgBackView.visibility = View.INVISIBLE

        }


        mBinding.imgBackView.setOnClickListener {

            finish()
        }

        guideCreateZoneAdapter = GuideCreateZoneAdapter(2, this)
        mBinding.viewPager2.adapter = guideCreateZoneAdapter

        // Turning off clipping lets the neighbouring page show beside the current one, and
        // offscreenPageLimit 2 keeps both pages created.
        mBinding.viewPager2.clipToPadding = false
        mBinding.viewPager2.clipChildren = false
        mBinding.viewPager2.offscreenPageLimit = 2
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, so over-scroll has to
        // be set on that child.
        mBinding.viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(100))
        // Shrink and fade pages as they move away from the centre
        compositePageTransformer.addTransformer { page, position ->
            val r = 1 - abs(position)
            // Example: at position 0 the page has scale 1 and alpha 1, at ±0.5 it has scale 0.9
            // and alpha 0.65, and at ±1 it has scale 0.8 and alpha 0.3.
            page.scaleY = 0.8f + r * 0.2f
            page.alpha = 1f - (abs(position) * 0.7f)
        }
        mBinding.viewPager2.setPageTransformer(compositePageTransformer)

        mBinding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                SystemUtil.setLocale(this@GuideCreateZoneActivity)
                when (position) {
                    0 -> {
                        mBinding.tvNext.setText(resources.getString(R.string.Next))
                        mBinding.view1.setImageResource(R.drawable.ic_dot_03_select)
                        mBinding.view2.setImageResource(R.drawable.ic_dot_03)
                        positionViewPager = 0
                    }

                    1 -> {
                        mBinding.tvNext.setText(txtStart)
                        mBinding.view1.setImageResource(R.drawable.ic_dot_03)
                        mBinding.view2.setImageResource(R.drawable.ic_dot_03_select)
                        positionViewPager = 1
                    }
                }
            }
        })
        mBinding.tvNext.setOnClickListener {
            // Any position other than 0 or 1 leaves the click with no effect.
            when (positionViewPager) {
                0 -> {
                    mBinding.viewPager2.currentItem = 1

                }

                1 -> {
                    gotoNextScreen()

                }
            }
        }
    }

    private fun gotoNextScreen() {
        // Both branches finish the guide, but only a launch without the from_zone_alert extra
        // opens ZoneAlertActivity first.
        if (fromZoneAlert) {
            finish()
        } else {
            startActivity(Intent(this@GuideCreateZoneActivity, ZoneAlertActivity::class.java))
            finish()
        }
    }


}
