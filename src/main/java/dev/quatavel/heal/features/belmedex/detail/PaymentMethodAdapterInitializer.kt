/*
 * Builds the adapter for the payment method list. It pairs PaymentMethodInflater and
 * PaymentMethodBinder with the radio check-on and check-off handlers, plus a
 * PaymentMethodSelectedCallback that records the chosen method on the fragment.
 */
package dev.quatavel.heal.features.belmedex.detail

import app.binding.PaymentMethodItemBinding
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import appointment.LocalPaymentMethod

internal class PaymentMethodAdapterInitializer(
    private val fragment: PackageFacilityFragment
) : () -> CommonBottomSheetAdapter<LocalPaymentMethod, PaymentMethodItemBinding> {
    override fun invoke(): CommonBottomSheetAdapter<LocalPaymentMethod, PaymentMethodItemBinding> {
            // A new callback is made on each invocation, bound to the same fragment.
            val paymentMethodSelectedCallback = PaymentMethodSelectedCallback(fragment)
        return CommonBottomSheetAdapter(
            PaymentMethodInflater,
            PaymentMethodBinder,
            PaymentMethodCheckOn,
            PaymentMethodCheckOff,
            paymentMethodSelectedCallback
        )
    }
}
