/*
 * Turns a successful payment result into success-screen data and navigates to the success screen.
 * The appointment summary comes from the result captured at construction, and the payment details
 * come from the PaymentSuccess passed to invoke.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import appointment.payment.PaymentToSuccessNavAction
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData
import timber.log.Timber
import mapper.toSuccessUiData
import util.controller
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime

class PaymentSuccessHandler(
    fragment: AppointmentPaymentMethodFragment,
    resultData: AppointmentResultUiData
) : (PaymentSuccess) -> Unit {

    private val fragment = fragment
    private val resultData = resultData

    override fun invoke(authPaymentResult: PaymentSuccess) {
        fragment.loadingDialog.dismiss()

        // Timber.tag applies only to the next logging call, here the debug line that logs the
        // appointment date.
        Timber.tag("appointment")
        Timber.d(
            "appointment payment data from backend: %s",
            resultData.appointmentDate
        )

        val successUiData = toSuccessUiData(resultData)
        // The coupon object is the fragment's appliedCoupon, while coupon code, name and discount
        // come from the payment result; transaction date, time and total amount are formatted for
        // display, and amount is also passed raw.
        val paymentParam = AppointmentSuccessPaymentUiData(
            transactionId = authPaymentResult.invoiceId,
            invoiceId = authPaymentResult.transactionId,
            transactionDate = authPaymentResult.transactionDate.formatDate(),
            transactionTime = authPaymentResult.transactionTime.formatTime(),
            totalAmount = authPaymentResult.totalAmount.formatAmount(),
            packageId = authPaymentResult.packageCode,
            originalAmount = authPaymentResult.originalAmount,
            paymentType = authPaymentResult.paymentType,
            packageName = authPaymentResult.packageName,
            discount = authPaymentResult.discount,
            paymentTerms = authPaymentResult.paymentTerms,
            receiveType = authPaymentResult.receiveType,
            amount = authPaymentResult.amount,
            coupon = fragment.appliedCoupon,
            couponCode = authPaymentResult.couponCode,
            couponName = authPaymentResult.couponName,
            couponDiscount = authPaymentResult.couponDiscount
        )

        // The facility slot is null because this screen shows payment details, not an in-person
        // location.
        val action = PaymentToSuccessNavAction(paymentParam, successUiData, null)
        fragment.loadingDialog?.dismiss()
        controller(fragment).navigate(action)
    }
}
