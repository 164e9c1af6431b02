/*
 * Feeds a RecyclerView with rows of alert history entries, each shown as a user name, a time and
 * an arrived or left message for a zone. setData replaces the whole list and adds one placeholder
 * row when the input is empty. Each bind picks the row background and status icon from the entry's
 * status. Taps on a row's delete icon go to onItemDeleteClicked, and removeItem drops a row by
 * position.
 */
package com.draritia.gps.location.global.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draritia.gps.location.global.R
import com.draritia.gps.location.global.database.AlertHistoryEntity
import com.draritia.gps.location.global.databinding.ItemHistoryAlertBinding
import com.draritia.gps.location.global.util.toDateTimeFormat

class AlertHistoryAdapter(
    var mcontext: Activity
) :
    RecyclerView.Adapter<AlertHistoryAdapter.MyViewHolder>() {
    private var alertList: ArrayList<AlertHistoryEntity> = arrayListOf()
    /**
     * Gets the entry and the adapter position it had when bound; it is never wired for the
     * placeholder row.
     */
    var onItemDeleteClicked: ((AlertHistoryEntity, Int) -> Unit)? = null

    fun setData(data: MutableList<AlertHistoryEntity>) {
        alertList.clear()
        alertList.addAll(data)
        // Show a placeholder entry (id -1) when there is no history
        if (alertList.isEmpty()) {
            alertList.add(AlertHistoryEntity(-1,0,"","","Sample name",false,true, 0, System.currentTimeMillis()))
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemHistoryAlertBinding.inflate(LayoutInflater.from(mcontext), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun getItemCount(): Int {
        return alertList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(position: Int) {
        // removeItem does not add the placeholder back, so removing the last real entry leaves an
        // empty list.
        try {
            alertList.removeAt(position)
            notifyItemRangeRemoved(position, alertList.size)
            notifyDataSetChanged()
        } catch (e: Exception) {
            // Any failure, such as a position outside 0..size-1, empties the whole list instead of
            // keeping the other rows.
            alertList.clear()
            notifyDataSetChanged()
        }
    }

    inner class MyViewHolder(var binding: ItemHistoryAlertBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            val item = alertList[position]

            binding.root.setBackgroundResource(if (item.status == 1) R.drawable.bg_select_notification_history else R.drawable.bg_input)
            val userName = item.userName

            // The "---" fallback also goes into the description, giving for example "--- has left
            // Home".
            val name = if (userName.isNullOrBlank()) "---" else userName

            binding.tvUserName.text = name
            binding.tvTime.text = item.time.toDateTimeFormat()

            // The id -1 check matches the placeholder row built in setData.
            if (item.id == -1){
                binding.tvDesc.text = "Sample alert notification"
            } else if (item.onEnter) {
                binding.tvDesc.text = "$name arrived ${item.zoneName}"
            }else{
                binding.tvDesc.text = "$name has left ${item.zoneName}"
            }

            if (item.status == 1) {
                binding.imgTrackStatus.setImageResource(R.drawable.ic_available)
            } else {
                binding.imgTrackStatus.setImageResource(R.drawable.ic_not_available)
            }

            // Holders are recycled, so the placeholder must clear the listener; otherwise its
            // delete icon would keep the callback of the row it last showed.
            if (item.id != -1) {
                binding.ivDelete.setOnClickListener {
                    // The position is fixed when the row is bound and is only correct again after
                    // a rebind, which removeItem triggers through notifyDataSetChanged.
                    onItemDeleteClicked?.invoke(item, position)
                }
            } else binding.ivDelete.setOnClickListener(null)

        }

    }
}
