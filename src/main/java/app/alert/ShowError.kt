package app.alert

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.punhlaing.healapp.R

/** Shows message in a dialog that OK dismisses. */
fun Fragment.showError(message: String) {
    AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(R.string.lbl_ok, null).show()
}
