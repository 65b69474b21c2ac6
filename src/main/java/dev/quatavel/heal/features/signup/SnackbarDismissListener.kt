/*
 * Snackbar action handler that dismisses the snackbar it was built with and ignores the clicked
 * view.
 */
package dev.quatavel.heal.features.signup

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal class SnackbarDismissListener(
    private val snackbar: Snackbar
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        snackbar.dismiss()
    }
}
