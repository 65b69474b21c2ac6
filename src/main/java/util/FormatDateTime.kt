package util

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A stored timestamp as the notification lists show it: its day, yyyy-MM-dd. */
fun formatDateTime(dateTime: LocalDateTime): String =
    dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH))
