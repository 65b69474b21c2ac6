package text

/** The text with its digits written as Myanmar digits (10 years -> ၁၀ years); null reads as "". */
fun String?.toMyanmarText(): String = orEmpty().map { if (it in '0'..'9') '၀' + (it - '0') else it }.joinToString("")
