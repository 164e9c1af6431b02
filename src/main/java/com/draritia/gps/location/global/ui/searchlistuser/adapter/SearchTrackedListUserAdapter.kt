/*
 * Shows saved users as tracked-user rows in a RecyclerView, with a nickname search, a tracking
 * switch, and edit and delete actions on each row. The adapter keeps two lists: usersList is what
 * is shown, and fullUsersList is what the search reads from. The filter replaces usersList, and a
 * delete removes the entry from both lists. Switch, edit and row clicks are passed to callbacks
 * that the host sets, while delete is handled here with a confirm dialog and a database delete by
 * locate pin.
 */
package com.draritia.gps.location.global.ui.searchlistuser.adapter

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.draritia.gps.location.global.InforSaved
import com.draritia.gps.location.global.R
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.databinding.ItemTrackedUserBinding
import com.draritia.gps.location.global.util.getAvatarDrawable
import com.draritia.gps.location.global.util.initLayout
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.draritia.gps.location.global.util.showToast

class SearchTrackedListUserAdapter(
    var mcontext: Activity,
    var usersList: MutableList<InforSaved>,
    var fullUsersList : MutableList<InforSaved>
) : RecyclerView.Adapter<SearchTrackedListUserAdapter.MyViewHolder>(), Filterable {
    /**
     * Set only in init, so it keeps its first value even after a search later shows real users.
     */
    var isEmptyList = false


    var onItemClick: ((user: InforSaved) -> Unit)? = null
    /**
     * The first argument is the row position captured at bind time, not a value read from the
     * user.
     */
    var onSwitchTracked: ((userId: Int,locatepin: String, isChecked: Boolean) -> Unit)? = null
    var onEditClicked: ((user: InforSaved) -> Unit)? = null

    /**
     * The sample row is added to the list object that was passed in, so any other holder of that
     * list sees it too. Rows bound while isEmptyList is true get no listeners.
     */
    init {
        if (usersList.isEmpty()) {
            isEmptyList = true
            val sample = InforSaved()
            sample.setnickname("Sample name")
            sample.setchecked("No")

            usersList.add(sample)
        } else {
            isEmptyList = false

        }
    }

    /**
     * A null user does nothing. The position must index usersList, which may be the filtered list,
     * and fullUsersList is left unchanged.
     */
    fun update(position: Int, user: InforSaved?) {
        user?.let {
            usersList[position] = it
            notifyItemChanged(position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemTrackedUserBinding.inflate(
                LayoutInflater.from(mcontext),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.apply {
            bindData(position)
        }
    }

    /**
     * After a search this is the number of matching rows, not the number of all users.
     */
    override fun getItemCount() = usersList.size


    // search
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // This runs on the filter thread, so it only builds the results; usersList is
                // replaced in publishResults on the main thread. An empty query resets the shown
                // rows to fullUsersList itself rather than to a filtered copy.
                val results = FilterResults()
                if (charSequence.isEmpty()) {
                    results.values = fullUsersList
                } else {
                    val filteredList = ArrayList<InforSaved>()
                    for (row in fullUsersList) {
                        // The match is case-sensitive, so "An" matches "Anna" but not "anna".
                        if (row.getnickname().toString().contains(charSequence)) {
                            filteredList.add(row)
                        }
                    }
                    results.values = filteredList
                }
                return results
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // After an empty query, usersList and fullUsersList name the same list object.
                usersList = filterResults.values as MutableList<InforSaved>
                notifyDataSetChanged()
            }
        }
    }



    inner class MyViewHolder(var binding: ItemTrackedUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            // The position is fixed at bind time, and the click listeners below keep using it.
            val user = usersList[position]
            binding.apply {
                tvUserName.text = user.getnickname()
                imgAvatar.setImageResource(R.drawable.avatar_1)
                // A blank avatar becomes "avatar_1", so only the literal text "null" reaches the
                // else branch.
                val avatar = user.avatar.ifEmpty { "avatar_1" }

                if (avatar.isNotEmpty() && avatar != "null") {
                    Log.e("TAG", "avatar2: $avatar")
                    try {
                        // If the avatar lookup throws, the row falls back to the default drawable.
                        imgAvatar.setImageDrawable(mcontext.getAvatarDrawable(avatar))
                    } catch (e: Exception) {
                        imgAvatar.setImageResource(R.drawable.avatar_1)
                    }
                } else {
                    Log.e("TAG", "avatar: $avatar")
                    imgAvatar.setImageResource(R.drawable.avatar_1)
                }

                val userName = user.getnickname()
                val userStatus = user.getchecked()
                // Only "No" or "null" count as not tracked. Any other value, for example "Yes" or
                // "", shows as available with the switch on.
                if (userStatus.equals("No") || userStatus.equals("null")) {
                    imgTrackStatus.setImageResource(R.drawable.ic_not_available)
                    tvTrackStatus.text = mcontext.getText(R.string.txt_not_available)
                    switchTrack.isChecked = false
                } else {
                    imgTrackStatus.setImageResource(R.drawable.ic_available)
                    tvTrackStatus.text = mcontext.getText(R.string.txt_available)
                    switchTrack.isChecked = true
                }

                if (!isEmptyList)
                    run {
                        val id = user.getlocatepin()
                        switchTrack.setOnClickListener {
                            // isChecked is read when the click happens, so it already holds the
                            // toggled state.
                            onSwitchTracked?.invoke(position, id, switchTrack.isChecked)
                        }
                        tvEdit.setOnClickListener {
                            onEditClicked?.invoke(user)
                        }
                        tvDelete.setOnClickListener {
                            // A user can be deleted only while tracking is off. Otherwise a toast
                            // that ends with the nickname asks the user to turn tracking off
                            // first.
                            if (!switchTrack.isChecked) {
                                val dialog =
                                    AlertDialog.Builder(mcontext)
                                        .setView(
                                            mcontext.layoutInflater.inflate(
                                                R.layout.dialog_confirm_delete,
                                                null
                                            )
                                        )
                                        .show()
                                // Called after show(), once the dialog's window exists.
                                dialog.initLayout(mcontext)

                                dialog.findViewById<View>(R.id.txtCancel).setOnClickListener {
                                    dialog.dismiss()
                                }
                                dialog.findViewById<View>(R.id.txtDelete).setOnClickListener {
                                    dialog.dismiss()
                                    // Deletes by locate pin. If getInstance returns null, the safe
                                    // calls skip the delete, but the toast and the list removal
                                    // still run.
                                    UserDatabase.getInstance(mcontext)?.userDAO()?.deleteById(id)
                                    mcontext.showToast(
                                        mcontext.getString(R.string.toast_tracked_user_adapter_Successfully)
                                    )

                                    // This removes the entry at the position the row was bound
                                    // with, also from the full list a cleared search shows again,
                                    // and then rebinds every row.
                                    fullUsersList.remove(usersList.removeAt(position))
                                    notifyDataSetChanged()
                                }
                            } else {
                                mcontext.showToast(
                                    "${mcontext.getString(R.string.toast_tracked_user_adapter_Please_OFF)}$userName"
                                )
                            }
                        }

                        itemView.setOnSingleClickListener {
                            // Only "Yes" opens the item. A row with another non-"No" value shows
                            // as available but does nothing when tapped.
                            if(user.getchecked() == "Yes"){
                                onItemClick?.invoke(user)

                            }
                        }

                    }

            }

        }


    }
}
