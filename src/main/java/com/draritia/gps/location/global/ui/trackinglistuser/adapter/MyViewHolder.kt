/*
 * Binds one tracked-user row. It shows the nickname, avatar and availability status, and wires the
 * tracking switch, edit and delete controls to callbacks supplied by the adapter. Delete proceeds
 * only while the switch is off. After the user confirms in a dialog, it removes the entry from the
 * remote database under the current user's id and from the local database by its pin, then calls
 * onDelete. For a placeholder row (isEmptyList true), every control is left without a listener.
 */
package com.draritia.gps.location.global.ui.trackinglistuser.adapter

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draritia.gps.location.global.InforSaved
import com.draritia.gps.location.global.R
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.databinding.ItemTrackedUserBinding
import com.draritia.gps.location.global.util.getAvatarDrawable
import com.draritia.gps.location.global.util.initLayout
import com.draritia.gps.location.global.util.showToast
import com.draritia.gps.location.global.util.UserUidUtils
import com.google.firebase.database.FirebaseDatabase

class MyViewHolder(var binding: ItemTrackedUserBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        isEmptyList: Boolean,
        onEditClicked: ((inforSaved: InforSaved?) -> Unit)? = null,
        onSwitchTracked: ((position: Int, locatepin: String, isChecked: Boolean) -> Unit)? = null,
        onDelete: ((position: Int, inforSaved: InforSaved?) -> Unit)? = null,
        mcontext: Activity,
        position: Int,
        item: InforSaved
    ) {

        binding.tvUserName.text = item.getnickname()
        // The default avatar is set first so a recycled row never shows the previous item's image.
        // The branches below may replace it.
        binding.imgAvatar.setImageResource(R.drawable.avatar_1)

        val avatarFile = item.avatar
        // The literal string "null" is treated the same as a missing or empty avatar value.
        if (avatarFile.isNullOrEmpty() || avatarFile == "null") {
            Log.e("TAG", "avatar: $avatarFile")
            binding.imgAvatar.setImageResource(R.drawable.avatar_1)
        } else {
            Log.e("TAG", "avatar2: $avatarFile")
            // If building the drawable throws, the row falls back to the default avatar.
            try {
                binding.imgAvatar.setImageDrawable(mcontext.getAvatarDrawable(avatarFile))
            } catch (e: Exception) {
                binding.imgAvatar.setImageResource(R.drawable.avatar_1)
            }
        }

        val nickname = item.getnickname()
        val checked = item.getchecked()
        // The old listener is removed before isChecked is set. Otherwise, on a recycled view, the
        // programmatic change would fire the previous row's callback with stale position and pin.
        binding.switchTrack.setOnCheckedChangeListener(null)
        // Only the exact value "Yes" turns the switch on.
        binding.switchTrack.isChecked = checked == "Yes"
        // "No" and "null" show not-available. Any other value, including "Yes" or an unexpected
        // string, shows available.
        if (checked.equals("No") || checked == "null") {
            binding.imgTrackStatus.setImageResource(R.drawable.ic_not_available)
            binding.tvTrackStatus.text = mcontext.getText(R.string.txt_not_available)
        } else {
            binding.imgTrackStatus.setImageResource(R.drawable.ic_available)
            binding.tvTrackStatus.text = mcontext.getText(R.string.txt_available)
        }

        // The switch listener was already cleared above and is not set again here, so a
        // placeholder row reacts to no input.
        if (isEmptyList ==true) { binding.tvEdit.setOnClickListener(null); binding.tvDelete.setOnClickListener(null) }
        else {
            val locatepin = item.getlocatepin()

            // The position and pin are captured at bind time. Callbacks receive these values, not
            // the holder's current adapter position.
            binding.switchTrack.setOnCheckedChangeListener { _, isChecked ->
                onSwitchTracked?.invoke(position, locatepin, isChecked)
            }
            binding.tvEdit.setOnClickListener {
                onEditClicked?.invoke(item)
            }
            binding.tvDelete.setOnClickListener {
                // Deletion is refused while tracking is on. The else branch shows a toast naming
                // the user.
                if (binding.switchTrack.isChecked == false) {
                    val dialog = AlertDialog.Builder(mcontext)
                        .setView(
                            mcontext.layoutInflater.inflate(R.layout.dialog_confirm_delete, null)
                        )
                        .show()
                    // The buttons are looked up only after show(), once the inflated layout is
                    // attached to the dialog.
                    dialog.initLayout(mcontext)

                    val bt_cancel = dialog.findViewById<View>(R.id.txtCancel)
                    bt_cancel.setOnClickListener { dialog.dismiss() }

                    val bt_delete = dialog.findViewById<View>(R.id.txtDelete)
                    bt_delete.setOnClickListener {
                        dialog.dismiss()

                        // The remote node savedemails/<user uuid>/<pin> is removed without waiting
                        // for the result. Local deletion and the callback run immediately after.
                        FirebaseDatabase.getInstance().reference
                            .child("savedemails")
                            .child(UserUidUtils.getUserUuid())
                            .child(locatepin).removeValue()


                        val instance = UserDatabase.getInstance(mcontext)
                        instance?.userDAO()?.deleteById(locatepin)

                        // onDelete gets the bind-time position, which the owner uses to update the
                        // list.
                        onDelete?.invoke(position, item)
                        mcontext.showToast(mcontext.getString(R.string.toast_tracked_user_adapter_Successfully))
                    }
                } else {
                    mcontext.showToast(mcontext.getString(R.string.toast_tracked_user_adapter_Please_OFF) + nickname)
                }
            }
        }

    }
}
