package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.PaymentMethodItemBinding
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import appointment.LocalPaymentMethod

/**
 * Builds a new payment method adapter on each call. The row callbacks are shared objects, while
 * clicks write back to the given fragment.
 */
internal class PaymentMethodAdapterFactory(
    private val fragment: PurchaseGiftPackageFragment
) : () -> CommonBottomSheetAdapter<LocalPaymentMethod, PaymentMethodItemBinding> {
    override fun invoke(): CommonBottomSheetAdapter<LocalPaymentMethod, PaymentMethodItemBinding> {
        return CommonBottomSheetAdapter(
            inflater = PaymentMethodItemInflater,
            binder = PaymentMethodItemBinder,
            OnItemSelected = PaymentMethodItemSelected,
            OnItemDeselected = PaymentMethodItemDeselected,
            onItemClick = PaymentMethodSelectionHandler(fragment)
        )
    }
}
