@file:JvmName("NavHelper")

package dev.quatavel.heal.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.os.Environment
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.result2.Resource
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.punhlaing.healapp.R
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
    LocalDate.parse(take(10), DateTimeFormatter.ofPattern("uuuu-MM-d").withResolverStyle(java.time.format.ResolverStyle.STRICT)).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
} catch (e: RuntimeException) {
    this
}

fun String.formatTime(): String = try {
    LocalTime.parse(trim()).format(DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH))
} catch (e: RuntimeException) {
    this
}

/** A time shown as h:mm a (10:30 AM) back in the server's HH:mm; other text is returned as it came. */
fun normalizeTime(text: String): String = try {
    LocalTime.parse(text.trim().uppercase(Locale.ENGLISH), DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH))
        .format(DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH))
} catch (e: RuntimeException) {
    text
}

/** A doctor's comma separated languages as one tidy line: "en,my " gives "en, my". */
fun String?.formatLanguage(): String =
    orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.joinToString(", ")

/** The appointment type label as the server's key: "Online" gives ONLINE, "In-person" gives INPERSON. */
val String.asOnlineOrInPerson: String
    get() = trim().uppercase(Locale.ENGLISH).replace("-", "")

fun formatMonths(count: Int): String = if (count == 1) "Month" else "Months"

fun formatWeeks(count: Int): String = if (count == 1) "Week" else "Weeks"

fun formatDays(count: Int): String = if (count == 1) "Day" else "Days"

fun formatCount(count: Int): String = if (count == 1) "Time" else "Times"

/** Any other duration unit, given in lower case, with a capital first letter: "year" gives "Year". */
fun formatUnit(unit: String): String = unit.replaceFirstChar { it.titlecase(Locale.ENGLISH) }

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

/** range[0] is the from date, range[1] the to date. */
operator fun Pair<String, String>.get(index: Int): String = if (index == 0) first else second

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
    // The chat lists are reversed (newest at position 0): their bottom, the newest message, is position 0.
    val reversed = (recyclerView.layoutManager as? LinearLayoutManager)?.reverseLayout == true
    if (count > 0) recyclerView.smoothScrollToPosition(if (reversed) 0 else count - 1)
}

/**
 * Hands one state to the screen's callback: Initial to onStart, Loading to onComplete (the screens
 * show their progress there), Success to onSuccess, Error to onError and Empty to onCancel.
 */
@Suppress("UNCHECKED_CAST")
fun render(resource: Resource<*>, callback: Resource.Callback<*>) {
    val target = callback as Resource.Callback<Any?>
    when (resource) {
        is Resource.Initial -> target.onStart()
        is Resource.Loading -> target.onComplete()
        is Resource.Success -> target.onSuccess(resource.value)
        is Resource.Error -> target.onError(resource.errorMessage)
        is Resource.Empty -> target.onCancel()
    }
}

/**
 * Shows a date picker titled title. With minDate, it opens there and no earlier day can be picked.
 * onPick gets the chosen day as UTC milliseconds.
 */
fun showDatePicker(fragmentManager: FragmentManager, title: String, minDate: Long?, onPick: (Long) -> Unit) {
    val builder = MaterialDatePicker.Builder.datePicker().setTitleText(title)
    if (minDate != null) {
        builder.setSelection(minDate)
        builder.setCalendarConstraints(
            CalendarConstraints.Builder().setValidator(DateValidatorPointForward.from(minDate)).build()
        )
    }
    val picker = builder.build()
    picker.addOnPositiveButtonClickListener { onPick(it) }
    picker.show(fragmentManager, title)
}

/** Shows the place in a maps app, with name as the pin's label. */
fun openMap(context: Context, latitude: String?, longitude: String?, name: String?) {
    val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(name.orEmpty())})")
    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
}

/** Opens this app's page in the Play Store app; without that app a toast says so. */
fun openPlayStore(context: Context) {
    val enabled = try {
        context.packageManager.getApplicationInfo(PLAY_STORE_PACKAGE, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
    if (enabled) {
        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
            setPackage(PLAY_STORE_PACKAGE)
        })
    } else {
        Toast.makeText(context, R.string.lbl_msg_play_store_not_available, Toast.LENGTH_SHORT).show()
    }
}

private const val PLAY_STORE_PACKAGE = "com.android.vending"
