/*
 * Shows the about screen: it applies the saved locale, sets both version labels to fixed text and
 * sends the back button to the home screen.
 */
package com.draritia.gps.location.global

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.draritia.gps.location.global.databinding.ActivityAboutBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.setOnSingleClickListener

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUtil.setLocale(this)
        initView()

    }
    override fun onViewReady() {
        initView()
    }
    private fun initView(){
        mBinding.imgBackView.setOnSingleClickListener {
            startActivity(Intent(this@AboutActivity,HomeActivity::class.java))
            // Finishing the affinity right after starting the home screen clears the earlier
            // screens of this task, so back from home does not return here.
            finishAffinity()
        }
        mBinding.txtVerName.text = "1.2.6"
        mBinding.txtVerCode.text = "126"
    }
    override fun getViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }
}
