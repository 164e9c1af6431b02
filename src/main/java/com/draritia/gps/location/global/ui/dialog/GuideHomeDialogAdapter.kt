/*
 * Binds each guide model to a page view: its icon goes into the image, and its description
 * resource, resolved through the given context, goes into the title text. Inflation uses the
 * parent's context instead.
 */
package com.draritia.gps.location.global.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.draritia.gps.location.global.base.BaseSingleAdapter
import com.draritia.gps.location.global.base.BaseViewHolder
import com.draritia.gps.location.global.databinding.ItemGuideDialogHomeBinding
import com.draritia.gps.location.global.ui.guide.adapter.GuideTrackingListModel

class GuideHomeDialogAdapter(
    private val context: Context
) : BaseSingleAdapter<GuideTrackingListModel, ItemGuideDialogHomeBinding>() {

    override fun createViewBinding(parent: ViewGroup, viewType: Int) =
        ItemGuideDialogHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindingViewHolder(holder: BaseViewHolder<ItemGuideDialogHomeBinding>, position: Int) {
        // A null item leaves the image as it was but sets the title to null, which a TextView
        // shows as empty text.
        listItem[position]?.let { holder.binding.imgGuide.setImageResource(it.icon) }
        holder.binding.tvTitle.text = listItem[position]?.let { context.getString(it.description) }
    }

    override fun createViewHolder(binding: ItemGuideDialogHomeBinding): BaseViewHolder<ItemGuideDialogHomeBinding> {
        return BaseViewHolder(binding)
    }
}
