/*
 * Lists alert zones in a RecyclerView whose rows swipe to reveal a delete button. loadData reads
 * the zones from UserDatabase, reverses their order and hands them to setData. When the list is
 * empty, setData adds one placeholder zone with id -1 and raises isListEmpty. Each row shows the
 * zone's name, address and a status dot, and passes clicks to the callbacks the owner sets; a null
 * callback does nothing.
 */
package com.draritia.gps.location.global.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.draritia.gps.location.global.R
import com.draritia.gps.location.global.database.AlertZoneEntity
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.databinding.ItemAlertZoneBinding
import com.draritia.gps.location.global.util.setOnSingleClickListener

class ZoneAlertAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds either the zones given to setData or, when those were empty, the single placeholder
     * entry.
     */
    private var dataZoneAlert = mutableListOf<AlertZoneEntity>()

    var viewBinderHelper: ViewBinderHelper? = null
    var onItemClicked: ((AlertZoneEntity) -> Unit)? = null
    var onItemDeleteClicked: ((AlertZoneEntity,Int) -> Unit)? = null
    /**
     * True only while the list holds the placeholder, so the owner can tell it apart from a real
     * zone.
     */
    var isListEmpty: Boolean = false

    fun setData(data: List<AlertZoneEntity>) {
        dataZoneAlert.clear()
        dataZoneAlert.addAll(data)
        isListEmpty = false
        if (dataZoneAlert.isEmpty()) {
            isListEmpty = true
            dataZoneAlert.add(
                AlertZoneEntity(
                    -1,
                    "Sample Location",
                    34.0522342,
                    -118.2436849,
                    "100 W 1st St, Los Angeles, CA 90012, Hoa Kỳ",
                    true,
                    true,
                    1,
                    400
                )
            )
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataZoneAlert.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemAlertZoneBinding.inflate(inflater, parent, false)
        return ZoneAlertVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ZoneAlertVH).bindData(position)
    }

    fun removeItem(position: Int) {
        try {
            dataZoneAlert.removeAt(position)
            notifyItemRangeRemoved(position, dataZoneAlert.size)
            notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            dataZoneAlert.clear()
            notifyDataSetChanged()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData() {
        dataZoneAlert.clear()
        val userDB = UserDatabase.getInstance(context)
        // A missing database or zone list becomes an empty list, which setData turns into the
        // placeholder row.
        setData(userDB?.zoneDAO()?.getListZone()?.reversed() ?: emptyList())
    }

    inner class ZoneAlertVH(private val binding: ItemAlertZoneBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindData(position: Int) {
            val item = dataZoneAlert[position]
            // Only real zones get click, delete and swipe handling; the placeholder clears its
            // listeners so a recycled view can't fire an old row's action.
            if (item.id != -1) {
                binding.itemView.setOnSingleClickListener {
                    onItemClicked?.invoke(item)
                }
                binding.lnDeleteItem.setOnSingleClickListener {
                    // This is the position captured at bind time; it is not read again when delete
                    // is tapped.
                    onItemDeleteClicked?.invoke(item,position)
                }
                // Swipe state is keyed by zone id, so a recycled view doesn't keep another row's
                // open state.
                viewBinderHelper?.bind(binding.swipeRevealLayout, item.id.toString())
            } else { binding.itemView.setOnClickListener(null); binding.lnDeleteItem.setOnClickListener(null) }
            // A status of 1 shows green; any other value shows red.
            if (item.status == 1) {
                binding.imgStatus.setImageResource(R.drawable.ic_circle_green)
            } else {
                binding.imgStatus.setImageResource(R.drawable.ic_circle_red)
            }
            binding.tvZoneName.text = item.zoneName
            binding.tvAddress.text = item.address

        }
    }
}
