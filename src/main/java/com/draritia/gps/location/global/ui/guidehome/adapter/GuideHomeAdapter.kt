/*
 * Shows a numbered list of guide entries, each with an optional icon and a line of text whose bold
 * step number comes from the row position and whose body is a string resource looked up through
 * the given context.
 */
package com.draritia.gps.location.global.ui.guidehome.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.draritia.gps.location.global.base.BaseSingleAdapter
import com.draritia.gps.location.global.base.BaseViewHolder
import com.draritia.gps.location.global.databinding.ItemGuideTrackingListBinding
import com.draritia.gps.location.global.ui.guide.adapter.GuideTrackingListModel

class GuideHomeAdapter(
    private val context: Context,
) :
    BaseSingleAdapter<GuideTrackingListModel, ItemGuideTrackingListBinding>() {
    override fun createViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemGuideTrackingListBinding {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ItemGuideTrackingListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindingViewHolder(
        holder: BaseViewHolder<ItemGuideTrackingListBinding>,
        position: Int
    ) {
        // The icon is applied only when both the item and its icon are non-null.
        listItem[position]?.icon?.let { holder.binding.img.setImageResource(it) }
        // The step number is position plus one, so position 0 reads "1." followed by the
        // description string.
        val title: String = "<b>" + (position + 1) + "." + "</b> " + (listItem[position]?.description?.let { context.getString(it) })
        // fromHtml turns the <b> tags into bold styling, so only the number is bold.
        holder.binding.txt.text = Html.fromHtml(title)
    }

    override fun createViewHolder(binding: ItemGuideTrackingListBinding): BaseViewHolder<ItemGuideTrackingListBinding> {
        return BaseViewHolder(binding)
    }
}
