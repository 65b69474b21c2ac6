/*
 * Sends the payment result data along one navigation action, stored in a Bundle under
 * "success_ui_data". The arguments getter builds a new Bundle per read, storing the value as
 * Parcelable or Serializable depending on its declared class and throwing if neither fits. Equals
 * and hashCode use only that value.
 */
package app.nav.home2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import java.io.Serializable

class HomePurchaseGiftToPurchaseFailAction(
    val successUiData: PackageSuccessPaymentUiData
) : NavDirections {
    /**
     * Graph action id used when this object reaches navigate.
     */
    override val actionId: Int =
        R.id.action_homePurchaseGiftFragment_to_purchasePackageFailFragment2

    override val arguments: Bundle
        get() {
        return Bundle().apply {
            // Branch fixed by the class, not by the instance, so the cast that follows holds.
            if (Parcelable::class.java.isAssignableFrom(PackageSuccessPaymentUiData::class.java)) {
                putParcelable("success_ui_data", this@HomePurchaseGiftToPurchaseFailAction.successUiData as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    PackageSuccessPaymentUiData::class.java)) {
                putSerializable("success_ui_data", this@HomePurchaseGiftToPurchaseFailAction.successUiData as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                    PackageSuccessPaymentUiData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun toString(): String {
        return "ActionHomePurchaseGiftFragmentToPurchasePackageFailFragment2(successUiData=$successUiData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePurchaseGiftToPurchaseFailAction) return false

        if (successUiData != other.successUiData) return false

        return true
    }

    /**
     * Same value gives the same hash, consistent with equals.
     */
    override fun hashCode(): Int {
        return successUiData.hashCode()
    }
}
