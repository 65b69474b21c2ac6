package navigation

import androidx.fragment.app.Fragment
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showDialog

/** Shows a failed profile switch's message in the app's alert dialog. */
object AppSettingsNavigator {
    fun showError(fragment: Fragment, message: String) {
        val okText = fragment.getString(R.string.lbl_ok)
        fragment.requireContext().showDialog(R.style.AlertDialogTheme) {
            setMessage(message)
            setPositiveButton(okText) { dialog, _ -> dialog.dismiss() }
        }
    }
}
