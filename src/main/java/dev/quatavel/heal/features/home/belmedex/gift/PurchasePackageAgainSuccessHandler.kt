/*
 * Stores a fresh purchase result and its id on the fragment. It then asks the view model to create
 * a payment for the patient, the package id and the selected method, and records a buy_now
 * BuyPackage event.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import events.BuyPackage
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import app.model.PurchasePackageResult

class PurchasePackageAgainSuccessHandler(
    private val fragment: HomePurchaseGiftFragment
) : (PurchasePackageResult) -> Unit {
    override fun invoke(result: PurchasePackageResult) = fragment.run {
        purchasePackageId = result.id
        val purchasedPackageFacilityId = purchasePackageId
        purchaseResult = result
        // A null selectedPaymentMethod throws here, after the result is already stored but before
        // createPayment or the tracking event is reached.
        val paymentMethod = selectedPaymentMethod!!.type
        val params = CreatePaymentForPackage.Params(
            patientId = patientId,
            packageId = purchasedPackageFacilityId,
            paymentMethod = paymentMethod
        )
        viewModel().createPayment(params)
        viewModel().trackBuyPackage(
            BuyPackage(packageDetail = "buy_now")
        )
    }
}
