/*
 * One language choice: shown name, ISO code, checked flag and flag image resource id.
 */
package com.draritia.gps.location.global.language

class LanguageModel(
    var name: String = "",
    var isoLanguage: String = "",
    var check: Boolean = false,
    var flag: Int = 0
)
