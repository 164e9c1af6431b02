/*
 * Holds the saved tracked users shown in a RecyclerView. It hands each row, the owner's callbacks
 * and the isEmptyList flag to MyViewHolder. setData replaces the whole list. An empty input
 * becomes one placeholder entry marked by isEmptyList, so a sample row appears with inert
 * controls. The callbacks are read at bind time, so assign them before data is bound.
 */
package com.draritia.gps.location.global.ui.trackinglistuser.adapter

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draritia.gps.location.global.InforSaved
import com.draritia.gps.location.global.databinding.ItemTrackedUserBinding
import com.draritia.gps.location.global.util.getLayoutInflater

class TrackedUserAdapter(var mcontext: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onSwitchTracked: ((position: Int, locatepin: String, isChecked: Boolean) -> Unit)? = null
    var onDelete: ((position: Int, inforSaved: InforSaved?) -> Unit)? = null
    var onEditClicked: ((saved: InforSaved?) -> Unit)? = null
    var usersList = mutableListOf<InforSaved>()
    var isEmptyList: Boolean = false
    val TYPE_ITEM: Int = 1
    val TYPE_ADS: Int = 2

    /**
     * A null user is ignored. The position must lie within usersList, or the assignment throws.
     */
    fun update(position: Int, user: InforSaved?) {
        if (user != null) {
            usersList[position] = user
            notifyItemChanged(position)
        }
    }

    /**
     * The contents of data are copied into usersList, and the caller's list object is not kept.
     */
    fun setData(data: MutableList<InforSaved>) {
        usersList.clear()
        usersList.addAll(data)

        Log.e("TAG", "setData: " + usersList.size )

        // Example: an empty input leaves one placeholder, so getItemCount returns 1 and that row
        // shows "Sample name" as not available.
        if (usersList.isEmpty() == true) {
            // Empty list: show a placeholder entry
            val placeholder = InforSaved()
            placeholder.setnickname("Sample name")
            placeholder.setchecked("No")
            usersList.add(placeholder)
            isEmptyList = true
        } else {
            isEmptyList = false
        }

        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(ItemTrackedUserBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    /**
     * Every position reports TYPE_ITEM, so every row uses the tracked-user layout.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return usersList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only MyViewHolder instances are bound. onCreateViewHolder creates that type for every
        // view type.
        if (holder is MyViewHolder) {
            holder.bindData(
                isEmptyList,
                onEditClicked,
                onSwitchTracked,
                onDelete,
                mcontext,
                position,
                usersList[position]
            )
        }
    }

}
