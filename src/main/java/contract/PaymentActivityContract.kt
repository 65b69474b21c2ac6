package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.payment.PaymentWebViewActivity
import payment.PaymentResult

/**
 * Opens the payment page for a created appointment with its payment method. The page answers 1000
 * when it reaches the payment result; leaving it by back is a cancel, anything else a failure.
 */
class PaymentActivityContract : ActivityResultContract<AppointmentResultUiData, PaymentResult>() {

    override fun createIntent(context: Context, input: AppointmentResultUiData): Intent =
        Intent(context, PaymentWebViewActivity::class.java)
            .putExtra("payment_extra_payment_method", input.paymentType)
            .putExtra("payment_extra_appointment_id", input.appointmentId)

    override fun parseResult(resultCode: Int, intent: Intent?): PaymentResult = when (resultCode) {
        1000 -> PaymentResult.Success
        android.app.Activity.RESULT_CANCELED -> PaymentResult.Cancelled
        else -> PaymentResult.Failure
    }
}
