/*
 * Given a purchase result, stores its id as purchaseAmount and the result itself as
 * paymentMethodRouter. It then asks the view model to create a payment for the user, package id
 * and selected method, and logs a buy_now event.
 */
package dev.quatavel.heal.features.home.belmedex

import app.model.PurchasePackageResult
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import events.BuyPackage

class PurchasePackageAgainCallback(
    private val fragment: ChooseFacilityFragment
)
    : (PurchasePackageResult) -> Unit {
    override fun invoke(PurchasePackageResult: PurchasePackageResult) {
        fragment.purchaseAmount = PurchasePackageResult.id
        fragment.paymentMethodRouter = PurchasePackageResult
        // selectedPaymentMethod must already be set; a null value throws here, before any payment
        // is created or any event is logged.
        val paymentMethod = fragment.selectedPaymentMethod!!.type
        val params = CreatePaymentForPackage.Params(
            fragment.userId,
            PurchasePackageResult.id,
            paymentMethod
        )
        fragment.viewModel.createPayment(params)
        fragment.viewModel.trackBuyPackage(
            BuyPackage(packageDetail = "buy_now")
        )
    }
}
