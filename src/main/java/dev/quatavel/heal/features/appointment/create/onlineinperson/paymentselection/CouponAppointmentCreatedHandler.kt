/*
 * Handles a newly created appointment when a coupon is applied. It stores the result on the
 * fragment, then branches on the payment type fixed at construction and on the isOnlineApp flag.
 * One path launches a checkout request that carries the coupon code. The other path builds
 * success-screen data from the Payment and navigates there. The fragment, payment type and coupon
 * never change after construction, so each instance serves a single booking attempt.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import appointment.Payment
import appointment.payment.PaymentToSuccessNavAction
import checkout.AppointmentCreateRequest
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.create.onlineinperson.FacilityUIData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData
import timber.log.Timber
import mapper.toSuccessUiData
import util.controller
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime

class CouponAppointmentCreatedHandler(
    fragment: AppointmentPaymentMethodFragment,
    paymentType: String,
    coupon: Coupon
) : (AppointmentResultUiData, Payment, Boolean) -> Unit {

    private val fragment = fragment
    private val paymentType = paymentType
    private val coupon = coupon

    override fun invoke(result: AppointmentResultUiData, paymentData: Payment, isOnlineApp: Boolean) {
        // Timber.tag applies only to the next logging call, so the debug line below is logged
        // under "appointment".
        Timber.tag("appointment")
        Timber.d("appointment created: %s", result.toString())
        // Stored before branching because the in-person branch reads the result back from the
        // fragment rather than from the parameter.
        fragment.resultUiData = result
        // Only the exact strings "ONLINE" and "INPERSON" lead anywhere; any other payment type
        // stops after logging and storing the result.
        if (paymentType == "ONLINE") {
            // When isOnlineApp is false the payment has not been taken yet, so a checkout request
            // is launched instead of navigating.
            if (!isOnlineApp) {
                val appointmentId = result.appointmentId
                val code = fragment.selectedPaymentMethod
                val couponCode = coupon.code

                // The request carries the coupon code and leaves the package slot null; the !!
                // throws NullPointerException if no payment method has been selected on the
                // fragment.
                val request = AppointmentCreateRequest(
                    appointmentId,
                    code!!,
                    null,
                    couponCode
                )
                fragment.resultLauncher.launch(request)
            } else {
                // Here the payment is already settled, so the appointment is marked complete on
                // the nav host view model before leaving the screen.
                fragment.navHostViewModel.onAppointmentCompleted()
                val successUiData = toSuccessUiData(result)
                // The coupon object comes from fragment.appliedCoupon, while coupon code, name and
                // discount come from paymentData; totalAmount is the formatted form of amount,
                // which is also passed unformatted.
                val param = AppointmentSuccessPaymentUiData(
                    transactionId = paymentData.invoiceId,
                    invoiceId = paymentData.transactionId,
                    transactionDate = paymentData.paymentDate.formatDate(),
                    transactionTime = paymentData.paymentTime.formatTime(),
                    totalAmount = paymentData.amount.formatAmount(),
                    packageId = paymentData.packageCode,
                    originalAmount = paymentData.originalAmount,
                    paymentType = paymentData.paymentType,
                    packageName = paymentData.packageName,
                    discount = paymentData.discount,
                    paymentTerms = paymentData.paymentTerms,
                    receiveType = paymentData.receiveType,
                    amount = paymentData.amount,
                    coupon = fragment.appliedCoupon,
                    couponCode = paymentData.couponCode,
                    couponName = paymentData.couponName,
                    couponDiscount = paymentData.couponDiscount
                )
                val action = PaymentToSuccessNavAction(param, successUiData, null)
                // The safe call skips dismissal when loadingDialog is null.
                fragment.loadingDialog?.dismiss()
                // Reports "success" for the coupon before navigating; the failure handler sends
                // "fail" instead.
                fragment.sendApplyCoupon("success")
                controller(fragment).navigate(action)
            }
        } else if (paymentType == "INPERSON") {
            // Reads back the value stored at the start of invoke; if it is null, the let block is
            // skipped and nothing navigates.
            val resultData = fragment.resultUiData
            resultData?.let {
                val uiData = toSuccessUiData(it)
                val facilityUIData = FacilityUIData(
                    name = fragment.navArgs.appointment.facility.name,
                    address = fragment.navArgs.appointment.facility.address
                )
                // In-person bookings pass no payment data, only the appointment summary and the
                // facility name and address taken from the nav args.
                val action = PaymentToSuccessNavAction(null, uiData, facilityUIData)
                fragment.loadingDialog?.dismiss()
                fragment.sendApplyCoupon("success")
                controller(fragment).navigate(action)
            }
        }
    }
}
