/*
 * Starts a payment for an appointment: doExecute hands each field of Params unchanged to the
 * repository's createPayment and returns the PaymentRoute that call produces.
 */
package dev.quatavel.heal.domain.payment.usecase

import app.common.DispatcherProvider
import dev.quatavel.heal.data.payment.repositoryimpl.PaymentRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import payment.PaymentRoute
import repository.PaymentRepository

class CreatePayment(
    dispatcherProvider: DispatcherProvider,
    val paymentRepository: PaymentRepository
) : CoroutineUseCase<CreatePayment.Params, PaymentRoute>(dispatcherProvider) {
    /**
     * packageSaleServiceId and couponCode may be null and are passed on as null.
     */
    data class Params(
        val paymentMethod: String,
        val appointmentId: Long,
        val packageSaleServiceId: Long?,
        val couponCode: String?
    )

    override suspend fun doExecute(params: Params): PaymentRoute {
        /**
         * The injected PaymentRepository must be a PaymentRepositoryImpl, because createPayment is
         * reached only through this cast; any other implementation throws ClassCastException.
         */
        return (paymentRepository as PaymentRepositoryImpl).createPayment(
            paymentMethod = params.paymentMethod,
            appointmentId = params.appointmentId,
            packageSaleServiceId = params.packageSaleServiceId,
            couponCode = params.couponCode
        )
    }
}
