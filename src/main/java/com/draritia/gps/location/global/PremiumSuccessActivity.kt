/*
 * Shows a confirmation screen for an active subscription: initView reads the saved plan index,
 * asks AppPurchase for that plan's formatted price and fills tvSub with a sentence naming the
 * plan, the price and the period. The other buttons close the screen or open outside pages through
 * ACTION_VIEW intents, one of them being the store's subscription management page.
 */
package com.draritia.gps.location.global

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.draritia.gps.location.global.databinding.ActivityPremiumSuccessBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.SharePrefUtils
import com.nlbn.ads.billing.AppPurchase

class PremiumSuccessActivity : BaseActivity<ActivityPremiumSuccessBinding>() {
    /**
     * The default of 1 is replaced in initView by the index from SharePrefUtils before it is used.
     */
    var indexSelect = 1
    private var price = "1"
    override fun getViewBinding(): ActivityPremiumSuccessBinding {
        return ActivityPremiumSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewReady() {
        // Runs before initView, so every label that initView builds comes after the locale change.
        SystemUtil.setLocale(this)
        initView()

    }
    fun initView() {
        indexSelect = SharePrefUtils.getIndexSub(this)
        // Index 0 is weekly, 1 is yearly and 2 is monthly; any other value leaves tvSub with its
        // layout text. Each branch passes the plan name, the price and the period word as the
        // three format arguments of you_are_using.
        when (indexSelect) {
            0 ->  {
                price = AppPurchase.getInstance().getFormattedPriceSub(AdsConfig.sub_weekly)
                mBinding.tvSub.setText(getString(R.string.you_are_using,getString(R.string.Weekly),price,getString(R.string.week))
                )
            }

            1 -> {
                price = AppPurchase.getInstance().getFormattedPriceSub(AdsConfig.sub_yearly)
                mBinding.tvSub.setText(getString(R.string.you_are_using,getString(R.string.Yearly),price,getString(R.string.year))
                )
            }

            2 ->  {
                price = AppPurchase.getInstance().getFormattedPriceSub(AdsConfig.sub_monthly)
                mBinding.tvSub.setText(getString(R.string.you_are_using,getString(R.string.Monthly),price,getString(R.string.month))
                )
            }

        }
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        mBinding.llContinue.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            startActivity(intent)
        }

        mBinding.tvTerms.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-legal.example/terms")))

        }
        mBinding.tvPolicy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://studio-site.example/policy/")))

        }
    }

}
