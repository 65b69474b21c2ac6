/*
 * Delivers the payment result to the next screen through one navigation action, as a Bundle entry
 * keyed "success_ui_data". Each access to arguments builds a fresh Bundle, preferring Parcelable,
 * then Serializable, and throwing UnsupportedOperationException when the declared class implements
 * neither. Equality and hash depend on that single value.
 */
package app.nav.home2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import java.io.Serializable

class HomePurchaseGiftToPurchaseSuccessAction(
    val successUiData: PackageSuccessPaymentUiData
) : NavDirections {
    /**
     * Navigation action id the NavController resolves in the graph.
     */
    override val actionId: Int =
        R.id.action_homePurchaseGiftFragment_to_purchasePackageSuccessFragment2

    override val arguments: Bundle
        get() {
        return Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(PackageSuccessPaymentUiData::class.java)) {
                putParcelable("success_ui_data", this@HomePurchaseGiftToPurchaseSuccessAction.successUiData as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    PackageSuccessPaymentUiData::class.java)) {
                putSerializable("success_ui_data", this@HomePurchaseGiftToPurchaseSuccessAction.successUiData as java.io.Serializable)
            } else {
                // Surfaces only when arguments is read, not at construction.
                throw UnsupportedOperationException(
                    PackageSuccessPaymentUiData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Names the action and its key, not this class.
     */
    override fun toString(): String {
        return "ActionHomePurchaseGiftFragmentToPurchasePackageSuccessFragment2(successUiData=$successUiData)"
    }

    /**
     * Identity check first, then value equality on the payload.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePurchaseGiftToPurchaseSuccessAction) return false

        if (successUiData != other.successUiData) return false

        return true
    }

    override fun hashCode(): Int {
        return successUiData.hashCode()
    }
}
