/*
 * Click callback that dismisses the Snackbar it was constructed with, whichever view was clicked.
 */
package dev.quatavel.heal.features.profile.familymember

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal class CheckRequiredFieldsListener3 internal constructor(
    internal val snackbar: Snackbar
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        snackbar.dismiss()
    }
}
