/*
 * Starts payment for a created package purchase, keeping its id and result on the fragment and
 * sending a buy event.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import events.BuyPackage
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import app.model.PurchasePackageResult

internal class PaymentMethodChosenHandler(
    val fragment: HomePurchaseGiftFragment,
) : (PurchasePackageResult) -> Unit {

    override operator fun invoke(result: PurchasePackageResult) {
        val purchaseId = result.id
        fragment.purchasePackageId = purchaseId
        fragment.purchaseResult = result
        val p = CreatePaymentForPackage.Params(
            fragment.patientId,
            purchaseId,
            fragment.selectedPaymentMethod!!.type,
        )
        // The payment request uses the purchase id just stored, so the success and retry paths see
        // the same purchase.
        fragment.viewModel().createPayment(p)
        fragment.viewModel().sendEvent(
            BuyPackage(packageDetail = "buy_now")
        )
    }
}
