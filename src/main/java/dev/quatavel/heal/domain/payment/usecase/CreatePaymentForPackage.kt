/*
 * Starts payment for a patient's package purchase: doExecute forwards each Params field by name to
 * the repository's createPaymentForPackage and returns its PaymentRoute.
 */
package dev.quatavel.heal.domain.payment.usecase

import app.common.DispatcherProvider
import dev.quatavel.heal.data.payment.repositoryimpl.PaymentRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import payment.PaymentRoute
import repository.PaymentRepository

class CreatePaymentForPackage(
    dispatcherProvider: DispatcherProvider,
    val paymentRepository: PaymentRepository
) : CoroutineUseCase<CreatePaymentForPackage.Params, PaymentRoute>(dispatcherProvider) {
    /**
     * couponCode defaults to null, so callers without a coupon need only the other three fields.
     */
    data class Params(
        val patientId: Long,
        val purchasePackageId: Long,
        val paymentMethod: String,
        val couponCode : String? = null
    )

    override suspend fun doExecute(params: Params): PaymentRoute {
        /**
         * Any repository that is not a PaymentRepositoryImpl makes this cast throw
         * ClassCastException.
         */
        return (paymentRepository as PaymentRepositoryImpl).createPaymentForPackage(
            patientId = params.patientId,
            purchasePackageId = params.purchasePackageId,
            paymentMethod = params.paymentMethod,
            couponCode = params.couponCode
        )
    }
}
