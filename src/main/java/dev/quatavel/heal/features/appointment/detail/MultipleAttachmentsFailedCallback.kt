package dev.quatavel.heal.features.appointment.detail

import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R

/**
 * Dismiss dialog and show snack bar with message when fail to add new attachments.
 */
internal class MultipleAttachmentsFailedCallback(
    private val dialog: AlertDialog,
    private val fragment: AppointmentDetailFragment,
) : Function1<String, Unit> {
    /**
     * errorMessage is not displayed. The user sees a fixed string resource after the dialog
     * closes.
     */
    override fun invoke(errorMessage: String) {
        dialog.dismiss()
        Snackbar.make(
            fragment.binding.root,
            fragment.getString(R.string.lbl_adding_attachment_fail),
            Snackbar.LENGTH_LONG
        ).apply { show() }.show()
    }
}
