package util

/** A missing number counts as 0. */
fun Long?.toLongValue(): Long = this ?: 0L
