/*
 * Builds the action from the package-facility screen to the purchase-success screen, carrying the
 * same kind of payment data as the fail action. Through NavDirections the navigation controller
 * takes the destination id from actionId and the destination's arguments from the bundle getter.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import java.io.Serializable

class ActionPackageFacilityToPurchaseSuccess(
    val successUiData: PackageSuccessPaymentUiData
) : NavDirections {
    companion object {
        const val KEY = "success_ui_data"
    }

    /**
     * Only this resource id differs from the fail action; the key, the payload type and the
     * bundling logic are the same.
     */
    override val actionId: Int = R.id.action_packageFacilityFragment_to_purchasePackageSuccessFragment

    override val arguments: Bundle
        get() {
            // Each access returns a fresh Bundle holding one entry under success_ui_data, stored
            // with putParcelable or putSerializable according to which interface
            // PackageSuccessPaymentUiData implements.
            return Bundle().also { bundle ->
                when {
                    Parcelable::class.java.isAssignableFrom(PackageSuccessPaymentUiData::class.java) ->
                        bundle.putParcelable(KEY, successUiData as Parcelable)
                    Serializable::class.java.isAssignableFrom(PackageSuccessPaymentUiData::class.java) ->
                        bundle.putSerializable(KEY, successUiData as Serializable)
                    else -> throw UnsupportedOperationException(
                        PackageSuccessPaymentUiData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    override fun toString(): String {
        return "ActionPackageFacilityFragmentToPurchasePackageSuccessFragment(successUiData=$successUiData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionPackageFacilityToPurchaseSuccess

        if (successUiData != other.successUiData) return false

        return true
    }

    override fun hashCode(): Int {
        return successUiData.hashCode()
    }
}
