/*
 * Runs once a package purchase is created. It stores the result and its id on the fragment, asks
 * the view model to create a payment for that purchase with the selected method, and sends a
 * BuyPackage event.
 */
package dev.quatavel.heal.features.belmedex.detail

import events.BuyPackage
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import app.model.PurchasePackageResult

internal class PaymentMethodResultCallback(
    private val fragment: PackageFacilityFragment
) : (PurchasePackageResult) -> Unit {
    override fun invoke(result: PurchasePackageResult): Unit {
        val paymentId = result.id
        fragment.lastPaymentId = paymentId
        fragment.paymentResult  = result

        // selectedPaymentMethod must already be set, for example by PaymentMethodSelectedCallback,
        // or the !! throws.
        val paymentMethod = fragment.selectedPaymentMethod!!.type
        val packageId = fragment.packageId
        val params = CreatePaymentForPackage.Params(
            patientId = packageId,
            purchasePackageId = paymentId,
            paymentMethod = paymentMethod
        )
        fragment.viewModel.createPayment(params)

        fragment.viewModel.sendEvent(BuyPackage(packageDetail = "buy_now"))
        return Unit
    }
}
