/*
 * After a package purchase request succeeds, stores its id and result on the fragment, asks the
 * view model to create a payment for that id with the patient and the chosen method type, then
 * tracks a buy_now BuyPackage event.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import events.BuyPackage
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import kotlin.jvm.internal.Lambda
import app.model.PurchasePackageResult

internal class PaymentSuccessHandler(private val fragment: PurchaseGiftPackageFragment) : Lambda<Unit>(1),
    Function1<PurchasePackageResult, Unit> {
    override fun invoke(it: PurchasePackageResult) {
        fragment.pendingRequestId = it.id
        fragment.paymentResult = it
        // A payment method must be selected first, or this non-null assertion throws.
        val method = fragment.selectedPaymentMethod!!.type
        val patientId = fragment.patientId
        fragment.viewModel.createPayment(
            CreatePaymentForPackage.Params(patientId, it.id, method)
        )
        fragment.viewModel.trackBuyPackage(
            BuyPackage(packageDetail = "buy_now")
        )
    }
}
