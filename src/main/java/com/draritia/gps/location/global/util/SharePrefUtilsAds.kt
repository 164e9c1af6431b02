/*
 * Decides whether an interstitial ad may be shown again, and holds the preference key names for ad
 * configuration. Each check compares the time since the last recorded show, kept only in memory in
 * the timeLastInter fields, with an interval in seconds read from the shared "data" preferences
 * file. The string fields are key names passed to setConfigAds, setConfigAdsLong, isShowAds and
 * isShowAdsLong, which all read and write that same file.
 */
package com.draritia.gps.location.global.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

object SharePrefUtilsAds {
    /**
     * These hold epoch milliseconds of the last show. They start at 0 and this object does not
     * persist them, so after a process restart a check measures from time zero and passes.
     */
    var timeLastInterSave = 0L
    var timeLastInterItem = 0L
    var timeLastInterGuide = 0L
    /**
     * These are preference keys for each placement's interval. Because they are var, reassigning
     * one changes which stored entry its check reads.
     */
    var time_inter_save = "time_inter_save"
    var time_inter_item = "time_inter_item"
    var time_inter_guide = "time_inter_guide"
    // The configured intervals are stored in seconds.
    fun checkShowInterItem(context: Context): Boolean{
        // The comparison is strict. With a stored interval of 30 the limit is 30000 ms, so 20000
        // ms since the last show gives false and 30001 gives true. An unset interval reads as 0,
        // so any positive elapsed time passes.
        val canShow = System.currentTimeMillis() - timeLastInterItem > isShowAdsLong(context,time_inter_item,0) *1000L
        Log.e("TAG", "checkShowInterItem0: ${System.currentTimeMillis() - timeLastInterItem  }" )
        Log.e("TAG", "checkShowInterItem: ${isShowAdsLong(context,time_inter_item,0) *1000L}" )
        return  canShow
    }
    fun checkShowInterSave(context: Context): Boolean{
        val canShow = System.currentTimeMillis() - timeLastInterSave > isShowAdsLong(context,time_inter_save,0) *1000L
        Log.e("TAG", "checkInterReady: ${System.currentTimeMillis() - timeLastInterSave  }" )
        return  canShow
    }
    fun checkShowInterGuide(context: Context): Boolean{
        val canShow = System.currentTimeMillis() - timeLastInterGuide > isShowAdsLong(context,time_inter_guide,0) *1000L
        Log.e("TAG", "checkInterReady: ${System.currentTimeMillis() - timeLastInterGuide  }" )
        return  canShow
    }

    /**
     * Returns valueDef when the key has never been written.
     */
    fun isShowAds(context: Context, key: String, valueDef: Boolean): Boolean {
        val share = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return share.getBoolean(key, valueDef)
    }

    /**
     * These key names share the "data" file with SharePrefUtils' keys, so a matching name would
     * point at the same entry.
     */
    var config_splash = "config_splash"

    var is_load_inter_save = "is_load_inter_save"

    var is_load_inter_guide = "is_load_inter_guide"

    var is_load_inter_item = "is_load_inter_item"

    var switch_bannerCollapse_bannerDefault = "switch_bannerCollapse_bannerDefault"

    var is_load_banner = "is_load_banner"

    var is_load_banner_collapse = "is_load_banner_collapse"

    var is_load_native_home = "is_load_native_home"

    var is_load_native_intro1 = "is_load_native_intro1"

    var is_load_native_intro2 = "is_load_native_intro2"

    var is_load_native_intro3 = "is_load_native_intro3"


    var is_load_native_location = "is_load_native_location"

    var is_load_native_zone = "is_load_native_zone"

    var is_load_native_share = "is_load_native_share"

    var is_load_native_language = "is_load_native_language"

    var is_load_native_account = "is_load_native_account"

    var is_load_native_add = "is_load_native_add"

    var reload_all_native_inside = "reload_all_native_inside"


    fun setConfigAds(context: Context, key: String, value: Boolean) {
        val share = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = share.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun setConfigAdsLong(context: Context, key: String, value: Long) {
        val share = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = share.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * getLong throws ClassCastException if the key was stored with another type, for example as a
     * Boolean through setConfigAds.
     */
    fun isShowAdsLong(context: Context, key: String, valueDef: Long): Long {
        val share = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return share.getLong(key, valueDef)
    }

}
