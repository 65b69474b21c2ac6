/*
 * Does the same as PaymentSuccessHandler: it stores the request id and result, creates the payment
 * for the patient, the id and the method type, then tracks a buy_now event.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import events.BuyPackage
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import kotlin.jvm.internal.Lambda
import app.model.PurchasePackageResult

internal class PurchaseAgainSuccessHandler(private val fragment: PurchaseGiftPackageFragment) : Lambda<Unit>(1),
    Function1<PurchasePackageResult, Unit> {
    override fun invoke(it: PurchasePackageResult) {
        fragment.pendingRequestId = it.id
        fragment.paymentResult = it
        // PaymentMethodSelectHandler must have set selectedPaymentMethod before this runs, or the
        // non-null assertion throws.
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
