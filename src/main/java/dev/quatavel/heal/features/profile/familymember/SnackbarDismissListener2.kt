/*
 * When invoked, dismisses the snackbar it was built with; the view argument plays no part.
 */
package dev.quatavel.heal.features.profile.familymember

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal class SnackbarDismissListener2(private val snackbar: Snackbar) : (View) -> Unit {
    override fun invoke(view: View) {
        snackbar.dismiss()
    }
}
