/*
 * The helper formatters are imported under aliases, so these top-level functions can call them
 * without resolving to themselves.
 */
package dev.quatavel.heal.appbase.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.helper.formatAmount as amountText
import dev.quatavel.heal.helper.formatDate as dateText
import dev.quatavel.heal.helper.formatTime as timeText

/**
 * The purchase-success screens' names for the shared formatters of dev.quatavel.heal.helper
 * (amounts with a thousands separator, server dates and times for display).
 */
fun formatAmountText(amount: String): String = amount.amountText()

/**
 * The Double, Int and String forms all route to the helper's formatter for their type.
 */
fun formatAmount(amount: Double): String = amount.amountText()

fun formatInt(value: Int): String = value.amountText()

fun formatDate(date: String): String = date.dateText()

fun formatTime(time: String): String = time.timeText()

fun String.toFormattedAmount(): String = amountText()

fun Double.toFormattedPrice(): String = amountText()

fun Int.toFormattedNumber(): String = amountText()

fun String.toDisplayDate(): String = dateText()

fun String.toDisplayTime(): String = timeText()

/**
 * Only creates the dialog. The caller must show it and dismiss it.
 */
fun showLoadingDialog(fragment: Fragment, message: String) = fragment.createLoadingDialog(message)

/**
 * Resolved on each access, so it throws as findNavController does when the fragment has no
 * NavController.
 */
val Fragment.navController: NavController get() = findNavController()

