package ra

/** The day of a "yyyy-MM-dd" date. */
fun String.extractDay(): Int = split("-")[2].take(2).toInt()

/** The month of a "yyyy-MM-dd" date. */
fun String.extractMonth(): Int = split("-")[1].toInt()

/** The year of a "yyyy-MM-dd" date. */
fun String.extractYear(): Int = split("-")[0].toInt()
