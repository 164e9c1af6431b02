/*
 * Lists the zones held in the local database and routes each user action to a screen or a database
 * call. Item taps reopen CreateZoneActivity in update mode with the zone, delete taps go through a
 * confirmation dialog, and the add button opens an empty CreateZoneActivity only below the zone
 * limit. loadData rereads the whole list on every resume and after each delete, so edits made
 * elsewhere show up when the user returns.
 */
package com.draritia.gps.location.global

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.draritia.gps.location.global.adapter.ZoneAlertAdapter
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.databinding.ActivityZoneAlertBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.draritia.gps.location.global.util.showDeleteDialog

/**
 * The stored safe and danger zones; started with "message_key" from Home, Main and the zone guide.
 */
class ZoneAlertActivity : BaseActivity<ActivityZoneAlertBinding>() {
    /**
     * Built on first use, once the activity exists, since the adapter takes it as its context.
     */
    private val adapter: ZoneAlertAdapter by lazy { ZoneAlertAdapter(this) }

    override fun getViewBinding() = ActivityZoneAlertBinding.inflate(layoutInflater)

    override fun onViewReady() {
        SystemUtil.setLocale(this)
        adapter.viewBinderHelper = ViewBinderHelper()
        mBinding.rvZone.layoutManager = LinearLayoutManager(this)
        mBinding.rvZone.adapter = adapter
        adapter.onItemClicked = { zone ->
            val intent = Intent(this, CreateZoneActivity::class.java)
            intent.putExtra("is_update", true)
            intent.putExtra("zone_data", zone)
            startActivity(intent)
        }
        adapter.onItemDeleteClicked = { zone, _ ->
            showDeleteDialog({
                // Runs only when the dialog's confirm action fires; the reload afterwards drops
                // the row and updates the empty view.
                UserDatabase.getInstance(this)?.zoneDAO()?.delete(zone)
                CustomToast.customToast(getString(R.string.custom_toast_create_zone_Delete_success), this)
                loadData()
            })
        }
        mBinding.imgBackView.setOnSingleClickListener { finish() }
        mBinding.floatAddZoneAlert.setOnSingleClickListener {
            // A missing database counts as zero zones, so adding goes ahead; otherwise it stops
            // once the count reaches Common.MAX_ZONE_ADDED.
            if ((UserDatabase.getInstance(this)?.zoneDAO()?.getListZone()?.size ?: 0) < Common.MAX_ZONE_ADDED) {
                startActivity(Intent(this, CreateZoneActivity::class.java))
            } else {
                CustomToast.customToast(getString(R.string.custom_toast_zone_alert_limit, Common.MAX_ZONE_ADDED), this)
            }
        }
        mBinding.ivGuideZone.setOnSingleClickListener {
            startActivity(Intent(this, GuideCreateZoneActivity::class.java).putExtra("from_zone_alert", true))
        }
        AdsConfig.pushAdsToViewNativeAll(this, mBinding.frAds, SharePrefUtilsAds.is_load_native_zone)
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        // The DAO's list is shown in reverse order; a missing database gives an empty list, which
        // shows llNoZone.
        adapter.setData(UserDatabase.getInstance(this)?.zoneDAO()?.getListZone()?.reversed() ?: emptyList())
        mBinding.llNoZone.visibility = if (adapter.isListEmpty) View.VISIBLE else View.GONE
    }
}
