/*
 * Starts a payment once a plan ID is chosen. It stores the ID on the fragment and asks the view
 * model to create a payment for the selected method and plan code. On success the sheet closes and
 * the returned URL is launched. On error the spinner hides, the sheet closes and the message is
 * shown.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone
import timber.log.Timber

class PlanIdSelectedHandler(
    private val fragment: SubscriptionFragment,
    private val sheet: BottomSheetDialog
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        fragment.planId = p1
        val viewModel = fragment.subscriptionViewModel
        // Both the plan and the payment method must already be selected, since each !! throws
        // otherwise.
        val packageCode = fragment.selectedPlan!!.planId
        val paymentMethod = fragment.selectedPaymentMethod!!.type
        viewModel.createPayment(
            paymentMethod,
            p1,
            packageCode,
            { url ->
                sheet.dismiss()
                fragment.paymentLauncher.launch(url)
            },
            { errorMessage ->
                val binding = fragment.requireBinding()
                binding.pbLoading.hideGone()
                sheet.dismiss()
                fragment.requireContext().showErrorMessage(
                    error = errorMessage,
                    source = fragment.getString(R.string.lbl_ok)
                )
                Timber.e("Coupon Error")
                Timber.d("PurchaseSubscriptionError")
            }
        )
    }
}
