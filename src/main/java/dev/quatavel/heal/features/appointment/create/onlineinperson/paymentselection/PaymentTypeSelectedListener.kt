/*
 * Switches the payment screen when a payment type is chosen. PACKAGE clears any applied coupon,
 * hides the payment method list and shows the package's services if it has any. Every other type
 * shows the coupon card and method list again and clears the selected method and partial flag. The
 * type list collapses in both cases.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import app.ui2.hideGone
import app.ui2.show
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.appointment.model.PaymentMethod

class PaymentTypeSelectedListener(
    private val fragment: AppointmentPaymentMethodFragment,
) : Function2<Int, PaymentMethod, Unit> {
    override fun invoke(
        position: Int,
        item: PaymentMethod,
    ) {
        val binding = fragment.binding
        if (item.type == "PACKAGE") {
            fragment.appliedCoupon = null
            // The button text is reset to empty and then to the apply-coupon label, replacing any
            // applied-coupon label.
            binding.btnApplyCoupon.text = ""
            binding.btnApplyCoupon.text = fragment.getString(R.string.lbl_btn_apply_coupon)
            binding.rvPaymentMethod.hideGone()
            binding.tvPayWith.hideGone()
            binding.tvPackageName.text = item.label
            if (item.services.isNotEmpty()) {
                binding.tvServiceLabel.show()
                binding.rvService.show()
                // The list is copied before submitting, so the adapter receives its own list
                // instance.
                fragment.paymentServiceAdapter.submitList(item.services.toList())
            } else {
                binding.tvServiceLabel.hideGone()
                binding.rvService.hideGone()
            }
            // A missing packageId is stored as 0.
            fragment.packageItemId = item.packageId ?: 0L
            binding.tvPartialPayment.hideGone()
        } else {
            binding.cardApplyCouponCode.show()
            binding.tvPartialPayment.hideGone()
            binding.tvPayWith.show()
            binding.rvPaymentMethod.show()
            binding.tvPackageName.text = item.type
            fragment.selectedPaymentMethod = null
            fragment.isPartialPayment = false
            binding.rvService.hideGone()
            binding.tvServiceLabel.hideGone()
        }
        binding.rvPaymentType.hideGone()
    }
}
