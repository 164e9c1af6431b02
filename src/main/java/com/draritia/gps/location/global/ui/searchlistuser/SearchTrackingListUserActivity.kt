/*
 * Lists the tracked users stored in the local UserDatabase, with search, a tracking switch, edit
 * and add actions, and selection of one user. Each onResume, getAllUser reads the rows into
 * userlistDB, maps them to InforSaved entries in userList, then rebuilds the adapter in
 * initAdapter, which also attaches every adapter callback. The switch callback keeps the matching
 * entry and row in step by pin and writes the row back. Tapping an item reads the latest
 * coordinates and address from the Firestore document named by the pin, posts the entry on the
 * EventBus and closes the screen.
 */
package com.draritia.gps.location.global.ui.searchlistuser

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.draritia.gps.location.global.AddTrackActivity
import com.draritia.gps.location.global.BaseActivity
import com.draritia.gps.location.global.InforSaved
import com.draritia.gps.location.global.R
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.database.UserTracked
import com.draritia.gps.location.global.databinding.ActivitySearchTrackingUserListBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.ui.searchlistuser.adapter.SearchTrackedListUserAdapter
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Constants
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.logEvent
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.greenrobot.eventbus.EventBus

class SearchTrackingListUserActivity : BaseActivity<ActivitySearchTrackingUserListBinding>() {
    private var trackedUserAdapter: SearchTrackedListUserAdapter? = null
    /**
     * Database rows; the switch callback finds a row here by pinCode and writes it back.
     */
    private var userlistDB: MutableList<UserTracked> = mutableListOf()
    /**
     * Display entries built from userlistDB; passed to the adapter as both of its list arguments.
     */
    private var userList: MutableList<InforSaved> = mutableListOf()

