/*
 * Handles a tap on a payment type row. A PACKAGE type drops any applied coupon, hides the payment
 * method list and shows the package's services. Any other type shows the coupon card and the
 * method list, and clears the chosen method. Each branch yields one view to hide afterwards, and
 * the payment type list is hidden whichever type is picked.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import appointment.PaymentType
import com.punhlaing.healapp.R
import app.ui2.hideGone
import app.ui2.show
import timber.log.Timber

internal class PaymentTypeSelectionHandler(private val fragment: PaymentMethodForOnDemandFragment) : Function2<Int, PaymentType, Unit> {
    override fun invoke(i: Int, item: PaymentType) {
        val hiddenView = if (item.type == "PACKAGE") {
            fragment.appliedCoupon = null
            // The button text is blanked and then set to the default apply-coupon label, undoing
            // any coupon code shown before.
            PaymentMethodForOnDemandFragment.getBinding(fragment).btnApplyCoupon.text = ""
            PaymentMethodForOnDemandFragment.getBinding(fragment).btnApplyCoupon.text = fragment.getString(R.string.lbl_btn_apply_coupon)
            PaymentMethodForOnDemandFragment.getBinding(fragment).rvPaymentMethod.hideGone()
            PaymentMethodForOnDemandFragment.getBinding(fragment).tvPayWith.hideGone()
            PaymentMethodForOnDemandFragment.getBinding(fragment).tvPaymentTypeName.text = item.label
            // The tag applies only to the next log call, the service count.
            Timber.tag("appointment")
            Timber.d("service: %s", item.services.size)
            if (item.services.isNotEmpty()) {
                PaymentMethodForOnDemandFragment.getBinding(fragment).tvServiceLabel.show()
                PaymentMethodForOnDemandFragment.getBinding(fragment).rvService.show()
                // toList hands the adapter a new list, separate from item.services.
                fragment.serviceAdapter.submitList(item.services.toList())
            } else {
                PaymentMethodForOnDemandFragment.getBinding(fragment).tvServiceLabel.hideGone()
                PaymentMethodForOnDemandFragment.getBinding(fragment).rvService.hideGone()
            }
            // A missing packageId is stored as 0.
            fragment.selectedPackageId = item.packageId ?: 0L

            PaymentMethodForOnDemandFragment.getBinding(fragment).tvPartialPayment
        } else {
            PaymentMethodForOnDemandFragment.getBinding(fragment).cardApplyCouponCode.show()
            PaymentMethodForOnDemandFragment.getBinding(fragment).tvPartialPayment.hideGone()
            PaymentMethodForOnDemandFragment.getBinding(fragment).tvPayWith.show()
            PaymentMethodForOnDemandFragment.getBinding(fragment).rvPaymentMethod.show()
            PaymentMethodForOnDemandFragment.getBinding(fragment).tvPaymentTypeName.text = item.label
            fragment.selectedPaymentMethod = null
            fragment.isPartialPayment = false
            PaymentMethodForOnDemandFragment.getBinding(fragment).rvService.hideGone()
            PaymentMethodForOnDemandFragment.getBinding(fragment).tvServiceLabel
        }
        // hiddenView is tvPartialPayment for PACKAGE and tvServiceLabel for every other type.
        hiddenView.hideGone()
        PaymentMethodForOnDemandFragment.getBinding(fragment).rvPaymentType.hideGone()
    }
}
