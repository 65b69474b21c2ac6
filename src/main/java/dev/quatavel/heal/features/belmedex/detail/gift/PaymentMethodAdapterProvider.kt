/*
 * Builds a new CommonBottomSheetAdapter on each invocation, wiring four PaymentMethodBinder
 * objects and a selection action that stores the chosen method on the fragment.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

class PaymentMethodAdapterProvider(
    val fragment: PurchaseGiftPackageFragment
) : Function0<Any> {

    override fun invoke(): Any {
        return CommonBottomSheetAdapter(
            PaymentMethodBinder1,
            PaymentMethodBinder2,
            PaymentMethodBinder3,
            PaymentMethodBinder4,
            PaymentMethodSelectAction(fragment)
        )
    }
}
