/*
 * Shows the names from its arguments as a dialog list and reports each tap through onItemSelected,
 * which the caller sets after newInstance.
 */
package dev.quatavel.heal.features.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A plain pick-list dialog: a tap hands the index and name to [onItemSelected] and closes it.
 */
class BottomListDialog : DialogFragment() {

    /**
     * While this is null, a tap only closes the dialog.
     */
    var onItemSelected: ((Int, String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the array is absent, the dialog shows an empty list.
        val names = requireArguments().getStringArray("string_array").orEmpty()
        return AlertDialog.Builder(requireContext())
            .setItems(names) { _, which -> onItemSelected?.invoke(which, names[which]) }
            .create()
    }

    companion object {
        fun newInstance(items: List<String>, listId: ListId): BottomListDialog =
            BottomListDialog().apply {
                // The items go in as a String array under the same key that onCreateDialog reads.
                arguments = bundleOf("string_array" to items.toTypedArray(), "list_id" to listId)
            }
    }
}
