/*
 * Shows language choices as radio rows inflated through LayoutItemLanguageBinding, writing the
 * name, flag and checked state straight into each row's views. A tap hands the row's model to
 * IClickLanguage. setSelectLanguage moves the single checked mark and redraws every row.
 */
package com.draritia.gps.location.global.language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draritia.gps.location.global.databinding.LayoutItemLanguageBinding

class LanguageAdapter(
    private val context: Context,
    private val lists: MutableList<LanguageModel?>,
    private val iClickLanguage: IClickLanguage
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(LayoutItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // Null entries still count in getItemCount but get no text, image or listener here.
        val model = lists[position] ?: return
        holder.binding.tvName.text = model.name
        holder.binding.imgFlag.setImageResource(model.flag)
        holder.binding.rbCheck.isChecked = model.check
        holder.binding.root.setOnClickListener { iClickLanguage.onClick(model) }
    }

    override fun getItemCount() = lists.size

    fun setSelectLanguage(model: LanguageModel) {
        // LanguageModel has no equals, so == matches only this very instance; if that instance is
        // not in the list, every row ends up unchecked.
        for (item in lists) item?.check = item == model
        notifyDataSetChanged()
    }

    class LanguageViewHolder(val binding: LayoutItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
}
