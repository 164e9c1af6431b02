/*
 * Guide screen built on BaseActivity: it inflates ActivityGuideBinding, and each onViewReady run
 * wires the back view to finish the screen and then applies the locale again.
 */
package com.draritia.gps.location.global

import android.os.Bundle
import com.draritia.gps.location.global.databinding.ActivityGuideBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.setOnSingleClickListener

class GuideActivity : BaseActivity<ActivityGuideBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewReady() {
        loadDataAndUI()
        SystemUtil.setLocale(this)
    }

    override fun getViewBinding(): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }

    private fun loadDataAndUI() {
        mBinding.imgBackView.setOnSingleClickListener { finish() }
    }
}
