/*
 * Shows the tracked users from the local database as a list, newest first, and keeps a native ad
 * container visible only while that list has entries. initView registers a local broadcast
 * receiver, pushes the ad into the container, then loads users, and onResume loads them again so
 * the list follows the database each time the fragment resumes. getAllUser copies each database
 * row into an InforSaved item and then calls initAdapter, which builds a new adapter and attaches
 * edit, switch and delete callbacks. The fragment keeps the database rows and the display items in
 * two parallel lists, and the switch callback writes its change to both.
 */
package com.draritia.gps.location.global.ui.trackinglistuser

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.draritia.gps.location.global.AddTrackActivity
import com.draritia.gps.location.global.BaseFragment
import com.draritia.gps.location.global.InforSaved
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.database.UserTracked
import com.draritia.gps.location.global.databinding.ActivityTrackingUserListBinding
import com.draritia.gps.location.global.ui.trackinglistuser.adapter.TrackedUserAdapter
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Constants
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.logEvent
import com.draritia.gps.location.global.util.viewBinding

class TrackingListUserFragment : BaseFragment() {
    /**
     * Display items, refilled from userlistDB on every load and sorted by addedTime; adapter
     * positions index into this list.
     */
    private val userList: MutableList<InforSaved> = ArrayList<InforSaved>()
    /**
     * Raw rows from the DAO; the switch callback finds rows here by pinCode to save a toggle.
     */
    private var userlistDB: MutableList<UserTracked> = ArrayList<UserTracked>()
    private var trackedUserAdapter: TrackedUserAdapter? = null

    // Shows the native ad container only while the tracked user list is not empty
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Fires for the "loadNativeAccount" action; a null adapter counts as non-empty, so before
        // initAdapter has run the container is shown.
        override fun onReceive(context: Context?, intent: Intent) {
            if (trackedUserAdapter != null && trackedUserAdapter!!.isEmptyList) {
                binding.frAds.visibility = View.GONE
            } else {
                Log.e("TAG", "onReceive: 12333")
                binding.frAds.visibility = View.VISIBLE
            }
        }
    }
    override val binding by viewBinding(ActivityTrackingUserListBinding::inflate)
    override fun initView() {
        Log.e("TAG", "initView: 1111")


        // Paired with the unregister in onDestroyView, so each view registers it once.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver,
            IntentFilter("loadNativeAccount"))
        AdsConfig.pushAdsToViewNativeAll(
            requireContext(), binding.frAds, SharePrefUtilsAds.is_load_native_account
        )

        // getAllUser already ends by calling initAdapter, so this call builds a second adapter
        // over the same list.
        getAllUser()
        initAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
    }



    private fun getAllUser() {

        val userDatabase = UserDatabase.getInstance(requireContext())
        // Replaces the previous rows as a whole; the display list is then cleared and refilled
        // from them in order.
        userlistDB = userDatabase?.userDAO()?.allUser as MutableList<UserTracked>

        userList.clear()
        for (i in userlistDB.indices) {
            val infor = InforSaved()
            val user: UserTracked = userlistDB.get(i)
            infor.setnickname(user.name.toString())
            // Both the uid and the pin of the item take the row's pinCode.
            infor.setlocateuid(user.pinCode.toString())
            infor.setlocatepin(user.pinCode.toString())
            infor.setchecked(user.checked.toString())
            infor.setphone(user.phone.toString())
            infor.setAvatar(user.photoUri.toString())
            userList.add(infor)
        }

        Log.d(
            "DEVTAG",
            "onDataChange: $userList"
        )
        initAdapter()

    }

    private fun initAdapter() {
        // sort user list form latest added
        if (userList.size > 1) {
            // Descending addedTime puts the most recently added user at index 0; lists of zero or
            // one item are left as they are.
            userList.sortByDescending { it.addedTime }
        }
        // A new adapter is created on each load rather than updating the old one, and the three
        // callbacks below are attached again to it.
        trackedUserAdapter = TrackedUserAdapter(requireActivity())
        trackedUserAdapter!!.setData(userList)
        binding.rvUserTracked.layoutManager = LinearLayoutManager(requireContext())
        binding.rvUserTracked.adapter = trackedUserAdapter

        if (trackedUserAdapter != null && trackedUserAdapter!!.isEmptyList) {
            binding.frAds.visibility = View.GONE
        } else {
            binding.frAds.visibility = View.VISIBLE
        }
        // The value comes from newInstance and only chooses which analytics event an edit click
        // logs; any value other than "from_map" or "from_home" logs nothing.
        val messageKey: String? = arguments?.getString(MESSAGE_KEY)
        trackedUserAdapter!!.onEditClicked = {

            Log.d("TrackingUserListActivity", "initAdapter: $messageKey")
            if (messageKey.equals("from_map")) {
                requireActivity().baseContext.logEvent(Constants.edit_account2)

            } else if (messageKey.equals("from_home")) {
                requireActivity().baseContext.logEvent(Constants.edit_account)
            }
            val intent = Intent(requireActivity(), AddTrackActivity::class.java)
            intent.putExtra(MESSAGE_KEY, "click_edit_btn")
            intent.putExtra("user_info", it)
            startActivity(intent)
        }

        // pos indexes the sorted display list, while locatepin finds the database row; first
        // throws NoSuchElementException when no row has that pin, and the catch then leaves both
        // the item and the row unchanged.
        trackedUserAdapter!!.onSwitchTracked = { pos, locatepin, isChecked ->
            try {
                val user: InforSaved = userList[pos]
                val userTracked: UserTracked = userlistDB.first { it.pinCode == locatepin }

                // The checked flag is kept as the string "Yes" or "No", both in the display item
                // and in the row saved through updateUser.
                user.setchecked(if (isChecked) "Yes" else "No")
                userTracked.checked = (if (isChecked) "Yes" else "No")
                UserDatabase.getInstance(
                    requireContext()
                )?.userDAO()?.updateUser(userTracked)

                trackedUserAdapter?.update(pos, user)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Removes the item from the display list only; this callback does not change userlistDB or
        // call the DAO.
        trackedUserAdapter!!.onDelete = { position, inforSaved ->
            userList.remove(inforSaved)
            trackedUserAdapter?.setData(userList)
            Log.e("TAG", "initAdaptersize: " + userList.size)
            if (trackedUserAdapter != null && trackedUserAdapter!!.isEmptyList) {
                Log.e("TAG", "initAdapter: 1")
                binding.frAds.visibility = View.GONE
            } else {
                Log.e("TAG", "initAdapter: 2")
                binding.frAds.visibility = View.VISIBLE
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here ties the receiver to the view's lifetime, since onReceive reads
        // binding.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()

        getAllUser()
    }

    companion object {
        private const val MESSAGE_KEY = "message_key"
        /**
         * Puts messageKey into the arguments under MESSAGE_KEY; for example "from_map" makes edit
         * clicks log edit_account2.
         */
        fun newInstance(messageKey: String): TrackingListUserFragment {
            val fragment = TrackingListUserFragment()

            val args = Bundle()
            args.putString(MESSAGE_KEY, messageKey)
            fragment.arguments = args
            return fragment
        }
    }
}
