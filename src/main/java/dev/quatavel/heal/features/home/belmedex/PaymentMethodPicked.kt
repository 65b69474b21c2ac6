package dev.quatavel.heal.features.home.belmedex

import appointment.LocalPaymentMethod
import logging.AppLogger

/**
 * Stores the choice that PaymentMethodChosenHandler later reads through selectedPaymentMethod!!.
 */
internal fun PaymentMethodPicked(
    fragment: ChooseFacilityFragment,
) = { _: Int, item: LocalPaymentMethod ->
    AppLogger.api.log("label [%s] icon [%s]", item.label, item.icon)
    fragment.selectedPaymentMethod = item
} as (Int, LocalPaymentMethod) -> Unit
