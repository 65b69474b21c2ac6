package utils

import dev.quatavel.heal.helper.formatLanguage

/** A doctor's language codes as the booking screen shows them (helper.formatLanguage). */
val String?.languageLabel: String
    get() = formatLanguage()
