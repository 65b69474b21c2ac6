package formatting

import dev.quatavel.heal.helper.formatAmount as grouped
import util.setSeparatorLocale

/**
 * The amounts of the chosen-doctor payment step's partial-payment note: grouped with commas, as the
 * app shows amounts ("8,000"; a fraction keeps up to two places).
 */
fun formatAmount(amount: Double): String = amount.grouped().setSeparatorLocale()

/** A whole amount or share, grouped with commas: 20 gives "20", 2500 gives "2,500". */
fun formatSeparated(amount: Long): String = amount.grouped().setSeparatorLocale()

/** An amount or percentage rounded to a whole number, as the note shows a discount. */
fun roundAmount(amount: Double): Long = Math.round(amount)
