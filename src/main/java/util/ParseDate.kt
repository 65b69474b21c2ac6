package util

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The day of a server date or date-time text read with pattern; null when it doesn't match. */
fun parseDate(text: String, pattern: String): LocalDate? = try {
    LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))
} catch (e: RuntimeException) {
    null
}

fun String.toLocalDate(pattern: String): LocalDate? = parseDate(this, pattern)
