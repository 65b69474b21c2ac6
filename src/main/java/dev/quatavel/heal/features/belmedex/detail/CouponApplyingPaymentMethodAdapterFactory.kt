/*
 * Builds a bottom-sheet adapter for payment methods from five lambdas. One inflates each row, one
 * fills in its label and icon, two check and uncheck the radio button, and the last stores the
 * tapped method on the fragment.
 */
package dev.quatavel.heal.features.belmedex.detail

import appointment.LocalPaymentMethod
import app.binding.PaymentMethodItemBinding
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

class CouponApplyingPaymentMethodAdapterFactory(
    private val fragment: PackageFacilityFragment,
) : Function0<CommonBottomSheetAdapter<LocalPaymentMethod, PaymentMethodItemBinding>> {
    override fun invoke(): CommonBottomSheetAdapter<LocalPaymentMethod, PaymentMethodItemBinding> {
        return CommonBottomSheetAdapter(
            { inflater, parent, attach ->
                PaymentMethodItemBinding.inflate(inflater, parent, attach)
            },
            { binding, item, _ ->
                binding.nameView.text = item.label
                binding.payIcon.setImageResource(item.icon)
            },
            { binding ->
                binding.selectRadio.isChecked = true
            },
            { binding ->
                binding.selectRadio.isChecked = false
            },
            { position, item ->
                timber.log.Timber.d("label [%s] icon [%s]", item.label, item.icon)
                // CouponApplyingResultHandler reads selectedPaymentMethod with !! unless the
                // coupon's noCharge is 1, so a method must be tapped before such a result arrives.
                fragment.selectedPaymentMethod = item
            }
        )
    }
}
