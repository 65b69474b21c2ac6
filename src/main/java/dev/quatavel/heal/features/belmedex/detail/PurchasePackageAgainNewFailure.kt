/*
 * Error callback for the repeat purchase request: it hides the loading bar and shows the message
 * in a dialog with an OK button.
 */
package dev.quatavel.heal.features.belmedex.detail

import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

internal class PurchasePackageAgainNewFailure(
    private val fragment: PackageFacilityFragment
) : (String) -> Unit {

    override fun invoke(errorMsg: String) {

        fragment.binding.pbLoading.hideGone()

        fragment.requireContext().showErrorMessage(
            errorMsg,
            fragment.getString(R.string.lbl_ok)
        )

    }
}
