/*
 * Date helpers over epoch milliseconds, formatted in the default time zone and locale, plus a date
 * picker that starts on today.
 */
package com.draritia.gps.location.global.util

import android.app.DatePickerDialog
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A new SimpleDateFormat is made on each call, because instances are not safe to share across
 * threads.
 */
fun Long.toDateFormat(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(this))

fun Long.toDateTimeFormat(): String = SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault()).format(Date(this))

fun getTodayDate(): String = System.currentTimeMillis().toDateFormat()

fun getLastDayOfMonthFormatted(): String {
    val calendar = Calendar.getInstance()
    // getActualMaximum gives 28 to 31 for the current month, for example 29 for a leap-year
    // February; the time of day is kept.
    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    return calendar.timeInMillis.toDateFormat()
}

fun showDatePicker(context: Context, updateUI: (Calendar) -> Unit) {
    val calendar = Calendar.getInstance()
    // The listener's month is zero-based like Calendar's, so it passes straight into calendar.set;
    // hours and minutes keep their current values.
    DatePickerDialog(context, { _, year, month, day ->
        calendar.set(year, month, day)
        updateUI(calendar)
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
}
