package utils

import dev.quatavel.heal.helper.formatAmount

/** A price as the pharmacy screens show it, e.g. "12000" as "12,000"; text that is no number stays as it is. */
fun String.toFormattedPrice(): String = formatAmount()

/** An amount as the pharmacy screens show it, e.g. 13500.0 as "13,500". */
fun Double.toFormattedAmount(): String = formatAmount()
