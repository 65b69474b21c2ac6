/*
 * Reports an error by dismissing the given dialog and logging the message under "sign_up". It then
 * shows the message in a long Snackbar on the binding's root, with an OK action that dismisses it.
 */
package dev.quatavel.heal.features.signup.pre

import android.app.Dialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.TorlaVanBinding
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import app.ui2.showSnackbarActionRes
import timber.log.Timber

internal class TorlaVanErrorListener(
    private val dialog: Dialog,
    private val binding: TorlaVanBinding,
) : (String) -> Unit {

  override fun invoke(message: String) {
    dialog.dismiss()
    val logger = Timber.Forest
    // In Timber this tag applies only to the next log call, here the d call below.
    logger.tag("sign_up")
    logger.d("message=$message")

    val root: CoordinatorLayout = binding.root
    val snackbar: Snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
    showSnackbarActionRes(snackbar, R.string.lbl_ok) {
       snackbar.dismiss()
    }
    snackbar.show()
  }
}
