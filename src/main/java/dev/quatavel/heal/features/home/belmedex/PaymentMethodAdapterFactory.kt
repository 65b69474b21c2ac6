/*
 * Returns a factory lambda that builds the payment method adapter. Radio buttons toggle through
 * the select callbacks, and each choice is recorded through PaymentMethodPicked.
 */
package dev.quatavel.heal.features.home.belmedex

import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

internal fun PaymentMethodAdapterFactory(
    fragment: ChooseFacilityFragment,
) = {
    CommonBottomSheetAdapter(
        inflate = PaymentMethodInflater,
        bind = PaymentMethodBinder,
        selectOn = PaymentMethodSelectOn,
        selectOff = PaymentMethodSelectOff,
        onSelect = PaymentMethodPicked(fragment)
    )
} as () -> Any
