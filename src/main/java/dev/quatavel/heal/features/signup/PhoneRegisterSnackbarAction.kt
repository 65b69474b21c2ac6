/*
 * Snackbar action callback that only dismisses its snackbar; the clicked view is ignored.
 */
package dev.quatavel.heal.features.signup

import android.view.View
import com.google.android.material.snackbar.Snackbar

private class PhoneRegisterSnackbarAction(
    private val snackbar: Snackbar,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        snackbar.dismiss()
    }
}
