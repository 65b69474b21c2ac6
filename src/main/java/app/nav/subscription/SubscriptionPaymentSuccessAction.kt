/*
 * Describes the step from the subscription screen to its success screen, carrying the payment
 * result and the subscription result together. Each read of arguments builds a new Bundle and
 * stores both values under keys equal to their property names. Each value is stored as Parcelable
 * if its class allows it, otherwise as Serializable.
 */
package app.nav.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionSuccessUiData
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import java.io.Serializable

data class SubscriptionPaymentSuccessAction(
  val paymentUiData: PackageSuccessPaymentUiData,
  val subscriptionUiData: SubscriptionSuccessUiData
) : NavDirections {
    override val actionId: Int = R.id.action_subscriptionFragment_to_subscriptionSuccessfulFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a class that is both Parcelable and Serializable is
            // written with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(PackageSuccessPaymentUiData::class.java)) {
                result.putParcelable("paymentUiData", this.paymentUiData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PackageSuccessPaymentUiData::class.java)) {
                result.putSerializable("paymentUiData", this.paymentUiData as Serializable)
            } else {
                throw UnsupportedOperationException(PackageSuccessPaymentUiData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // This runs only after paymentUiData is stored. An unsupported
            // PackageSuccessPaymentUiData throws first, and this type is then never checked.
            if (Parcelable::class.java.isAssignableFrom(SubscriptionSuccessUiData::class.java)) {
                result.putParcelable("subscriptionUiData", this.subscriptionUiData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionSuccessUiData::class.java)) {
                result.putSerializable("subscriptionUiData", this.subscriptionUiData as Serializable)
            } else {
                throw UnsupportedOperationException(SubscriptionSuccessUiData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * The string names the navigation action, not this class, so log output shows the action name
     * followed by both values.
     */
    override fun toString(): String =
        "ActionSubscriptionFragmentToSubscriptionSuccessfulFragment(paymentUiData=$paymentUiData" +
                ", subscriptionUiData=$subscriptionUiData)"
}
