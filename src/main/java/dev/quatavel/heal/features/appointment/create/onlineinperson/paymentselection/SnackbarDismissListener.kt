/*
 * Dismisses the held snackbar whenever invoked and ignores the view it receives, so it fits a view
 * click callback.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal class SnackbarDismissListener(private val snackbar: Snackbar) : (View) -> Unit {
  override fun invoke(v: View) {
    snackbar.dismiss()
  }
}
