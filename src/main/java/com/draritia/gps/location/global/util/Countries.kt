/*
 * Lists every region that libphonenumber supports, each as its display name in the default locale
 * plus "+" and its calling code, sorted by that name; region VN gives +84.
 */
package com.draritia.gps.location.global.util

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class Country(val name: String, val dialCode: String)

object Countries {
    fun getCountries(): List<Country> {
        val util = PhoneNumberUtil.getInstance()
        return util.supportedRegions
            .map { Country(Locale("", it).displayCountry, "+" + util.getCountryCodeForRegion(it)) }
            .sortedBy { it.name }
    }
}
