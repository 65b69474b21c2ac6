/*
 * Builds the sign-up form data, submits it for patient registration and handles the result; every
 * outcome first dismisses the loading dialog if one exists. Success opens a success dialog, and an
 * error shows an indefinite snackbar whose OK action replaces it with an alert repeating the
 * message.
 */
package dev.quatavel.heal.features.signup

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import app.binding.DialogSuccessBinding
import app.signup.listeners.DialogDismissListener
import app.signup.listeners.SignUpDialogClickListener
import app.ui2.showSnackbarActionRes
import app.result2.PaymentViewState

internal fun NewSignUpFragment.registerFromForm() {
    val formData = newSignUpViewModel.formState.build()
    newSignUpViewModel.registerPatient(formData) { result ->
        when (result) {
            is PaymentViewState.Success -> {
                loadingDialog?.dismiss()

                val dialogView = DialogSuccessBinding.inflateRegistrationSuccess(layoutInflater)
                // Not cancelable, so back presses and outside taps leave it open; the OK listener
                // receives the dialog and this fragment.
                MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                    .setView(dialogView.root)
                    .setCancelable(false)
                    .create().apply {
                        window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                    }.also {
                        // The listener is attached after create() because it needs the built
                        // dialog instance.
                        dialogView.okButton.setOnClickListener(SignUpDialogClickListener(it, this, 1))
                    }.show()
            }
            is PaymentViewState.Error -> {
                loadingDialog?.dismiss()
                // LENGTH_INDEFINITE keeps the snackbar shown until its action or code dismisses
                // it.
                Snackbar.make(
                    binding.root,
                    result.message,
                    Snackbar.LENGTH_INDEFINITE,
                ).also { snackbar ->
                    snackbar.showSnackbarActionRes(R.string.lbl_ok) {
                        snackbar.dismiss()
                        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                            .setMessage(result.message)
                            .setPositiveButton(R.string.lbl_ok,
                                DialogDismissListener.DISMISS_FIRST,
                            ).show()
                    }
                }.show()
            }
            else -> {
                loadingDialog?.dismiss()
            }
        }
    }
}
