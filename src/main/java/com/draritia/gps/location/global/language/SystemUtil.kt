/*
 * Keeps the chosen language code under the key "language" in the private "data" preferences, and
 * applies it to the process default locale and to the context's resource configuration.
 */
package com.draritia.gps.location.global.language

import android.content.Context
import java.util.Locale

object SystemUtil {
    fun getPreLanguage(context: Context): String {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("language", "") ?: ""
    }

    fun setPreLanguage(context: Context, language: String) {
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("language", language).apply()
    }

    fun setLocale(context: Context) {
        val language = getPreLanguage(context)
        // An empty stored value means no choice has been made yet, so the current locale stays.
        if (language.isEmpty()) return
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
