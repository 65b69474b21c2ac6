package dev.quatavel.heal.features.pharmacy.detail

import android.view.View
import java.text.SimpleDateFormat
import java.util.Locale

/** How PharmacyDetailFragment shows the order date. */
const val DEFAULT_DATE_FORMAT = "dd MMM yyyy"

/** An amount as "<amount> MMK"; the view is where the caller shows it. */
fun String.asMMK(view: View): String = "$this MMK"

/** An ISO date (yyyy-MM-dd, with or without a time) in the given format; the text as is if it is no such date. */
fun String.formatTo(format: String): String = runCatching {
    val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this)!!
    SimpleDateFormat(format, Locale.US).format(date)
}.getOrDefault(this)
