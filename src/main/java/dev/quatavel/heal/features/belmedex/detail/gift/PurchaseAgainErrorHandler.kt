/*
 * Hides the loading bar and shows errorMsg with an OK label, with no sheet to close;
 * requireContext throws if the fragment is detached.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import kotlin.jvm.internal.Lambda
import app.ui2.hideGone

internal class PurchaseAgainErrorHandler(private val fragment: PurchaseGiftPackageFragment) :
    Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(errorMsg: String) {
        fragment.binding.pbLoading.hideGone()
        fragment.requireContext().showErrorMessage(
            errorMsg, fragment.getString(R.string.lbl_ok)
        )
    }
}
