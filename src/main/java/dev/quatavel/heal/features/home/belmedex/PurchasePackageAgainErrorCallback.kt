/*
 * On an error, hides the loading bar, reached through ChooseFacilityFragment.getBinding, and shows
 * the message in a dialog with an OK label.
 */
package dev.quatavel.heal.features.home.belmedex

import app.ui2.hideGone
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage

class PurchasePackageAgainErrorCallback(
    private val fragment: ChooseFacilityFragment
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        ChooseFacilityFragment.getBinding(fragment).pbLoading.hideGone()
        fragment.requireContext().showErrorMessage(errorMsg,
            fragment.getString(R.string.lbl_ok)
        )
    }
}
