/*
 * Handles a purchase result by saving it and its id on the fragment, asking the view model to
 * create a payment, then tracking a BuyPackage event.
 */
package dev.quatavel.heal.features.home.belmedex

import events.BuyPackage
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import app.model.PurchasePackageResult

/**
 * selectedPaymentMethod must already be set, normally by PaymentMethodPicked; otherwise the !!
 * throws. result.id serves as both purchaseAmount and packageFacilityId.
 */
internal fun PaymentMethodChosenHandler(
    fragment: ChooseFacilityFragment,
) = { result: PurchasePackageResult ->
    fragment.purchaseAmount = result.id
    fragment.paymentMethodRouter = result
    val paymentType = fragment.selectedPaymentMethod!!.type
    val packageId = fragment.packageId
    val params = CreatePaymentForPackage.Params(
        packageId = packageId,
        packageFacilityId = result.id,
        paymentMethodType = paymentType
    )
    fragment.packageFacilityViewModel.createPaymentForPackage(param = params)
    fragment.packageFacilityViewModel.trackEvent(event = BuyPackage(packageDetail = "buy_now"))
} as (PurchasePackageResult) -> Unit
