/*
 * Handles a failed coupon purchase: it stops the progress bar, closes the bottom sheet, shows the
 * message with an OK button and logs the failure under the Coupon Error tag.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

class PurchaseCouponErrorCallback(private val fragment: SubscriptionFragment, private val bottomSheet: BottomSheetDialog) :
    (String) -> Unit {
    override fun invoke(err: String) {
        fragment.requireBinding().pbLoading.hideGone()
        bottomSheet.dismiss()
        fragment.requireContext().showErrorMessage(err, fragment.getString(R.string.lbl_ok))
        timber.log.Timber.tag("Coupon Error")
        timber.log.Timber.e("PurchaseSubscriptionWithCouponError")
    }
}
