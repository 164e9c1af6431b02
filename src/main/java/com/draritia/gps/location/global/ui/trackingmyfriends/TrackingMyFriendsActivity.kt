/*
 * Hosts a two-page pager whose swiping is turned off, and keeps its two tab buttons styled to
 * match the page being shown. The page changes only through tab clicks or a local "move2"
 * broadcast. Each change fires onPageSelected, which restyles the tabs. The receiver is registered
 * in onCreate and removed in onDestroy. The "message_key" extra is read into receivedMessage
 * before the lazy adapter is first used, so the second page receives it.
 */
package com.draritia.gps.location.global.ui.trackingmyfriends

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.draritia.gps.location.global.AddTrackActivity
import com.draritia.gps.location.global.BaseActivity
import com.draritia.gps.location.global.R
import com.draritia.gps.location.global.databinding.ActivityTrackingMyFriendsBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Constants
import com.draritia.gps.location.global.util.logEvent
import com.draritia.gps.location.global.util.onPageSelected
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.nlbn.ads.util.AppOpenManager
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class TrackingMyFriendsActivity : BaseActivity<ActivityTrackingMyFriendsBinding>() {

    /**
     * Built on first access, which is in initView after receivedMessage is set; touching it
     * earlier would give the adapter the empty default.
     */
    private val pagerAdapter: TrackingMyFriendsPagerAdapter by lazy {
        TrackingMyFriendsPagerAdapter(supportFragmentManager, lifecycle, receivedMessage)
    }

    override fun getViewBinding(): ActivityTrackingMyFriendsBinding =
        ActivityTrackingMyFriendsBinding.inflate(layoutInflater)
    var receivedMessage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, IntentFilter("move2"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onViewReady() {
        initView()
        SystemUtil.setLocale(this)
    }

    private fun initView() {
        // A missing extra gives null, which Kotlin's toString turns into the text "null", not an
        // empty string.
        receivedMessage = intent.getStringExtra("message_key").toString()

        KeyboardVisibilityEvent.setEventListener(
            this
        ) { }

        with(mBinding) {
            imgBackView.setOnSingleClickListener{
                finish()
            }

            vpContainer.adapter = pagerAdapter
            // With swiping off, the page moves only through the tab clicks below and the broadcast
            // receiver.
            vpContainer.isUserInputEnabled = false

            // Runs for every page change, whatever caused it, so the styling follows page 0 versus
            // any other page.
            vpContainer.onPageSelected {
                if(it == 0) setTabTrackingMyFriends(true)
                else setTabTrackingMyFriends(false)
            }

            tabFav.setOnSingleClickListener {
                setTabTrackingMyFriends(true)
                vpContainer.currentItem = 0
            }

            tabFile.setOnSingleClickListener {
                setTabTrackingMyFriends(false)
                vpContainer.currentItem = 1
            }

            ivAddTrackingUserList.setOnSingleClickListener {
                baseContext.logEvent(Constants.add_account)
                val intent = Intent(baseContext, AddTrackActivity::class.java)
                intent.putExtra("message_key", "click_add_btn")
                startActivity(intent)
            }
        }


    }

    /**
     * true highlights tabFav with white text and the selected background, matching page 0; false
     * highlights tabFile instead, matching page 1.
     */
    private fun setTabTrackingMyFriends(isTabMyFriends: Boolean) {
        if(isTabMyFriends){
            mBinding.tvTabFile.setTextColor(getColor(R.color.color_939393))
            mBinding.tvTabFav.setTextColor(getColor(R.color.white))
            mBinding.tabFav.setBackgroundResource(R.drawable.bg_select_tab)
            mBinding.tabFile.setBackgroundResource(R.drawable.bg_un_select_tab)
        }else{
            mBinding.tvTabFile.setTextColor(getColor(R.color.white))
            mBinding.tvTabFav.setTextColor(getColor(R.color.color_939393))
            mBinding.tabFav.setBackgroundResource(R.drawable.bg_un_select_tab)
            mBinding.tabFile.setBackgroundResource(R.drawable.bg_select_tab)
        }
    }

    /**
     * Any "move2" intent, whatever its extras, moves the pager to page 1.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Switch to the tracking list page
            mBinding.vpContainer.currentItem = 1
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before sending, so each time it is set only one load request goes
        // out, to the page on screen: "loadNativeShareMyLocation" for page 0, "loadNativeAccount"
        // for page 1.
        if (checkLoadAllNativeInside) {
            checkLoadAllNativeInside = false
            if (mBinding.vpContainer.currentItem == 0) {
                val intent = Intent("loadNativeShareMyLocation")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            } else {
                val intent = Intent("loadNativeAccount")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
        }
        // Checked on every resume, whatever the flag above held; app-resume handling is enabled
        // for this activity only while AdsConfig.isCheckSub is false.
        if (!AdsConfig.isCheckSub) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(
                TrackingMyFriendsActivity::class.java
            )
        }
    }
}
