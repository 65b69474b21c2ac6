/*
 * On a successful repeat purchase, it stores the result on the fragment and asks the view model to
 * create a payment for it. It then sends a BuyPackage event marked "buy_now".
 */
package dev.quatavel.heal.features.belmedex.detail

import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import events.BuyPackage
import app.model.PurchasePackageResult

internal class PurchasePackageAgainNewSuccess(
    private val fragment: PackageFacilityFragment
) : (PurchasePackageResult) -> Unit {

    override fun invoke(result: PurchasePackageResult) {
        fragment.lastPaymentId = result.id
        fragment.paymentResult = result

        val paymentId = result.id
        // The !! requires a payment method to have been chosen before the purchase succeeds; if
        // none was, this throws before createPayment is called.
        val paymentMethod = fragment.selectedPaymentMethod!!.type

        fragment.viewModel.createPayment(
            params = CreatePaymentForPackage.Params(
                patientId = fragment.packageId,
                purchasePackageId = paymentId,
                paymentMethod = paymentMethod
            )
        )

        fragment.viewModel.sendEvent(
            BuyPackage(packageDetail = "buy_now")
        )
    }
}
