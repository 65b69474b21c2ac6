package dev.quatavel.heal.features.appointment.bottomsheet

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Callback when FromDate is selected in the date range picker sheet.
 * Updates UI and persists selected date.
 */
internal class FromDateSelectedCallback(
    private val fragment: DateRangeSheetFragment
) : (Long) -> Unit {

    // Called when user selects a from date in the date picker.
    // Updates the title(from date) and stores the value(selected date) in the fragment.
    override fun invoke(selection: Long) {
        // The picker returns UTC midnight, so the formatter uses UTC to show the selected day
        // in every time zone.
        val date = Date(selection)
        val formatted = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

        fragment.binding.tvFromDate.text = formatted
        fragment.fromDate = formatted
        // The millis are kept alongside the string because the to-date picker takes a Long.
        fragment.fromDateMillis = selection
    }

}