    override fun getViewBinding(): ActivitySearchTrackingUserListBinding {
        return ActivitySearchTrackingUserListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewReady() {
        initView()
        SystemUtil.setLocale(this)
        // Hides the ad container while the soft keyboard is open and shows it again when the
        // keyboard closes, unless the list is empty, so the ad does not crowd the search field.
        KeyboardVisibilityEvent.setEventListener(
            this
        ) { isOpen ->
            if (isOpen) {
                mBinding.frAds.visibility = View.GONE
            } else if (trackedUserAdapter?.isEmptyList == false) {
                mBinding.frAds.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list matches the database each time the screen returns.
        getAllUser()
    }

    private fun initView() {
        with(mBinding) {
            btnSearch.setOnSingleClickListener {
                // Trimming with it <= ' ' drops spaces and control characters at both ends, so "
                // bob\n" filters on "bob".
                trackedUserAdapter?.filter?.filter(edtSearch.text.toString().trim { it <= ' ' })
            }
            edtSearch.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The second argument runs once filtering completes and shows the empty-state
                    // view when no items remain; the search button passes no such listener.
                    trackedUserAdapter?.filter?.filter(s.toString().trim { it <= ' ' }) { llNoDevice.isVisible = trackedUserAdapter?.itemCount == 0 }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

            imgBackView.setOnSingleClickListener {
                finish()
            }

            floatAddTrackingUserList.setOnSingleClickListener {
                baseContext.logEvent(Constants.add_account)
                val intent = Intent(baseContext, AddTrackActivity::class.java)
                // message_key tells AddTrackActivity which button opened it; the edit path sends
                // "click_edit_btn".
                intent.putExtra("message_key", "click_add_btn")
                startActivity(intent)
            }

        }

        initAdapter()

    }

    private fun initAdapter() {
        // Newest first by addedTime; lists with zero or one entry skip the sort.
        if (userList.size > 1) {
            userList.sortByDescending { it.addedTime }
        }
        // A new adapter is made on each call, so the callbacks below are attached again on every
        // reload.
        trackedUserAdapter = SearchTrackedListUserAdapter(this, userList, userList)
        mBinding.rvUserTracked.layoutManager = LinearLayoutManager(this)
        mBinding.rvUserTracked.adapter = trackedUserAdapter

        // The ad is shown and loaded only when the list has entries, the same check the keyboard
        // listener uses.
        if (trackedUserAdapter != null && !trackedUserAdapter!!.isEmptyList) {
            mBinding.frAds.visibility = View.VISIBLE
            AdsConfig.pushAdsToViewNativeAll(this, mBinding.frAds, SharePrefUtilsAds.is_load_native_account)
        } else {
            mBinding.frAds.visibility = View.GONE
        }
        // String?.equals returns false for null, so a missing extra or any value other than
        // "from_map" or "from_home" logs no edit event.
        val launchSource: String? = intent.getStringExtra("message_key")
        trackedUserAdapter?.onEditClicked = { inforSaved ->

            Log.d("TrackingUserListActivity", "initAdapter: $launchSource")
            if (launchSource.equals("from_map")) {
                baseContext.logEvent(Constants.edit_account2)
            }else if (launchSource.equals("from_home")){
                baseContext.logEvent(Constants.edit_account)
            }
            val intent = Intent(this, AddTrackActivity::class.java)
            intent.putExtra("message_key", "click_edit_btn")
            intent.putExtra("user_info", inforSaved)
            startActivity(intent)
        }

        // The switch state is stored as "Yes" or "No" on both the list item and the database row
        // with that pin. The row is written back before the item is refreshed.
        trackedUserAdapter?.onSwitchTracked = { pos, locatepin, checked ->
            val inforSaved = userList.first { it.getlocatepin() == locatepin }
            val userTracked = userlistDB.first { it.pinCode == locatepin }
            inforSaved.setchecked(if (!checked)"No" else "Yes")
            userTracked.checked = if (!checked)"No" else "Yes"

            val db = UserDatabase.getInstance(this)
            db?.let {
                // The row is written back only when getInstance returns a database.
                it.userDAO()?.updateUser(userTracked)
            }
            trackedUserAdapter?.update(pos, inforSaved)
        }
        // Loading stays visible until Firestore reports success or failure.
        trackedUserAdapter?.onItemClick = { inforSaved ->
            showLoading()
            val docId = inforSaved.getlocatepin().toString()
            val docRef = Firebase.firestore.collection("users").document(docId)
            docRef.get()
                .addOnSuccessListener { snapshot ->
                    hideLoading()
                    // toString on a null result gives the text "null", so a missing field or
                    // document stores "null" rather than null.
                    inforSaved.latitudes = snapshot?.getString("latitudes").toString()
                    inforSaved.longitudes = snapshot?.getString("longitudes").toString()
                    inforSaved.address = snapshot?.getString("address").toString()

                    // The updated entry is posted before finish, so the receiving screen gets the
                    // fresh coordinates.
                    EventBus.getDefault().post(inforSaved)
                    finish()
                }
                .addOnFailureListener {
                    hideLoading()
                    // On failure the entry stays unchanged and the screen stays open.
                    CustomToast.customToast(getString(R.string.custom_toast_add_track_Something_Wrong), this)
                }
        }
    }


    private fun getAllUser() {
        val db = UserDatabase.getInstance(this)
        // A null database or a null result makes this cast throw.
        userlistDB = db?.userDAO()?.getAllUser() as MutableList<UserTracked>
        userList.clear()
        for (i in 0 until userlistDB.size) {
            val userTracked = userlistDB[i]
            val user = InforSaved()

            user.setnickname(userTracked.name.toString())
            // Both uid and pin take the row's pinCode; the pin is the key used by the switch
            // callback, updateLocation and the Firestore document id.
            user.setlocateuid(userTracked.pinCode.toString())
            user.setlocatepin(userTracked.pinCode.toString())
            // The switch state is the text "Yes" or "No".
            user.setchecked(userTracked.checked.toString())
            user.setphone(userTracked.phone.toString())
            user.avatar = userTracked.photoUri.toString()

            userList.add(user)
        }
        // The adapter is rebuilt only after userList is refilled, so it shows the fresh, sorted
        // entries.
        initAdapter()
        if (userList.isNotEmpty()){
            trackingFriend()
        }

    }

    private fun trackingFriend() {
        for (i in 0 until userList.size) {
            // The index doubles as the adapter row to refresh.
            updateLocation(i, userList[i])
        }
    }

    private fun updateLocation(pos: Int, inforSaved: InforSaved?) {
        inforSaved ?: return
        // Looks up the entry whose pin equals inforSaved.uid, copies the coordinates and address
        // from inforSaved onto it and refreshes row pos; without a match nothing changes.
        val user = userList.find { it.getlocatepin() == inforSaved.uid }
        user?.let {
            user.latitudes = inforSaved.latitudes
            user.longitudes = inforSaved.longitudes
            user.address = inforSaved.address
            trackedUserAdapter?.update(pos, user)
        }
    }

    override fun showLoading() {
        super.showLoading()
        // The screen's own loading overlay is shown on top of the base behaviour; hideLoading
        // hides it again.
        mBinding.frLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()
        mBinding.frLoading.visibility = View.GONE
    }
}
