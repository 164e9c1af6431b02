/*
 * Lists alert history records from the local database and narrows them by name and date range.
 * onResume calls loadData, which reads the full list newest first, attaches the adapter and
 * rebinds the delete handler. The date pickers and the search button update the shared name,
 * startTime and endTime fields, then call filterData, which queries the DAO with all three.
 * onViewReady sets up the views and a banner ad that loads only with a network connection, and
 * hides the banner while the keyboard is open.
 */
package com.draritia.gps.location.global

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.draritia.gps.location.global.adapter.AlertHistoryAdapter
import com.draritia.gps.location.global.database.AlertHistoryEntity
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.databinding.ActivityAlertHistoryBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.getLastDayOfMonthFormatted
import com.draritia.gps.location.global.util.getTodayDate
import com.draritia.gps.location.global.util.hideKeyboard
import com.draritia.gps.location.global.util.showDatePicker
import com.draritia.gps.location.global.util.showDeleteDialog
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.draritia.gps.location.global.util.toDateFormat
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import java.util.Calendar

class AlertHistoryActivity :
    BaseActivity<ActivityAlertHistoryBinding>() {
    /**
     * Stays 0 until a From date is picked.
     */
    var startTime: Long = 0
    val adapter: AlertHistoryAdapter by lazy { AlertHistoryAdapter(this) }
    /**
     * Filled only when the search button is tapped, so typed text has no effect until then.
     */
    private var name = ""
    /**
     * Holds the moment the screen was created until a To date is picked.
     */
    var endTime = System.currentTimeMillis()
    /**
     * Runs the delayed banner display on the main thread.
     */
    var mainHandler: Handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewReady() {
        initView()
        SystemUtil.setLocale(this)
        if (isNetworkAvailable()) {
            AdsConfig.loadBannerAll(
                this,
                this, mBinding.bannerAll
            )
        } else {
            // Without a network connection, any views left in the banner container are cleared.
            mBinding.bannerAll.removeAllViews()
        }
        KeyboardVisibilityEvent.setEventListener(
            this
        ) { isOpen ->
            if (isOpen) {
                mBinding.rlBanner.visibility = View.GONE
            } else {
                // The banner disappears at once when the keyboard opens but returns only 100 ms
                // after it closes.
                mainHandler.postDelayed(
                    {
                        mBinding.rlBanner.visibility = View.VISIBLE
                    }, 100
                )

            }


        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the full, unfiltered list.
        loadData()
    }

    fun loadData() {


        var listData =
            UserDatabase.getInstance(this)?.alertHistoryDAO()?.getHistoryList()
        // If the database instance or DAO is null, the layout manager and adapter are not set here
        // and the list stays as it was.
        listData?.let {
            mBinding.rcv.layoutManager = LinearLayoutManager(this)
            mBinding.rcv.adapter = adapter
            if (it.isEmpty()) {
                adapter.setData(ArrayList())
            } else {
                // Reversed so the last rows returned come first: records A, B, C show as C, B, A.
                adapter.setData(it.reversed().toMutableList())
            }
        }

        // The handler is set again on each load. The position is the row in the adapter's current
        // list, and that row is removed at once before the full reload.
        adapter.onItemDeleteClicked = { item, position ->
            showDeleteDialog({
                // With no network, a toast is shown and the dialog action returns without
                // deleting.
                if (!isNetworkAvailable()) {
                    CustomToast.customToast(
                        getString(R.string.custom_toast_create_zone_No_internet),
                        this@AlertHistoryActivity
                    )
                    return@showDeleteDialog
                }
                UserDatabase.getInstance(baseContext)?.alertHistoryDAO()?.delete(item)
                CustomToast.customToast(
                    getString(R.string.custom_toast_create_zone_Delete_success),
                    this@AlertHistoryActivity
                )
                adapter.removeItem(position)
                // loadData rereads the unfiltered list, so any name or date filter in use is
                // dropped after a delete.
                loadData()
            })
        }
        // The search and date controls appear only when the stored list has items. A null result
        // also hides them.
        mBinding.ctSearch.isVisible = listData?.isNotEmpty() == true
        mBinding.ctDate.isVisible = listData?.isNotEmpty() == true
    }

    private fun checkEmptyLayout(data: MutableList<AlertHistoryEntity>?) {
        mBinding.llNoData.isVisible = data.isNullOrEmpty()
    }

    private fun initView() {
        // The labels start at today and at the month's last day, but startTime and endTime are not
        // taken from them.
        mBinding.tvFrom.text = getTodayDate()
        mBinding.tvTo.text = getLastDayOfMonthFormatted()
        mBinding.imgBackView.setOnSingleClickListener {
            onBackPressed()
        }
        mBinding.tvFrom.setOnSingleClickListener {
            // Example: picking a From date sets startTime 86,400,000 ms (24*60*60*1000) earlier.
            // The To date counts up to its last second.
            showDatePicker(this@AlertHistoryActivity, updateUI = {
                mBinding.tvFrom.text = it.timeInMillis.toDateFormat()
                // Start one day before the picked date
                startTime = it.timeInMillis - (24 * 60 * 60 * 1000)
                filterData()
            })
        }

        mBinding.tvTo.setOnSingleClickListener {
            // apply changes the picked Calendar itself, so the label is formatted from the
            // end-of-day time on the same date.
            showDatePicker(this@AlertHistoryActivity, updateUI = {
                endTime = it.apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59) }.timeInMillis
                mBinding.tvTo.text = it.timeInMillis.toDateFormat()
                filterData()
            })
        }
        mBinding.imgSearch.setOnSingleClickListener {
            hideKeyboard()
            name = mBinding.edtSearch.text.toString()
            // The filter always sends the current name with both stored bounds, so changing one
            // control keeps the other two.
            filterData()
        }
    }

    /**
     * Replaces the adapter contents with the filtered result in the order the DAO returns it,
     * without the reversal that loadData applies. A null result leaves the list unchanged.
     */
    fun filterData() {
        var filteredList =
            UserDatabase.getInstance(this@AlertHistoryActivity)?.alertHistoryDAO()
                ?.getHistoryFilter(name, startTime, endTime)
        filteredList?.let {
            adapter.setData(it)
        }
    }

    override fun getViewBinding(): ActivityAlertHistoryBinding {
        return ActivityAlertHistoryBinding.inflate(layoutInflater)
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
