/*
 * Callback that a language row uses to report which LanguageModel was tapped.
 */
package com.draritia.gps.location.global.language

interface IClickLanguage {
    fun onClick(data: LanguageModel)
}
