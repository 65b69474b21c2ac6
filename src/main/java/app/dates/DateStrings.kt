package app.dates

/** The parts of a "yyyy-M-dd" date string, as written by the birth-date picker. */
fun String.getYear(): String = split("-")[0]

fun String.getMonth(): String = split("-")[1]

fun String.getDay(): String = split("-")[2]
