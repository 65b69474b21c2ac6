package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import checkout.AppointmentCreateRequest
import dev.quatavel.heal.features.payment.PaymentWebViewActivity
import payment.PaymentResult

/**
 * Opens the payment page for a created appointment. The page answers 1000 when it reaches the
 * payment result; leaving it by back is a cancel, anything else a failure.
 */
class PaymentActivityContract : ActivityResultContract<AppointmentCreateRequest, PaymentResult>() {

    override fun createIntent(context: Context, input: AppointmentCreateRequest): Intent =
        Intent(context, PaymentWebViewActivity::class.java)
            .putExtra("payment_extra_payment_method", input.paymentMethod)
            .putExtra("payment_extra_appointment_id", input.appointmentId)
            .putExtra("payment_extra_package_sale_service_id", input.packageSaleServiceId ?: 0L)
            .putExtra("payment_extra_coupon_code", input.couponCode)

    override fun parseResult(resultCode: Int, intent: Intent?): PaymentResult = when (resultCode) {
        1000 -> PaymentResult.Success
        Activity.RESULT_CANCELED -> PaymentResult.Cancelled
        else -> PaymentResult.Failure
    }
}
