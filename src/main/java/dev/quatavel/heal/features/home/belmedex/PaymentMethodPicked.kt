/*
 * Stores the tapped payment method on the fragment, where PaymentMethodChosenHandler later reads
 * its type, and logs its label and icon.
 */
package dev.quatavel.heal.features.home.belmedex

import appointment.LocalPaymentMethod
import timber.log.Timber

internal fun PaymentMethodPicked(
    fragment: ChooseFacilityFragment,
) = { _: Int, item: LocalPaymentMethod ->
    Timber.d("label [%s] icon [%s]", item.label, item.icon)
    fragment.selectedPaymentMethod = item
} as (Int, LocalPaymentMethod) -> Unit
