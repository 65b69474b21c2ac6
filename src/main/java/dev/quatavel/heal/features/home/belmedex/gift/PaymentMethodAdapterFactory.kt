/*
 * Builds the bottom sheet adapter for payment methods from shared inflate, bind, check and uncheck
 * objects, plus a select handler tied to the given fragment. Unlike the facility adapter, it
 * passes five arguments and no click handler, so the fragment learns the choice through the select
 * handler.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import appointment.LocalPaymentMethod
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

internal class PaymentMethodAdapterFactory(
    private val fragment: HomePurchaseGiftFragment,
) : () -> CommonBottomSheetAdapter<LocalPaymentMethod> {

    override operator fun invoke(): CommonBottomSheetAdapter<LocalPaymentMethod> {
        val inflater = PaymentMethodInflater
        val binder = PaymentMethodBinder
        val check = PaymentMethodCheckSelected
        val uncheck = PaymentMethodCheckUnselected
        val onSelect = PaymentMethodSelectHandler(fragment)
        return CommonBottomSheetAdapter(
            inflater,
            binder,
            check,
            uncheck,
            onSelect,
        )
    }
}
