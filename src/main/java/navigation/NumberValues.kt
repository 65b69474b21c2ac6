package navigation

/** A percentage sent as a decimal, shown whole (12.5 reads as 12). */
fun Double.toIntValue(): Int = toInt()
