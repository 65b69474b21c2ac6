/*
 * Starts payment for a subscription, taking its inputs as a Quadruple and forwarding them to the
 * repository's createPaymentForSubscription.
 */
package dev.quatavel.heal.domain.payment.usecase

import app.common.DispatcherProvider
import app.common.Quadruple
import dev.quatavel.heal.data.payment.repositoryimpl.PaymentRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import payment.PaymentRoute
import repository.PaymentRepository

class CreatePaymentForSubscription(
    dispatcherProvider: DispatcherProvider,
    val paymentRepository: PaymentRepository
) : CoroutineUseCase<Quadruple<String, Long, Long, String>, PaymentRoute>(dispatcherProvider) {

    override suspend fun doExecute(params: Quadruple<String, Long, Long, String>): PaymentRoute {

        // Slots map out of order: one is paymentMethod, two patientId, third paySubId and four
        // couponCode. Here couponCode cannot be null. A repository that is not a
        // PaymentRepositoryImpl throws ClassCastException.
        return (paymentRepository as PaymentRepositoryImpl).createPaymentForSubscription(
            patientId = params.two,
            paymentMethod = params.one,
            paySubId =params.third,
            couponCode = params.four
        )
    }
}
