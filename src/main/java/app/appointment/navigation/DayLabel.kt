package app.appointment.navigation

import java.text.SimpleDateFormat
import java.util.Locale

/** The day of the month of a yyyy-MM-dd date, as the day card's label shows it ("05"). */
internal fun formatLabel(date: String): String =
    SimpleDateFormat("dd", Locale.ENGLISH).format(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)!!)
