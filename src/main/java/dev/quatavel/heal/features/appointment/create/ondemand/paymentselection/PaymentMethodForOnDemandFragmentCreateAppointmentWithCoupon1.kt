/*
 * Handles the result of creating an appointment that carries a coupon. It stores the created
 * appointment on the fragment and logs it, then branches on the free flag. A paid booking goes to
 * the fragment's payment launcher together with the coupon code. A free one is marked complete in
 * the nav-host view model, and the flow goes straight to the success screen with receipt details
 * built from the Payment. The fragment's selected payment method must already be set before a paid
 * result arrives.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData
import g5.toSuccessUiData
import appointment.Payment
import app.payment.PaymentToAppointmentSuccessAction
import timber.log.Timber
import qn.findNavController
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime
import checkout.AppointmentCreateRequest

class PaymentMethodForOnDemandFragmentCreateAppointmentWithCoupon1(val fragment: PaymentMethodForOnDemandFragment, val coupon: Coupon) : Function3<AppointmentResultUiData?, Payment, Boolean, Unit> {
    override fun invoke(p1: AppointmentResultUiData?, p2: Payment, isFree: Boolean) {
        // The result must be non-null, because the !! throws otherwise.
        val data:  AppointmentResultUiData = p1!!
        val paymentData: Payment =p2
        // The appointment is stored before branching, so it is set on both the paid and the free
        // path.
        fragment.appointmentResult = data
        val logger = Timber.Forest
        // Timber applies this tag only to the next log call, so it must come directly before the
        // debug line.
        logger.tag("appointment")
        logger.d("appointment created: %s", data)
        if (!isFree) {
            // Payment still required: launch the selected payment method
            val req = AppointmentCreateRequest(data.appointmentId, fragment.selectedPaymentMethod!!, null, coupon.code)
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
                "",
                "",
                paymentData.paymentTerms,
                paymentData.receiveType,
                paymentData.amount ,
                 fragment.appliedCoupon,
                paymentData.couponCode,
                paymentData.couponName,
                paymentData.couponDiscount
            )
            val action = PaymentToAppointmentSuccessAction(params,uiData, paymentSuccessUiData)
            // The safe call skips the dismiss when no loading dialog exists.
            fragment.loadingDialog?.dismiss()
            fragment.findNavController().navigate(action)
        }
    }
}
