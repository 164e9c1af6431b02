/*
 * Shows one page per layout resource id. A page is inflated when the pager asks for it and removed
 * when it leaves range, so no page state is kept between visits.
 */
package com.draritia.gps.location.global.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class MyViewPagerAdapter(private val layouts: IntArray) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(layouts[position], container, false)
        container.addView(view)
        return view
    }

    override fun getCount() = layouts.size

    /**
     * The inflated view is itself the page key, so an identity check matches a page to its view.
     */
    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }
}
