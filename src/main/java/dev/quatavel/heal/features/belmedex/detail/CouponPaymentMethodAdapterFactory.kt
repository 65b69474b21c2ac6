/*
 * Builds a payment-method adapter for the coupon bottom sheet. Its lambdas inflate each row, show
 * the label and icon, check or uncheck the radio button, and save a tapped method on the fragment.
 */
package dev.quatavel.heal.features.belmedex.detail

import appointment.LocalPaymentMethod
import app.binding.PaymentMethodItemBinding
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

class CouponPaymentMethodAdapterFactory(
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
                // The saved selection is the one CouponApplyingResultHandler later reads with !!.
                // That read happens on the paid path, and on the free path when noCharge is not 1.
                fragment.selectedPaymentMethod = item
            }
        )
    }
}
