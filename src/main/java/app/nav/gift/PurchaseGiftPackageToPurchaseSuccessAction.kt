/*
 * Passes the payment result along one navigation action as a Bundle entry keyed "success_ui_data".
 * The arguments getter builds a fresh Bundle on each access, choosing Parcelable storage first,
 * Serializable second, and throwing UnsupportedOperationException if the declared class implements
 * neither. Equality and hash code depend only on that value.
 */
package app.nav.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import java.io.Serializable

class PurchaseGiftPackageToPurchaseSuccessAction(
    val successUiData: PackageSuccessPaymentUiData
) : NavDirections {
    /**
     * Graph action id passed through NavDirections to navigate.
     */
    override val actionId: Int =
        R.id.action_purchaseGiftPackageFragment_to_purchasePackageSuccessFragment

    override val arguments: Bundle
        get() {
        return Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(PackageSuccessPaymentUiData::class.java)) {
                putParcelable("success_ui_data", this@PurchaseGiftPackageToPurchaseSuccessAction.successUiData as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    PackageSuccessPaymentUiData::class.java)) {
                putSerializable("success_ui_data", this@PurchaseGiftPackageToPurchaseSuccessAction.successUiData as java.io.Serializable)
            } else {
                // Raised when arguments is read, so constructing the action never throws.
                throw UnsupportedOperationException(
                    PackageSuccessPaymentUiData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Text names the action and key rather than this class.
     */
    override fun toString(): String {
        return "ActionPurchaseGiftPackageFragmentToPurchasePackageSuccessFragment(successUiData=$successUiData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseGiftPackageToPurchaseSuccessAction) return false

        if (successUiData != other.successUiData) return false

        return true
    }

    override fun hashCode(): Int {
        return successUiData.hashCode()
    }
}
