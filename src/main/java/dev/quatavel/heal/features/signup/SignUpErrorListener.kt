/*
 * Reports a sign-up failure. It closes the loading dialog, logs the message under the sign_up tag,
 * and shows it in a long snackbar whose OK action dismisses it.
 */
package dev.quatavel.heal.features.signup

import androidx.appcompat.app.AlertDialog
import app.binding.SignUpBinding
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import app.ui2.setAction
import timber.log.Timber

internal class SignUpErrorListener(
    private val loadingDialog: AlertDialog,
    private val binding: SignUpBinding
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        loadingDialog.dismiss()

        Timber.Forest.run {
            tag("sign_up")
            d("message=$p1")
        }

        // Built before the action is set because the dismiss listener needs this snackbar
        // instance.
        val snackbar = Snackbar.make(binding.root, p1, Snackbar.LENGTH_LONG)

        snackbar.setAction(
            R.string.lbl_ok,
            SnackbarDismissListener(snackbar)
        )

        snackbar.show()
    }
}
