/*
 * Ignores the clicked view and dismisses the snackbar it was built with.
 */
package dev.quatavel.heal.features.profile.familymember

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal class CheckRequiredFieldsSnackbarDismiss(
    val snackbar: Snackbar
) : (View) -> Unit {
    override fun invoke(it: View) {
        snackbar.dismiss()
    }
}
