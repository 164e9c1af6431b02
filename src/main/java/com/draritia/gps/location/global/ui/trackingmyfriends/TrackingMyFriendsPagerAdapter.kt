/*
 * Supplies the two pages of the tracking pager and caches each fragment by position, so a page's
 * instance is created once and then reused. createFragment first checks its own cache. It then
 * takes over any fragment the manager already holds under the pager's tag. Only after that does it
 * build a new fragment.
 */
package com.draritia.gps.location.global.ui.trackingmyfriends

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.draritia.gps.location.global.ui.sharemycode.ShareMyCodeFragment
import com.draritia.gps.location.global.ui.trackinglistuser.TrackingListUserFragment

class TrackingMyFriendsPagerAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var receivedMessage: String
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val ITEM_COUNT = 2
    private val fragments = SparseArray<Fragment>()


    override fun createFragment(position: Int): Fragment {
        fragments[position]?.apply {
            return this
        }
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
        // position; an existing one is removed at once with commitNow and cached for reuse.
        val fragment = fragmentManager.findFragmentByTag("f$position")
        if (fragment != null) {
            fragmentManager.beginTransaction()
                .remove(fragment)
                .commitNow()
            fragments.put(position, fragment)
        }
        return fragments[position] ?: buildFragment(position)
            .also { fragments.put(position, it) }
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Every bound holder is marked as not recyclable before the standard bind runs.
        holder.setIsRecyclable(false)
        super.onBindViewHolder(holder, position, payloads)
    }

    private fun buildFragment(position: Int): Fragment {
        return when (position) {
            0 -> ShareMyCodeFragment()
            1 -> TrackingListUserFragment.newInstance(receivedMessage)
            else -> throw IllegalStateException("Invalid page position")
        }
    }

    /**
     * Must stay in step with buildFragment, which throws for any position other than 0 or 1.
     */
    override fun getItemCount() = ITEM_COUNT
}
