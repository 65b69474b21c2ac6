package appointment.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R

/** Directions from the online/in-person payment method screen. */
class AppointmentPaymentMethodFragmentDirections private constructor() {
    companion object {
        /** Opens the coupon list; its pick comes back under "fragment_request_key". */
        fun actionAppointmentPaymentMethodFragmentToCouponSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.apply_coupon_nav_graph)
    }
}
