/*
 * Handles a newly created appointment booked without a coupon. It stores the result on the
 * fragment, then branches on the payment type given at construction and on isOnlineApp. For online
 * payment not yet taken, it launches a checkout request carrying the selected package id.
 * Otherwise it builds success-screen data with every coupon field null and navigates to the
 * success screen.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import appointment.Payment
import appointment.payment.PaymentToSuccessNavAction
import checkout.AppointmentCreateRequest
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.create.onlineinperson.FacilityUIData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData
import timber.log.Timber
import mapper.toSuccessUiData
import util.controller
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime

class NormalAppointmentCreatedHandler(
    fragment: AppointmentPaymentMethodFragment,
    paymentType: String
) : (AppointmentResultUiData, Payment, Boolean) -> Unit {

    private val fragment = fragment
    private val paymentType = paymentType

    override fun invoke(result: AppointmentResultUiData, paymentData: Payment, isOnlineApp: Boolean) {
        // Timber.tag applies only to the next logging call, so the debug line below uses the
        // "appointment" tag.
        Timber.tag("appointment")
        Timber.d("appointment created: %s", result.toString())
        // Stored first because the in-person branch reads the result back from the fragment.
        fragment.resultUiData = result
        // Any payment type other than "ONLINE" or "INPERSON" ends after logging and storing.
        if (paymentType == "ONLINE") {
            if (!isOnlineApp) {
                val appointmentId = result.appointmentId
                // Falls back to an empty code instead of failing when no payment method is
                // selected.
                val code = fragment.selectedPaymentMethod ?: ""
                val packageId = fragment.packageId

                // The package id fills the slot that the coupon flow leaves null, and the coupon
                // slot is null here.
                val request = AppointmentCreateRequest(
                    appointmentId,
                    code,
                    packageId,
                    null
                )
                fragment.resultLauncher.launch(request)
            } else {
                // The payment is already settled on this path, so the appointment is marked
                // complete before the success screen opens.
                fragment.navHostViewModel.onAppointmentCompleted()
                val successUiData = toSuccessUiData(result)
                // Transaction date, time and total amount are formatted for display, and amount is
                // also passed raw; all coupon fields are null.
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
                    coupon = null,
                    couponCode = null,
                    couponName = null,
                    couponDiscount = null
                )
                val action = PaymentToSuccessNavAction(param, successUiData, null)
                fragment.loadingDialog?.dismiss()
                // Sent only on the online success path; the in-person branch navigates without it.
                fragment.sendBookNowAction()
                controller(fragment).navigate(action)
            }
        } else if (paymentType == "INPERSON") {
            val resultData = fragment.resultUiData
            // The block is skipped, with no navigation, if resultUiData is null.
            resultData?.let {
                val uiData = toSuccessUiData(it)
                val facilityUIData = FacilityUIData(
                    name = fragment.navArgs.appointment.facility.name,
                    address = fragment.navArgs.appointment.facility.address
                )
                // No payment data is passed; the facility name and address come from the nav args.
                val action = PaymentToSuccessNavAction(null, uiData, facilityUIData)
                fragment.loadingDialog?.dismiss()
                controller(fragment).navigate(action)
            }
        }
    }
}
