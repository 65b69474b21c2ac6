/*
 * Passes a PackageSuccessPaymentUiData from the package-facility screen to the purchase-fail
 * screen. It shares the key "success_ui_data" with the purchase-success action, so both result
 * screens read the same payment data type under one name; which screen opens depends only on
 * actionId.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import java.io.Serializable

class ActionPackageFacilityToPurchaseFail(
    val successUiData: PackageSuccessPaymentUiData
) : NavDirections {
    companion object {
        const val KEY = "success_ui_data"
    }

    override val actionId: Int = R.id.action_packageFacilityFragment_to_purchasePackageFailFragment

    override val arguments: Bundle
        get() {
            return Bundle().also { bundle ->
                when {
                    // Branch order makes Parcelable win when the type implements both; a type with
                    // neither makes any read of arguments throw UnsupportedOperationException
                    // rather than failing at construction.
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
        return "ActionPackageFacilityFragmentToPurchasePackageFailFragment(successUiData=${successUiData})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionPackageFacilityToPurchaseFail

        if (successUiData != other.successUiData) return false

        return true
    }

    /**
     * Hashes only successUiData, consistent with equals, which ignores everything except the class
     * and that field.
     */
    override fun hashCode(): Int {
        return successUiData.hashCode()
    }
}
