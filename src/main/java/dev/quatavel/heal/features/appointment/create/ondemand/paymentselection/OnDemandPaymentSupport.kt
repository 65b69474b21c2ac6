package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.features.CommonViewModel

/**
 * Confirms the payment of a booked appointment once the payment page reports success: the payment
 * data of the appointment for the chosen method, as getPaymentData fetches it, goes to onSuccess; a
 * refusal (an unpaid page: 402) goes with its message to onError.
 */
fun CommonViewModel.confirmPayment(
    appointmentId: Long,
    paymentMethod: String,
    onSuccess: (PaymentSuccess?) -> Unit,
    onError: (String?) -> Unit
) = getPaymentData(appointmentId, paymentMethod, { onSuccess(it) }, { onError(it) })

/** The payment methods offered for the booking (getPaymentPackages fills them). */
val CommonViewModel.paymentMethodsState get() = paymentMethods
