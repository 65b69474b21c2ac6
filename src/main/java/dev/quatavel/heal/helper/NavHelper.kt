@file:JvmName("NavHelper")

package dev.quatavel.heal.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

/**
 * Formatting and small UI helpers shared by the screens. Amounts show a thousands separator and
 * at most two decimals; dates come from the server as yyyy-MM-dd (possibly followed by a time)
 * and times as HH:mm or HH:mm:ss. A value that does not parse is shown as it came.
 */

fun Number.formatAmount(): String = DecimalFormat("#,###.##").format(this)

fun String.formatAmount(): String = toDoubleOrNull()?.formatAmount() ?: this

fun String.formatDate(): String = try {
    LocalDate.parse(take(10)).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
} catch (e: RuntimeException) {
    this
}

fun String.formatTime(): String = try {
    LocalTime.parse(trim()).format(DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH))
} catch (e: RuntimeException) {
    this
}

/** Parses text with inFormat and prints it with outFormat; null when text does not parse. */
fun reformatDate(outFormat: DateTimeFormatter, inFormat: DateTimeFormatter, text: String): String? = try {
    outFormat.format(inFormat.parse(text))
} catch (e: RuntimeException) {
    null
}

/** The last seven days up to today, as yyyy-MM-dd (from, to). */
fun lastWeekRange(): Pair<String, String> = rangeBack(7, ChronoUnit.DAYS)

/** The last month up to today, as yyyy-MM-dd (from, to). */
fun lastMonthRange(): Pair<String, String> = rangeBack(1, ChronoUnit.MONTHS)

private fun rangeBack(amount: Long, unit: ChronoUnit): Pair<String, String> {
    val today = LocalDate.now()
    return today.minus(amount, unit).toString() to today.toString()
}

/** An empty jpg file in the app's pictures folder for the camera to write into. */
fun createImageFile(context: Context): File {
    val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile("JPEG_${stamp}_", ".jpg", dir)
}

/** The uris a picker returned: every item of a multiple selection, else the single data uri. */
fun getPickedUris(data: Intent?): List<Uri> {
    val clip = data?.clipData ?: return listOfNotNull(data?.data)
    return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
}

fun scrollToBottom(recyclerView: RecyclerView) {
    val count = recyclerView.adapter?.itemCount ?: 0
    if (count > 0) recyclerView.smoothScrollToPosition(count - 1)
}
