/*
 * Wraps the payment result for one navigation action, placing it in a Bundle under
 * "success_ui_data". Each read of arguments makes a new Bundle, storing the value as Parcelable or
 * Serializable by its declared class and throwing when it is neither. Equality and hashing rest on
 * that single value.
 */
package app.nav.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import java.io.Serializable

class PurchaseGiftPackageToPurchaseFailAction(
    val successUiData: PackageSuccessPaymentUiData
) : NavDirections {
    /**
     * Action id the NavController looks up in the graph for this move.
     */
    override val actionId: Int =
        R.id.action_purchaseGiftPackageFragment_to_purchasePackageFailFragment

    override val arguments: Bundle
        get() {
        return Bundle().apply {
            // The class check decides the branch for all calls, so the cast below it holds.
            if (Parcelable::class.java.isAssignableFrom(PackageSuccessPaymentUiData::class.java)) {
                putParcelable("success_ui_data", this@PurchaseGiftPackageToPurchaseFailAction.successUiData as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    PackageSuccessPaymentUiData::class.java)) {
                putSerializable("success_ui_data", this@PurchaseGiftPackageToPurchaseFailAction.successUiData as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                    PackageSuccessPaymentUiData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun toString(): String {
        return "ActionPurchaseGiftPackageFragmentToPurchasePackageFailFragment(successUiData=$successUiData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseGiftPackageToPurchaseFailAction) return false

        if (successUiData != other.successUiData) return false

        return true
    }

    /**
     * Delegates to the one stored value, matching equals.
     */
    override fun hashCode(): Int {
        return successUiData.hashCode()
    }
}
