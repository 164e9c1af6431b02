/*
 * Stores and reads one-off flags and counters for onboarding, guides, rating and app opens in the
 * private preferences file named "data". Every method opens that file from the given Context and
 * either reads one key with a default or writes one key and commits it with apply. The object
 * itself holds no state. Getters and setters pair up by key string rather than by method name.
 * Each getter's default decides what a fresh install sees, such as true for "firstTime" and false
 * for "intro".
 */
package com.draritia.gps.location.global.util

import android.content.Context
import android.content.SharedPreferences

object SharePrefUtils {
    fun isFirstTime(context: Context): Boolean {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return sharePref.getBoolean("firstTime", true)
    }

    fun setFirstTime(context: Context, firstTime: Boolean) {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        // The outer apply is Kotlin's scope function. The inner apply() resolves to the Editor's
        // own apply, which updates the in-memory values at once and writes to disk in the
        // background.
        sharePref.edit().apply {
            putBoolean("firstTime", firstTime)
            apply()
        }
    }

    /**
     * Only ever writes true, so nothing in this object turns the flag back off.
     */
    fun setKeyFirstGuideCreateZone(context: Context) {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        sharePref.edit().apply {
            putBoolean("guideCreateZone", true)
            apply()
        }
    }

    fun getKeyFirstGuideCreateZone(context: Context): Boolean {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return sharePref.getBoolean("guideCreateZone", false)
    }

    fun isFirstClick(context: Context): Boolean {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return sharePref.getBoolean("firstClick", true)
    }

    fun setFirstClick(context: Context, firstClick: Boolean) {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        sharePref.edit().apply {
            putBoolean("firstClick", firstClick)
            apply()
        }
    }

    /**
     * Writes "firstClickGuide", the key read by isClickGuideHome. It does not write "guideHome",
     * which the two-argument overload below writes and isFirstGuideHome reads.
     */
    fun setFirstGuideHome(context: Context) {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        sharePref.edit().apply {
            putBoolean("firstClickGuide", true)
            apply()
        }
    }

    fun isClickGuideHome(context: Context): Boolean {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return sharePref.getBoolean("firstClickGuide", false)
    }

    fun isFirstGuideHome(context: Context): Boolean {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return sharePref.getBoolean("guideHome", false)
    }

    fun setFirstGuideHome(context: Context, firstTime: Boolean) {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        sharePref.edit().apply {
            putBoolean("guideHome", firstTime)
            apply()
        }
    }

    fun isIntro(context: Context): Boolean {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return sharePref.getBoolean("intro", false)
    }

    fun setIntro(context: Context) {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        sharePref.edit().apply {
            putBoolean("intro", true)
            apply()
        }
    }

    /**
     * Sets the "rated" key that isRated reports, and no method here clears it.
     */
    fun forceRated(context: Context) {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        sharePref.edit().apply {
            putBoolean("rated", true)
            apply()
        }
    }

    fun setCountThemeAfterSplash(context: Context) {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        sharePref.edit().apply {
            // An unset value is read as 1, so the first call stores 2.
            val theme = sharePref.getInt("themeAfterSplash", 1)
            putInt("themeAfterSplash", theme + 1)
            apply()
        }
    }

    fun getCountOpenApp(context: Context): Int {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return sharePref.getInt("counts3", 1)
    }

    fun increaseCountOpenApp(context: Context) {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        sharePref.edit().apply {
            // This uses the same default of 1 as getCountOpenApp, so a fresh install reports 1 and
            // the first call stores 2.
            val count = sharePref.getInt("counts3", 1)
            putInt("counts3", count + 1)
            apply()
        }
    }

    fun isRated(context: Context): Boolean {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return sharePref.getBoolean("rated", false)
    }

    fun increaseCountOpenApp2(context: Context) {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        sharePref.edit().apply {
            // Reads with a default of 0, so the first call stores 1.
            val count = sharePref.getInt("counts2", 0)
            putInt("counts2", count + 1)
            apply()
        }
    }

    fun getCountOpenApp2(context: Context): Int {
        val sharePref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        // Returns 1 when the key has never been written.
        return sharePref.getInt("counts2", 1)
    }

    fun setIndexSub(context: Context,index: Int){
        // Mode 0 is the value of Context.MODE_PRIVATE, so this opens the same file as the other
        // methods.
        val share  =  context.getSharedPreferences("data", 0).edit()
        share.putInt("indexsub", index)
        share.apply()
    }

    fun getIndexSub(context: Context): Int {
        return context.getSharedPreferences("data", 0).getInt("indexsub", 1)
    }

    fun increaseCountOpenNotifi(context: Context) {
        val share = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        // An unset count starts at 1, so the first call stores 2, which getCountOpenNotifi then
        // returns.
        var count = share.getInt("countsnotifi", 1)
        val editor: SharedPreferences.Editor = share.edit()
        ++count
        editor.putInt("countsnotifi", count)
        editor.apply()
    }

    fun getCountOpenNotifi(context: Context): Int {
        val share = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return share.getInt("countsnotifi", 1)
    }

}
