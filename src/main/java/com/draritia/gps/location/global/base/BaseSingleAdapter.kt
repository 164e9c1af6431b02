/*
 * Base for RecyclerView adapters over one item type. Subclasses build a view binding, wrap it in a
 * holder and bind by position, while the base owns the item list and the count.
 */
package com.draritia.gps.location.global.base

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseSingleAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseViewHolder<VB>>() {
    val listItem: MutableList<T> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setupData(data: MutableList<T>) {
        // Clears before copying, so passing listItem itself leaves the list empty.
        listItem.clear()
        listItem.addAll(data)
        // Redraws every row, since no finer change is reported.
        notifyDataSetChanged()
    }

    abstract fun createViewBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun createViewHolder(binding: VB): BaseViewHolder<VB>

    abstract fun bindingViewHolder(holder: BaseViewHolder<VB>, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(createViewBinding(parent, viewType))

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) = bindingViewHolder(holder, position)

    override fun getItemCount() = listItem.size
}
