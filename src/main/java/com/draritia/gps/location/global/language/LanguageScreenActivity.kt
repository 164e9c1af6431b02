/*
 * Shows a language picker that marks the stored language as checked, lists it last, and feeds the
 * list to LanguageAdapter. Row taps come back through onClick, but only ivDone saves the choice,
 * applies the locale and opens IntroActivity or HomeActivity. The intent extra "WHERE" picks the
 * ad layout: "from_home_activity" gets a back button and banner, while any other value gets a
 * native ad in frAds plus a preload of the intro native ad into AdsConfig. State is shared through
 * the "MY_PRE" preferences file, SharePrefUtils flags and AdsConfig fields, and onViewReady must
 * assign sharedPreferences and frAds before they are used.
 */
package com.draritia.gps.location.global.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draritia.gps.location.global.BaseActivity
import com.draritia.gps.location.global.HomeActivity
import com.draritia.gps.location.global.IntroActivity
import com.draritia.gps.location.global.R
import com.draritia.gps.location.global.databinding.ActivityLanguageBinding
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.SharePrefUtils
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

import kotlin.system.exitProcess

/**
 * The activity passes itself to LanguageAdapter as the IClickLanguage listener, so row selections
 * land in onClick.
 */
class LanguageScreenActivity : BaseActivity<ActivityLanguageBinding>(), IClickLanguage {

    override fun getViewBinding(): ActivityLanguageBinding = ActivityLanguageBinding.inflate(layoutInflater)

