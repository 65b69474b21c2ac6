/*
 * Acts as a click handler that dismisses the given snackbar and ignores which view was clicked.
 */
package dev.quatavel.heal.features.payment

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarDismissAction(private val snackbar: Snackbar) : (View) -> Unit {
    override fun invoke(v: View) {
        snackbar.dismiss()
    }
}
