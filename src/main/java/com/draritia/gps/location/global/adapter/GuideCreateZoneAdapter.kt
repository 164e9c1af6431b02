/*
 * Shows the pages of the create-zone guide, each with two images and two captions. The caller sets
 * the number of pages through count, but only positions 0 and 1 have content. The holder looks up
 * its four views once, and onBindViewHolder fills them from drawables and strings chosen by
 * position.
 */
package com.draritia.gps.location.global.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draritia.gps.location.global.R

class GuideCreateZoneAdapter (var count : Int, var context: Context) : RecyclerView.Adapter<GuideCreateZoneAdapter.GuideAdapterHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideAdapterHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.item_guid_help_create_zone, parent,false)
        return GuideAdapterHolder(view)
    }

    override fun onBindViewHolder(holder: GuideAdapterHolder, position: Int) {
        // Positions above 1 set nothing, so a new holder shows the layout's defaults and a
        // recycled one keeps an earlier page's images and text.
        when ( position) {
            0 -> {
                holder.iv_1.setImageDrawable(context.getDrawable(R.drawable.ic_guide_create_zone_1))
                holder.iv_2.setImageDrawable(context.getDrawable(R.drawable.ic_guide_create_zone_2))
                holder.tv_title_1.text = context.getString(R.string.txt_guide_1)
                holder.tv_title_2.text = context.getString(R.string.txt_guide_2)
            }
            1 -> {
                holder.iv_1.setImageDrawable(context.getDrawable(R.drawable.ic_guide_create_zone_3))
                holder.iv_2.setImageDrawable(context.getDrawable(R.drawable.ic_guide_create_zone_4))
                holder.tv_title_1.text = context.getString(R.string.txt_guide_3)
                holder.tv_title_2.text = context.getString(R.string.txt_guide_4)
            }
        }
    }

    override fun getItemCount(): Int {
        // The page count comes straight from count; assigning count later does not notify the
        // RecyclerView.
        return count
    }



    /**
     * Finding the views once when the holder is created spares each bind from calling findViewById
     * again.
     */
    inner class GuideAdapterHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val iv_1 : ImageView = itemView.findViewById(R.id.iv_1)
        val iv_2 : ImageView = itemView.findViewById(R.id.iv_2)
        val tv_title_1 : TextView = itemView.findViewById(R.id.tv_title_1)
        val tv_title_2 : TextView = itemView.findViewById(R.id.tv_title_2)
    }
}
