package mapping

/** Missing numbers and flags of a response read as zero and false. */
fun Number?.toIntOrZero(): Int = this?.toInt() ?: 0

fun Number?.toLongOrZero(): Long = this?.toLong() ?: 0L

fun Boolean?.toBooleanOrFalse(): Boolean = this ?: false
