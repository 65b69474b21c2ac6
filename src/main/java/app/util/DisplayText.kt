package app.util

import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatLanguage
import dev.quatavel.heal.helper.formatTime

/** A yyyy-MM-dd date as the screens show it (helper.formatDate). */
fun String.toDisplayDate(): String = formatDate()

/** A HH:mm:ss time as the screens show it (helper.formatTime). */
fun String.toDisplayTime(): String = formatTime()

/** A doctor's language codes as the screens show them (helper.formatLanguage). */
fun String?.toDisplayText(): String = formatLanguage()
