package app.ui2

import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** The same as [Snackbar.showSnackbarActionRes], for callers that hand the snackbar in. */
fun showSnackbarActionRes(snackbar: Snackbar, @StringRes actionRes: Int, action: () -> Unit) {
    snackbar.showSnackbarActionRes(actionRes, action)
}
