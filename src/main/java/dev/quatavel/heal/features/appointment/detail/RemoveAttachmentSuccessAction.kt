/*
 * Confirms a deleted attachment by showing a long snackbar with the success message on the
 * fragment's root view, so the binding must still be available.
 */
package dev.quatavel.heal.features.appointment.detail

import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R

internal class RemoveAttachmentSuccessAction(private val fragment: AppointmentDetailFragment) : () -> Unit  {
    override fun invoke() {
        Snackbar
            .make(
                fragment.binding.root,
                fragment.getString(R.string.lbl_attachment_deleted),
                Snackbar.LENGTH_LONG
            )
            .apply { show() }
            .show()
    }
}
