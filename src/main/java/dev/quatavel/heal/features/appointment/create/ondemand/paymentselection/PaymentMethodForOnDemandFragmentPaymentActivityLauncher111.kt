/*
 * Handles a successful payment for the appointment passed to the constructor. It marks the
 * appointment complete in the nav-host view model, then converts the appointment and the
 * PaymentSuccess into success-screen data, formatting the date, time and total amount. Finally it
 * dismisses the loading dialog and navigates to the success screen.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData
import mapper.toSuccessUiData
import app.payment.PaymentToAppointmentSuccessAction
import timber.log.Timber
import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime

class PaymentMethodForOnDemandFragmentPaymentActivityLauncher111(
    private val fragment: PaymentMethodForOnDemandFragment,
    private val data: AppointmentResultUiData
) : Function1<PaymentSuccess?, Unit> {
    override fun invoke(p1: PaymentSuccess?) {
        // A null PaymentSuccess throws here, outside the try, so that exception is not caught
        // below.
        val success = p1!!
        // This runs before the try, so the appointment counts as complete even if building the
        // success data or navigating later fails.
        fragment.navHostViewModel.onAppointmentCompleted()
        try {
            val params = fragment.buildSuccessNavParams()
            val successUiData = toSuccessUiData(data)
            val paymentSuccessUiData = AppointmentSuccessPaymentUiData(
                success.invoiceId,
                success.transactionId,
                success.transactionDate.formatDate(),
                success.transactionTime.formatTime(),
                success.totalAmount.formatAmount(),
                success.packageCode,
                success.originalAmount,
                success.paymentType,
                success.packageName,
                success.discount,
                success.paymentTerms,
                success.receiveType,
                success.amount,
                fragment.appliedCoupon,
                success.couponCode,
                success.couponName,
                success.couponDiscount
            )
            val action = PaymentToAppointmentSuccessAction(
                params, successUiData, paymentSuccessUiData
            )
            fragment.loadingDialog?.dismiss()
            fragment.findNavController().navigate(action)
        } catch (e: Exception) {
            // Any exception while building the data or navigating is only logged at debug level.
            // If it happens before the dismiss call, the loading dialog stays open.
            Timber.d(e.message)
        }
    }
}
