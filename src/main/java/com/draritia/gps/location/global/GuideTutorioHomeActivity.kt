/*
 * Plays a video bundled as a raw resource as a home-screen guide. When the video ends, the screen
 * opens PremiumActivity with "key" set to "per", marks the home guide as seen and closes itself.
 * While the screen is alive, a resume callback on the app-open ad manager restarts the video if it
 * is not playing when an ad closes. onDestroy removes that callback.
 */
package com.draritia.gps.location.global

import android.content.Intent
import android.net.Uri
import com.draritia.gps.location.global.databinding.ActivityGuideTutorioHomeBinding
import com.draritia.gps.location.global.util.SharePrefUtils
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.AppOpenManager

@Suppress("DEPRECATION")
class GuideTutorioHomeActivity : BaseActivity<ActivityGuideTutorioHomeBinding>() {


    override fun onViewReady() {
        // An android.resource URI lets VideoView load the clip from this package's raw resources
        // by its id.
        val videoPath = "android.resource://" + packageName + "/" + R.raw.video_home
        val uri = Uri.parse(videoPath)

        mBinding.videoVideoGuide.setVideoURI(uri)
        mBinding.videoVideoGuide.setOnCompletionListener {
            startActivity(Intent(this@GuideTutorioHomeActivity, PremiumActivity::class.java).apply {
                putExtra("key", "per")
            })
            // The guide is marked as seen only when playback completes, so leaving the screen
            // early does not set the flag.
            SharePrefUtils.setFirstGuideHome(this@GuideTutorioHomeActivity, true)
            finish()
        }
        mBinding.videoVideoGuide.start()
        // Resume the guide video after an app-open ad is dismissed
        AppOpenManager.getInstance().setResumeCallback(object : AdCallback() {
            override fun onAdClosed() {
                super.onAdClosed()
                if (mBinding.videoVideoGuide != null) {
                    if (!mBinding.videoVideoGuide.isPlaying()) mBinding.videoVideoGuide.start()
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback stops the shared manager from restarting a video that belongs to a
        // destroyed screen.
        AppOpenManager.getInstance().setResumeCallback(null)
    }

    override fun getViewBinding(): ActivityGuideTutorioHomeBinding {
        return ActivityGuideTutorioHomeBinding.inflate(layoutInflater)
    }
}