    override fun onViewReady() {
        // Sticky immersive mode hides both the status and navigation bars, and the listener below
        // puts them back whenever the system shows them.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            val decorView = window.decorView
            // set the navigation bar listener
            decorView.setOnSystemUiVisibilityChangeListener(object :
                    View.OnSystemUiVisibilityChangeListener {
                override fun onSystemUiVisibilityChange(visibility: Int) {
                    if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) { // The system bars are visible again, hide them
                        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    }
                }
            })
        }
        // setLocale is called again in ivDone after the new language is saved, so the locale
        // follows the stored preference both times.
        SystemUtil.setLocale(this)
        frAds = findViewById(R.id.fr_ads)
        Common.setFrsAdsNative(frAds)
        // This must come before the adapter is built, because setLanguageDefault reads
        // sharedPreferences with !! and would throw while it is still null.
        sharedPreferences = getSharedPreferences("MY_PRE", MODE_PRIVATE)
        adapter = LanguageAdapter(this, setLanguageDefault(), this)
        val rcLanguage = findViewById<RecyclerView>(R.id.rcl_language)
        rcLanguage.adapter = adapter
        // firstTime uses frAds, a lateinit field that is only safe to read after the assignment
        // above.
        firstTime()
    }

    /**
     * Focus returns after dialogs, the keyboard or switching apps, so the immersive flags are set
     * again here.
     */
    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }


    /**
     * Preloads a native ad for a later screen and only stores it in AdsConfig.adNativeIntro1, or
     * clears it to null on failure. It returns early when the subscription flag is set, consent
     * forbids ad requests or the remote flag, which defaults to true, is off.
     */
    private fun loadNativeIntro1() {
        if (AdsConfig.isCheckSub) {
            return
        }

        if (!ConsentHelper.getInstance(this).canRequestAds()) {
            return
        }

        val isShow = SharePrefUtilsAds.isShowAds(this, SharePrefUtilsAds.is_load_native_intro1, true)

        if (!isShow) {
            return
        }
        Log.e("TAG", "loadNativeLanguage: true")
        Admob.getInstance().loadNativeAd(this, getString(R.string.native_intro1),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        AdsConfig.adNativeIntro1 = nativeAd
                    }

                    override fun onAdFailedToLoad() {
                        AdsConfig.adNativeIntro1 = null
                    }
                })
    }

    /**
     * When both isFirstTime and isFirstClick hold, the native ad layout is used whatever "WHERE"
     * says. In every other case, "from_home_activity" hides frAds and shows the banner and back
     * button, and any other value shows the native ad.
     */
    private fun firstTime() {
        if (SharePrefUtils.isFirstTime(this)) {
            if (SharePrefUtils.isFirstClick(this)) {
                pushAdsToViewNativeLanguage()
                loadNativeIntro1()
            } else {
                val ivBack = findViewById<ImageView>(R.id.iv_back)
                val tvTitle = findViewById<TextView>(R.id.tv_language)
                if (intent.getStringExtra("WHERE") == "from_home_activity") {
                    frAds.visibility = View.GONE
                    mBinding.bannerAll.visibility = View.VISIBLE
                    ivBack.visibility = View.VISIBLE
                    ivBack.setOnClickListener { finish() }
                    // Adds the _20sdp dimension to the title's left padding while the back icon is
                    // visible.
                    tvTitle.setPadding(resources.getDimensionPixelOffset(R.dimen._20sdp), tvTitle.paddingTop, tvTitle.paddingRight, tvTitle.paddingBottom)
                    AdsConfig.loadBannerAll(
                            this,
                            this,
                            mBinding.bannerAll
                    )
                } else {
                    mBinding.bannerAll.visibility = View.GONE
                    pushAdsToViewNativeLanguage()
                    loadNativeIntro1()
                    ivBack.visibility = View.GONE
                    // Passing the current paddings back leaves the title as the layout defined it.
                    tvTitle.setPadding(tvTitle.paddingLeft, tvTitle.paddingTop, tvTitle.paddingRight, tvTitle.paddingBottom)
                }
            }
        } else {
            val ivBack = findViewById<ImageView>(R.id.iv_back)
            val tvTitle = findViewById<TextView>(R.id.tv_language)
            if (intent.getStringExtra("WHERE") == "from_home_activity") {
                frAds.visibility = View.GONE
                mBinding.bannerAll.visibility = View.VISIBLE
                ivBack.visibility = View.VISIBLE
                ivBack.setOnClickListener { finish() }
                tvTitle.setPadding(resources.getDimensionPixelOffset(R.dimen._20sdp), tvTitle.paddingTop, tvTitle.paddingRight, tvTitle.paddingBottom)
                AdsConfig.loadBannerAll(
                        this,
                        this,
                        mBinding.bannerAll
                )
            } else {
                mBinding.bannerAll.visibility = View.GONE
                loadNativeIntro1()
                pushAdsToViewNativeLanguage()
                ivBack.visibility = View.GONE
                tvTitle.setPadding(tvTitle.paddingLeft, tvTitle.paddingTop, tvTitle.paddingRight, tvTitle.paddingBottom)
            }
        }
    }

    /**
     * Selection is kept only in memory and nothing is saved until ivDone runs.
     */
    override fun onClick(data: LanguageModel) {
        adapter?.setSelectLanguage(data)
        model = data
    }

    /**
     * For a stored iso of "fr", French at index 2 is checked, removed and appended, giving en, es,
     * hi, pt, de, in, it, fr. If no code matches, the list keeps its order and nothing is checked.
     * Both branches below make the same comparison, because equals and == act the same on strings.
     */
    private fun setLanguageDefault(): MutableList<LanguageModel?> {
        val list: MutableList<LanguageModel?> = ArrayList()
        val iso = SystemUtil.getPreLanguage(this)

        list.add(LanguageModel("English", "en", false, R.drawable.ic_english))
        list.add(LanguageModel("Spanish", "es", false, R.drawable.ic_spanish))
        list.add(LanguageModel("French", "fr", false, R.drawable.ic_france))
        list.add(LanguageModel("Hindi", "hi", false, R.drawable.ic_india))
        list.add(LanguageModel("Portuguese", "pt", false, R.drawable.ic_portugal))
        list.add(LanguageModel("German", "de", false, R.drawable.ic_language_de))
        list.add(LanguageModel("Indonesian", "in", false, R.drawable.ic_indonesian))
        list.add(LanguageModel("Italian", "it", false, R.drawable.ic_italian))

        Log.e("", "setLanguageDefault: $iso")

        // the selected language is moved to the end of the list
        for (i in list.indices) {
            if (!sharedPreferences!!.getBoolean("nativeLanguage", false)) {
                if (iso.equals(list[i]!!.isoLanguage)) {
                    val item: LanguageModel = list[i]!!
                    item.check = true
                    list.removeAt(i)
                    list.add(item)
                    // Returning right after removeAt and add stops the index loop from walking the
                    // list it just changed.
                    return list
                }
            } else {
                if (iso == list[i]!!.isoLanguage) {
                    val item: LanguageModel = list[i]!!
                    item.check = true
                    list.removeAt(i)
                    list.add(item)
                    return list
                }
            }
        }
        return list
    }

    /**
     * If no row was tapped, model stays null and the stored language is kept. Clearing the
     * first-click flag means later visits take the non-first-click path in firstTime.
     */
    fun ivDone(v: View) {
        model?.let {
            SystemUtil.setPreLanguage(this, it.isoLanguage)
        }
        SharePrefUtils.setFirstClick(this, false)
        // This writes to the same "MY_PRE" file that setLanguageDefault reads, so the next launch
        // compares with the nativeLanguage flag set.
        val editor: SharedPreferences.Editor = getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).edit()
        editor.putBoolean("nativeLanguage", true)
        editor.apply()
        SystemUtil.setLocale(this)
        // This runs before finish so the next screen is started while this activity is still
        // alive.
        startMainOrTur()
        finish()
    }

    fun ivBack(v: View) {
        finish()
    }

    /**
     * A missing "WHERE" extra leads to IntroActivity, and any value, even an empty one, leads to
     * HomeActivity. Exceptions are only printed, so ivDone still finishes.
     */
    private fun startMainOrTur() {
        try {
            if (intent.getStringExtra("WHERE") == null) {
                showActivity(IntroActivity::class.java)
            } else {
                showActivity(HomeActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no bundle, an empty Bundle is added, which puts no extras on the intent.
     */
    private fun showActivity(activity: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, activity)
        intent.putExtras(bundle ?: Bundle())
        startActivity(intent)
    }

    /**
     * Uses the cached AdsConfig.adNativeLanguage if there is one and loads a new ad otherwise. In
     * both cases the native_language_2 view replaces whatever frAds holds, and frAds is emptied
     * when ads are blocked or fail to load.
     */
    private fun pushAdsToViewNativeLanguage() {
        if (AdsConfig.isCheckSub) {
            frAds.removeAllViews()
            return
        }

        if (!ConsentHelper.getInstance(this).canRequestAds()) {
            frAds.removeAllViews()
            return
        }

        val isShow = SharePrefUtilsAds.isShowAds(this, SharePrefUtilsAds.is_load_native_language, true)

        if (isShow) {
            Log.e("TAG", "loadNativeLanguage: true")
            frAds.visibility = View.VISIBLE
            if (AdsConfig.adNativeLanguage == null) {
                Admob.getInstance()
                        .loadNativeAd(
                                this,
                                getString(R.string.native_language),
                                object : NativeCallback() {
                                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                        val inflater = LayoutInflater.from(this@LanguageScreenActivity)

                                        val adView = inflater.inflate(R.layout.native_language_2, null) as NativeAdView
                                        // Clearing first keeps frAds to at most one ad view, even
                                        // if a callback arrives after an earlier one.
                                        frAds.removeAllViews()
                                        frAds.addView(adView)
                                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                                    }

                                    override fun onAdFailedToLoad() {
                                        frAds.removeAllViews()
                                    }
                                }
                        )
            } else {
                val inflater = LayoutInflater.from(this)

                val adView = inflater.inflate(R.layout.native_language_2, null) as NativeAdView
                frAds.removeAllViews()
                frAds.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(AdsConfig.adNativeLanguage, adView)
            }
        } else {
            Log.e("TAG", "loadNativeLanguage: false")
            frAds.removeAllViews()
        }
    }


    override fun onResume() {
        super.onResume()
        Log.e("TAG", "onResume123: 1234")
    }

    /**
     * While HomeActivity.checkLanguage is false, back closes every activity in the task and ends
     * the process. Otherwise it only closes this screen.
     */
    override fun onBackPressed() {
        if (!HomeActivity.checkLanguage) {
            finishAffinity()
            exitProcess(0)
        } else {
            finish()
        }
    }

    /**
     * Request code 1222 is only logged, and no other result is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1222) {
            Log.e("TAG", "onActivityResultLang: 123")

        }
    }

    /**
     * This stays null until onViewReady, so onClick uses a safe call.
     */
    private var adapter: LanguageAdapter? = null
    private lateinit var frAds: FrameLayout
    private var sharedPreferences: SharedPreferences? = null
    /**
     * This holds the last tapped row, or null if none was tapped.
     */
    private var model: LanguageModel? = null

    // this part hides the keyboard when touching outside the EditText
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The touch point is mapped into the parent's coordinates. For example, with view.left 40
        // at screen x 100 and a touch at rawX 90, x = 90 + 40 - 100 = 30, which is below 40, so
        // the keyboard is hidden. Only UP and MOVE events on a focused EditText whose class is not
        // under android.webkit count, and the event is always passed on.
        val view = currentFocus
        if (view != null && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) && view is EditText && !view.javaClass.name.startsWith(
                        "android.webkit."
                )
        ) {
            val scrCoords = IntArray(2)
            view.getLocationOnScreen(scrCoords)
            val x = ev.rawX + view.left - scrCoords[0]
            val y = ev.rawY + view.top - scrCoords[1]
            if (x < view.left || x > view.right || y < view.top || y > view.bottom) hideKeyboard(this)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Hides the soft keyboard using the decor view's window token, and does nothing when the
     * activity or its window is null.
     */
    private fun hideKeyboard(activity: Activity?) {
        if (activity != null && activity.window != null) {
            (activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }
    }
}
