package dialog

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.punhlaing.healapp.R

/** Shows the message in a dialog with a single OK button that closes it. */
fun Fragment.showMessageDialog(message: String) {
    MaterialAlertDialogBuilder(requireContext())
        .setMessage(message)
        .setPositiveButton(R.string.lbl_ok, null)
        .show()
}
