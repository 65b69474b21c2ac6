/*
 * Handles a successful attachment add by appending the new items to the fragment's attachments
 * list, telling the adapter to redraw, closing the dialog and confirming with a snackbar.
 */
package dev.quatavel.heal.features.appointment.detail

import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.appointment.model.Attachment

/**
 * Add new attachments to list, notify adapter and dismiss dialog.
 */
@Suppress("UNCHECKED_CAST")
internal class AttachmentAddedCallback(
    private val fragment: AppointmentDetailFragment,
    private val dialog: AlertDialog,
) : Function1<List<*>, Unit> {
    override fun invoke(newAttachments: List<*>) {
        // The cast is unchecked, so nothing here rejects non-Attachment elements; callers must
        // pass only attachments.
        fragment.attachments.addAll(newAttachments as List<Attachment>)
        // The whole list is refreshed because no inserted range is tracked.
        fragment.attachmentAdapter.notifyDataSetChanged()
        dialog.dismiss()
        Snackbar.make(
            fragment.binding.root,
            fragment.getString(R.string.lbl_attachment_added),
            Snackbar.LENGTH_LONG
        ).apply { show() }.show()
    }
}
