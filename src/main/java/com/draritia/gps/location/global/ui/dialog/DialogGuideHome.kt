/*
 * Shows the home guide as a five-page ViewPager2 inside a dialog fragment, with five dot images
 * under it and a next button. Swipes and button taps both end in onPageSelected, which records the
 * page in posViewPager and lights the matching dot. The next handler reads posViewPager to decide
 * where to go. The list from listInstruct fixes the page count, so the dots, the when branches and
 * offscreenPageLimit all assume exactly five pages.
 */
package com.draritia.gps.location.global.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.draritia.gps.location.global.R
import com.draritia.gps.location.global.base.BaseDialogFragment
import com.draritia.gps.location.global.databinding.DialogGuideHomeBinding
import com.draritia.gps.location.global.ui.guide.adapter.GuideTrackingListModel
import com.draritia.gps.location.global.util.SharePrefUtils
import com.draritia.gps.location.global.util.setOnSingleClickListener
import kotlin.math.abs

/**
 * A five-page guide pager with dot indicators. Next on the last page records the guide as seen and
 * notifies the listener, or closes the dialog when it has none.
 */
class DialogGuideHome(private val onGuideClickListener: OnGuideClickListener? = null) :
    BaseDialogFragment<DialogGuideHomeBinding>() {
    /**
     * Created in initViews from the fragment's context. Because it is lateinit, nothing may use it
     * before setupView runs.
     */
    private lateinit var adapter: GuideHomeDialogAdapter
    /**
     * Index of the last selected page, from 0 to 4. onPageSelected keeps it current, and the next
     * button reads it.
     */
    private var posViewPager: Int = 0
    private var countLoadNativeOnBoard = 0

    override fun makeBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGuideHomeBinding {
        return DialogGuideHomeBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        super.setupView()

        initViews()
    }

    private fun initViews() {
        adapter = GuideHomeDialogAdapter(requireContext())
        adapter.setupData(listInstruct())
        binding.viewPager2.run {

            setAdapter(this@DialogGuideHome.adapter)
            // Turning off clipping lets neighbouring pages be drawn inside the pager's padding
            // instead of being cut off at it.
            clipToPadding = false
            clipChildren = false
            // With five pages, a limit of 5 keeps every page attached, so scaled neighbours are
            // already laid out when they slide into view.
            offscreenPageLimit = 5
            // Child 0 is the RecyclerView inside ViewPager2, the view that actually scrolls, so
            // the overscroll mode has to be set on it.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
        }


        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(0))
        // position is 0 for the centred page and ±1 for its neighbours. Centred gives scaleY 0.8 +
        // 1 × 0.2 = 1.0 and alpha 1.0. Halfway, at ±0.5, gives scaleY 0.9 and alpha 0.65. A
        // neighbour at ±1 gives scaleY 0.8 and alpha 0.3.
        compositePageTransformer.addTransformer { page, position ->
            page.scaleY = 0.8f + (1 - abs(position)) * 0.2f
            page.alpha = 1f - 0.7f * abs(position)

        }

        countLoadNativeOnBoard += 1
        binding.viewPager2.setPageTransformer(compositePageTransformer)
        // This callback fires both for swipes and for currentItem assignments, so it is the one
        // place where posViewPager follows the pager.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each branch lights one dot and clears the other four. Dot views view1 to view5
                // map onto positions 0 to 4.
                when (position) {
                    0 -> {
                        posViewPager = 0
                        binding.view1.setImageResource(R.drawable.ic_dot_select)
                        binding.view2.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view3.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view4.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view5.setImageResource(R.drawable.ic_dot_not_select)
                    }

                    1 -> {
                        if (countLoadNativeOnBoard == 1) {
                            countLoadNativeOnBoard += 1
                        }
                        posViewPager = 1
                        binding.view1.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view2.setImageResource(R.drawable.ic_dot_select)
                        binding.view3.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view4.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view5.setImageResource(R.drawable.ic_dot_not_select)
                    }

                    2 -> {
                        posViewPager = 2
                        binding.view1.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view2.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view3.setImageResource(R.drawable.ic_dot_select)
                        binding.view4.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view5.setImageResource(R.drawable.ic_dot_not_select)
                    }

                    3 -> {
                        posViewPager = 3
                        binding.view1.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view2.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view3.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view4.setImageResource(R.drawable.ic_dot_select)
                        binding.view5.setImageResource(R.drawable.ic_dot_not_select)
                    }

                    4 -> {
                        posViewPager = 4
                        binding.view1.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view2.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view3.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view4.setImageResource(R.drawable.ic_dot_not_select)
                        binding.view5.setImageResource(R.drawable.ic_dot_select)
                    }
                }
            }
        })

        bindView()
    }

    private fun bindView() {
        binding.ivNext.setOnSingleClickListener {
            // Only the first branch stores posViewPager itself. The others rely on onPageSelected,
            // which runs when currentItem changes. For example, on page 2 a tap sets currentItem
            // to 3, onPageSelected(3) sets posViewPager to 3, and the next tap moves to page 4.
            when (posViewPager) {
                0 -> {
                    posViewPager = 1
                    binding.viewPager2.currentItem = 1
                    // These dot updates repeat what onPageSelected does for the same page, so the
                    // two sets must be kept alike.
                    binding.view1.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view2.setImageResource(R.drawable.ic_dot_select)
                    binding.view3.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view4.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view5.setImageResource(R.drawable.ic_dot_not_select)
                }

                1 -> {
                    binding.viewPager2.currentItem = 2
                    binding.view1.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view2.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view3.setImageResource(R.drawable.ic_dot_select)
                    binding.view4.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view5.setImageResource(R.drawable.ic_dot_not_select)
                }

                2 -> {
                    binding.viewPager2.currentItem = 3
                    binding.view1.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view2.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view3.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view4.setImageResource(R.drawable.ic_dot_select)
                    binding.view5.setImageResource(R.drawable.ic_dot_not_select)
                }

                3 -> {
                    binding.viewPager2.currentItem = 4
                    binding.view1.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view2.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view3.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view4.setImageResource(R.drawable.ic_dot_not_select)
                    binding.view5.setImageResource(R.drawable.ic_dot_select)
                }

                // The last page does not move the pager. Closing is left to the listener; a dialog
                // restored by the system has none and closes itself.
                4 -> {
                    // The flag is saved before the listener is called, so it is recorded whichever
                    // way the dialog then closes.
                    SharePrefUtils.setFirstGuideHome(requireContext())
                    onGuideClickListener?.onClickImgNext() ?: dismiss()
                }
            }
        }
    }

    /**
     * Entry order is page order: entry 0 is page 0 and pairs with view1. Adding or removing an
     * entry needs matching dot views, when branches in both handlers, and a matching page limit.
     */
    private fun listInstruct(): MutableList<GuideTrackingListModel> {
        val listInstruct = mutableListOf<GuideTrackingListModel>()
        // Each model pairs an image with a text resource, which the adapter shows as the page's
        // picture and title.
        listInstruct.add(
            GuideTrackingListModel(
                R.drawable.img_guide_home_1,
                R.string.txt_guide_home_1
            )
        )

        listInstruct.add(
            GuideTrackingListModel(
                R.drawable.img_guide_home_2,
                R.string.txt_guide_home_2
            )
        )
        listInstruct.add(
            GuideTrackingListModel(
                R.drawable.img_guide_home_3,
                R.string.txt_guide_home_3,
            )
        )
        listInstruct.add(
            GuideTrackingListModel(
                R.drawable.img_guide_home_4,
                R.string.txt_guide_home_4
            )
        )
        listInstruct.add(
            GuideTrackingListModel(
                R.drawable.img_guide_home_5,
                R.string.txt_guide_home_5
            )
        )
        return listInstruct
    }
}
