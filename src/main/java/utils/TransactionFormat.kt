package utils

import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime

/** A payment's transaction day as the receipts show it ("05 Jan 2025"); text that isn't a date stays as it is. */
fun formatTransactionDate(date: String): String = date.formatDate()

/** A payment's transaction time as the receipts show it ("9:05 AM"); text that isn't a time stays as it is. */
fun formatTransactionTime(time: String): String = time.formatTime()
