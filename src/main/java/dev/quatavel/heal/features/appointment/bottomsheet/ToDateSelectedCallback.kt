/*
 * Formats the picked end date as a UTC yyyy-MM-dd string, shows it in the to-date field, and
 * stores it as the fragment's toDate for the apply result.
 */
package dev.quatavel.heal.features.appointment.bottomsheet

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class ToDateSelectedCallback(
    private val fragment: DateRangeSheetFragment
) : (Long) -> Unit {

    override fun invoke(selection: Long) {
        val date = Date(selection)
        // Formatting in UTC keeps the calendar day of the millis from shifting with the device's
        // time zone.
        val formatted = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

        fragment.binding.tvToDate.text = formatted
        // Unlike the from-date callback, no millis are kept here.
        fragment.toDate = formatted
    }

}
