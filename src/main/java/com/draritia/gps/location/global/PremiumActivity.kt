/*
 * Sells a weekly, monthly or yearly subscription through AppPurchase. onViewReady sets the locale,
 * fills in the formatted prices and wires the screen. The three plan rows set indexSelect, and
 * changeSelect redraws the highlight. Continue subscribes to the product that matches indexSelect.
 * On a completed purchase the listener saves indexSelect and shows a full-screen success dialog.
 * Closing that dialog, or the close button that appears after 3 seconds, finishes the screen and
 * opens HomeActivity first when key is "per".
 */
package com.draritia.gps.location.global

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.draritia.gps.location.global.databinding.ActivityPremiumBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.SharePrefUtils
import com.nlbn.ads.billing.AppPurchase
import com.nlbn.ads.callback.PurchaseListener
import com.nlbn.ads.util.AppOpenManager

class PremiumActivity : BaseActivity<ActivityPremiumBinding>() {


    override fun getViewBinding(): ActivityPremiumBinding =
        ActivityPremiumBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewReady() {
        SystemUtil.setLocale(this)
        getPrice()
        initView()
    }

    /**
     * Only the yearly price is wrapped in the then_year format string; the monthly and weekly
     * prices are shown as AppPurchase formats them.
     */
    fun getPrice() {
        price_year = AppPurchase.getInstance().getFormattedPriceSub(AdsConfig.sub_yearly)
        price_month = AppPurchase.getInstance().getFormattedPriceSub(AdsConfig.sub_monthly)
        price_week = AppPurchase.getInstance().getFormattedPriceSub(AdsConfig.sub_weekly)
        with(mBinding) {
            priceYear.text = getString(R.string.then_year, price_year)
            priceMonth.text = price_month
            priceWeek.text = price_week
        }
    }

    // 0 = weekly, 1 = yearly, 2 = monthly
    var indexSelect = 1
    /**
     * The "1" defaults are replaced by getPrice, which onViewReady calls before anything is shown.
     */
    private var price_year = "1"
    private var price_month = "1"
    private var price_week = "1"
    var key = "home"
    fun initView() {
        mBinding.ivClose.visibility = View.INVISIBLE
        mBinding.progress.visibility = View.INVISIBLE
        // Close button only appears after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.ivClose.visibility = View.VISIBLE
            mBinding.progress.visibility = View.INVISIBLE
        }, 3000)
        // When the extra is absent, calling toString() on null turns key into the text "null", so
        // the "home" default does not survive; only "per" changes how the screen closes.
        key = (intent.getStringExtra("key") as String?).toString()
        mBinding.ivClose.setOnClickListener {
            if (key == "per") {
                startActivity(Intent(this, HomeActivity::class.java))
            }
            finish()
        }
        // An indexSelect outside 0..2 starts no purchase.
        mBinding.llContinue.setOnClickListener {
            if (indexSelect == 0) {
                AppPurchase.getInstance().subscribe(this, AdsConfig.sub_weekly)
            } else if (indexSelect == 1) {
                AppPurchase.getInstance().subscribe(this, AdsConfig.sub_yearly)
            } else if (indexSelect == 2) {
                AppPurchase.getInstance().subscribe(this, AdsConfig.sub_monthly)
            }
        }
        mBinding.llWeek.setOnClickListener {

            indexSelect = 0
            changeSelect()
        }
        mBinding.llMonth.setOnClickListener {

            indexSelect = 2
            changeSelect()
        }
        mBinding.llYear.setOnClickListener {
            indexSelect = 1
            changeSelect()
        }
        // Restore opens the store's subscription page in an outside app; nothing is restored
        // within this screen.
        mBinding.llRestore.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/account/subscriptions")
            startActivity(intent)
        }
        mBinding.tvTerms.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app-legal.example/terms")
                )
            )
        }
        mBinding.tvPolicy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://studio-site.example/policy/")
                )
            )
        }
        // This first call highlights the yearly row, because indexSelect starts at 1.
        changeSelect()
        AppPurchase.getInstance().setPurchaseListener(object : PurchaseListener {
            override fun onProductPurchased(productId: String, transactionDetails: String) {
                AppOpenManager.getInstance().disableAppResume()

                // indexSelect is read when the purchase completes, so it records the row selected
                // at that moment, which may differ from the row chosen when Continue was tapped.
                SharePrefUtils.setIndexSub(this@PremiumActivity, indexSelect)
                showDiaLogSuccess()
                Log.e(
                    "TAG",
                    "onCreate: " + AppPurchase.getInstance().isPurchased(this@PremiumActivity)
                )
            }

            // Billing errors and cancellations leave the screen as it is and show no message.
            override fun displayErrorMessage(errorMsg: String) {
            }

            override fun onUserCancelBilling() {
            }
        })

    }

    /**
     * All three rows are reset first, so exactly one row is highlighted for 0, 1 or 2, and none
     * for any other value.
     */
    fun changeSelect() {
        mBinding.llWeek.setBackgroundResource(R.drawable.bg_unselect_sub)
        mBinding.llMonth.setBackgroundResource(R.drawable.bg_unselect_sub)
        mBinding.llYear.setBackgroundResource(R.drawable.bg_unselect_sub)
        if (indexSelect == 0) {
            mBinding.llWeek.setBackgroundResource(R.drawable.bg_select_sub)
        } else if (indexSelect == 1) {
            mBinding.llYear.setBackgroundResource(R.drawable.bg_select_sub)
        } else if (indexSelect == 2) {
            mBinding.llMonth.setBackgroundResource(R.drawable.bg_select_sub)
        }
    }

    private fun showDiaLogSuccess() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_sub_status)
        // A transparent window lets the dialog layout's own background show across the full
        // screen.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dialog.dismiss()
            // The dialog follows the same "per" rule as the close button, so both exits behave
            // alike.
            if (key == "per") {
                startActivity(Intent(this, HomeActivity::class.java))
            }
            finish()
        }
        dialog.show()

    }

}
