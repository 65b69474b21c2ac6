/*
 * Shows a long snackbar with the attachment-deletion failure message over the fragment's root
 * view; the incoming String is not used.
 */
package dev.quatavel.heal.features.appointment.detail

import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R

internal class RemoveAttachmentFailureAction(private val fragment: AppointmentDetailFragment) :
    (String) -> Unit {
    override fun invoke(it: String) {
        Snackbar.make(
            fragment.binding.root,
            fragment.getString(R.string.lbl_deleting_attachment_fail),
            Snackbar.LENGTH_LONG
        )
            .apply {
                show()
            }
            .show()
    }
}
