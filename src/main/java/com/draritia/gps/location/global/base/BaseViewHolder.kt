/*
 * Holder that keeps a row's view binding and uses the binding's root as the row view.
 */
package com.draritia.gps.location.global.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
