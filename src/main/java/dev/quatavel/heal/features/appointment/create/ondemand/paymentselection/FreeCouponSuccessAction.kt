package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import app.payment.PaymentToAppointmentSuccessAction
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData
import mapper.toSuccessUiData

/**
 * The success screen's arguments for a booking that a no-charge coupon pays in full: no payment
 * page runs, so the receipt is the coupon's, with nothing left to pay.
 */
internal fun PaymentMethodForOnDemandFragment.freeCouponSuccessAction(
    data: AppointmentResultUiData,
    coupon: Coupon
): PaymentToAppointmentSuccessAction {
    navHostViewModel.onAppointmentCompleted()
    val payment = AppointmentSuccessPaymentUiData(
        "", "", "", "", "0", "", coupon.discountAmount.toDoubleOrNull() ?: 0.0, "COUPON", "", coupon.discountAmount,
        "FULL-PAYMENT", "", "0", coupon, coupon.code, coupon.name, coupon.discountAmount
    )
    return PaymentToAppointmentSuccessAction(buildSuccessNavParams(), toSuccessUiData(data), payment)
}
