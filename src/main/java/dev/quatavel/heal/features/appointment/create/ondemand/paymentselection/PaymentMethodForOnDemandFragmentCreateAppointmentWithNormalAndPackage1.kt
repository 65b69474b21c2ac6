/*
 * Handles the result of creating a normal or package appointment without a coupon. Like the coupon
 * variant, it saves the appointment on the fragment, logs it, and then either launches payment or,
 * for a free booking, completes the flow and navigates to the success screen. Here the payment
 * request carries the selected date-time in place of a coupon code. The success data takes package
 * name and discount from the Payment and leaves the four coupon fields null. A "success" event is
 * tracked before navigating.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData
import mapper.toSuccessUiData
import appointment.Payment
import app.payment.PaymentToAppointmentSuccessAction
import timber.log.Timber
import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime
import checkout.AppointmentCreateRequest

class PaymentMethodForOnDemandFragmentCreateAppointmentWithNormalAndPackage1(
    var fragment: PaymentMethodForOnDemandFragment,

    ) : Function3<AppointmentResultUiData?, Payment, Boolean, Unit> {
    override fun invoke(p1: AppointmentResultUiData?, p2: Payment, p3: Boolean) {
        // A null result throws here.
        val data = p1!!
        val paymentData = p2
        val isFree = p3
         fragment.appointmentResult = data
        val logger = Timber.Forest
        logger.tag("appointment")
        logger.d("appointment created: %s", data)
        if (!isFree) {
            // Payment still required: launch the selected payment method
            val req = AppointmentCreateRequest(data.appointmentId, fragment.selectedPaymentMethod?:"",fragment.selectedDateTime, null)
            fragment.paymentLauncher.launch(req)
        } else {
            // No payment step: go straight to the success screen
            fragment.navHostViewModel.onAppointmentCompleted()
            val params = fragment.buildSuccessNavParams()
            val uiData =data.toSuccessUiData()
            val  paymentSuccessUiData =  AppointmentSuccessPaymentUiData(
                paymentData.invoiceId,
                paymentData.transactionId,
                paymentData.paymentDate.formatDate(),
                paymentData.paymentTime.formatTime(),
                paymentData.amount.formatAmount(),
                paymentData.packageCode,
                paymentData.originalAmount,
                paymentData.paymentType,
                paymentData.packageName,
                paymentData.discount,
                paymentData.paymentTerms,
                paymentData.receiveType,
                paymentData.amount,
                null,
                null,
                null,
                null
            )
            val action = PaymentToAppointmentSuccessAction(params,uiData, paymentSuccessUiData)
            fragment.loadingDialog?.dismiss()
            // This pairs with the "fail" event tracked by the matching error handler, so each
            // creation attempt records one outcome.
            fragment.trackEvent("success")
            fragment.findNavController().navigate(action)
        }
    }
}
