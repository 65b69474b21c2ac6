@file:JvmName("NullUtils")

package extensions

/** A missing number from the server reads as 0. */
fun Long?.toLongOrZero(): Long = this ?: 0L

/** A missing number from the server reads as 0. */
fun Int?.toIntOrZero(): Int = this ?: 0

/** A missing flag from the server reads as false. */
@JvmName("toBoolOrFalse")
fun Boolean?.toBooleanOrFalse(): Boolean = this ?: false
