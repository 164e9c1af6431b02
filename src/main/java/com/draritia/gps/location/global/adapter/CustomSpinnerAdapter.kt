/*
 * Feeds a spinner with country entries, showing each as its name followed by its dial code in
 * parentheses.
 */
package com.draritia.gps.location.global.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.draritia.gps.location.global.util.Country

class CustomSpinnerAdapter(
    private val context: Context,
    flags: IntArray?,
    private val countries: List<Country>
) : BaseAdapter() {
    override fun getCount() = countries.size

    override fun getItem(position: Int) = countries[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses the recycled row when one is given; the cast relies on the root of the platform
        // dropdown layout being a TextView subclass.
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        (view as TextView).text = countries[position].name + " (" + countries[position].dialCode + ")"
        return view
    }
}
