/*
 * Finishes a subscription purchase once a transaction ID is known, and the coupon decides which of
 * two paths it takes. A no-charge coupon skips payment: the sheet closes, the view model fetches
 * the completed payment record, and the success screen opens with receipt and plan data. Any other
 * coupon makes the view model create a charge with the coupon applied, and the returned URL goes
 * to the fragment's payment launcher. Each failure hides the progress bar, shows the error in a
 * dialog and logs it.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionSuccessUiData
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.nav.subscription.SubscriptionPaymentSuccessAction
import app.ui2.hideGone
import androidx.navigation.fragment.NavHostFragment

/**
 * Runs as a function of the transaction ID and reads and writes state on the given fragment, so
 * that fragment must still be attached when it is called.
 */
class CouponCodeApplyingCallback(
    private val fragment: SubscriptionFragment, private val coupon: Coupon, private val bottomSheet: BottomSheetDialog
) : (Long) -> Unit {
    override fun invoke(transactionID: Long) {
        // The ID is stored first so the free path can read it back as planId; the later planId!!
        // depends on this assignment.
        fragment.planId = transactionID

        // Only a noCharge value of exactly 1 takes the free path; 0 or any other value goes
        // through a paid checkout.
        if (coupon.noCharge == 1) {
            bottomSheet.dismiss()
            // A Timber tag applies only to the next log call, so each tag labels the value logged
            // right after it.
            timber.log.Timber.tag("Transaction Id")
            timber.log.Timber.e("${transactionID}")
            timber.log.Timber.tag("Payment Method")
            timber.log.Timber.e("${fragment.selectedPaymentMethod?.type ?: "COUPON"}")
            timber.log.Timber.tag("Coupon")
            timber.log.Timber.e("${fragment.couponCode}")

            // With no payment method selected, "COUPON" is sent as the type, for example when
            // selectedPaymentMethod is null; a missing expiry date in the returned record becomes
            // an empty string.
            fragment.subscriptionViewModel.getPaymentData(
                fragment.planId!!,
                fragment.selectedPaymentMethod?.type ?: "COUPON",
                { data ->
                    fragment.requireBinding().pbLoading.hideGone()
                    val expiredDate = data.expiredDate ?: ""
                    val paymentSuccessUiData = PackageSuccessPaymentUiData(
                        fragment.userId,
                        fragment.userName,
                        fragment.userEmail,
                        expiredDate,
                        data.invoiceId,
                        data.transactionId,
                        data.transactionDate,
                        data.transactionTime,
                        data.totalAmount,
                        fragment.selectedPaymentMethod?.type ?: "COUPON",
                        data.packageCode,
                        0,
                        data.packageName,
                        data.paymentTerms,
                        data.receiveType,
                        data.originalAmount,
                        data.amount,
                        data.couponCode,
                        data.couponName,
                        data.couponDiscount
                    )
                    // selectedPlan must be set before this callback runs, or the !! throws
                    // NullPointerException.
                    val subscriptionUiData = SubscriptionSuccessUiData(
                        title = fragment.navArgs.subscriptionData.title, plan = fragment.selectedPlan!!
                    )
                    NavHostFragment.findNavController(fragment).navigate(
                        SubscriptionPaymentSuccessAction(
                            paymentSuccessUiData, subscriptionUiData
                        )
                    )
                },
                fragment.couponCode,
                { err ->
                    fragment.requireBinding().pbLoading.hideGone()
                    fragment.requireContext().showErrorMessage(err, fragment.getString(R.string.lbl_ok))
                    timber.log.Timber.tag("Coupon Error")
                    timber.log.Timber.e("PaymentSuccessError")
                })
        } else {

            // This path needs selectedPaymentMethod, selectedPlan and couponCode all non-null; a
            // null one throws NullPointerException before any request is made, because arguments
            // are evaluated first.
            fragment.subscriptionViewModel.createPaymentWithCouponCode(
                fragment.selectedPaymentMethod!!.type,
                transactionID,
                fragment.selectedPlan!!.id,
                fragment.couponCode!!,
                { url ->
                    bottomSheet.dismiss()
                    // The outcome of the external payment comes back through the fragment's
                    // launcher, not through this callback.
                    fragment.paymentLauncher.launch(url)
                },
                { error ->
                    fragment.requireBinding().pbLoading.hideGone()
                    // The sheet is still open on this path, unlike the free path where it closed
                    // before the request, so it is dismissed here as well.
                    bottomSheet.dismiss()
                    fragment.requireContext().showErrorMessage(error, fragment.getString(R.string.lbl_ok)
                    )
                    timber.log.Timber.tag("Coupon Error")
                    timber.log.Timber.e("createPaymentWithCouponCode")
                })

        }
    }
}
