/*
 * Click handler that dismisses the snackbar given at construction, whatever view was clicked.
 */
package dev.quatavel.heal.features.signup.pre

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal class TorlaVanSnackbarDismiss8(
    private val snackbar: Snackbar,
) : (View) -> Unit {

  override fun invoke(view: View) {
    snackbar.dismiss()
  }
}
