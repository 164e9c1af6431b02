/*
 * Turns a list of GuideTrackingListModel items into rows that show an image and a line of text. It
 * overrides three hooks of BaseSingleAdapter: inflating the row binding, wrapping it in a
 * BaseViewHolder, and filling the row at a position from listItem.
 */
package com.draritia.gps.location.global.ui.guide.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.draritia.gps.location.global.base.BaseSingleAdapter
import com.draritia.gps.location.global.base.BaseViewHolder
import com.draritia.gps.location.global.databinding.ItemGuideTrackingListBinding

/**
 * context is kept to turn string resource ids into text while rows are bound.
 */
class GuideTrackingListAdapter(private val context: Context) :
    BaseSingleAdapter<GuideTrackingListModel, ItemGuideTrackingListBinding>() {
    override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemGuideTrackingListBinding {
        return ItemGuideTrackingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun createViewHolder(binding: ItemGuideTrackingListBinding): BaseViewHolder<ItemGuideTrackingListBinding> {
        return BaseViewHolder(binding)
    }

    override fun bindingViewHolder(holder: BaseViewHolder<ItemGuideTrackingListBinding>, position: Int) {
        // A null entry leaves the image untouched, while the text below is set to null.
        listItem[position]?.icon?.let {
            holder.binding.img.setImageResource(it)
        }
        // The description id is resolved in the current locale at each bind.
        holder.binding.txt.text = listItem[position]?.description?.let { context.getString(it) }
    }
}
