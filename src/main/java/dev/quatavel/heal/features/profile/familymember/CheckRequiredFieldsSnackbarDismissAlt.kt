/*
 * Ignores the clicked view and dismisses the snackbar it was built with, exactly like
 * CheckRequiredFieldsSnackbarDismiss.
 */
package dev.quatavel.heal.features.profile.familymember

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal class CheckRequiredFieldsSnackbarDismissAlt(
    val snackbar: Snackbar
) : (View) -> Unit {
    override fun invoke(it: View) {
        snackbar.dismiss()
    }
}
