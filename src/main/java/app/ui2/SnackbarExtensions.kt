package app.ui2

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun View.hide() {
    hideGone()
}

/** Sets the snackbar's action, labelled by a string resource, to run [action]. */
fun Snackbar.showSnackbarActionRes(@StringRes actionRes: Int, action: () -> Unit) {
    setAction(actionRes) { action() }
}
