package dev.quatavel.heal.features.appointment.detail

import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R

/**
 * Show snack bar with message when fail to add new attachments.
 */
internal class AttachmentFailedCallback(
    private val fragment: AppointmentDetailFragment,
) : Function1<String, Unit> {
    /**
     * No dialog is dismissed here, unlike the multiple variant. errorMessage is not shown; a fixed
     * message is shown instead.
     */
    override fun invoke(errorMessage: String) {
        Snackbar.make(
            fragment.binding.root,
            fragment.getString(R.string.lbl_adding_attachment_fail),
            Snackbar.LENGTH_LONG
        ).apply { show() }.show()
    }
}
