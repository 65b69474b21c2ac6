/*
 * Wraps a single pharmacy delivery value as a navigation action to the delivery screen. It exposes
 * a resource id and a Bundle built fresh on each read of arguments, and c() simply mirrors
 * actionId.
 */
package app.pharmacy2

import android.os.Bundle
import android.os.Parcelable
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.pharmacy.model.PharmacyDeliveryUiData
import androidx.navigation.NavDirections
import java.io.Serializable

public data class PharmacyMainToDeliveryAction(
    public val pharmacyDeliveryUiData: PharmacyDeliveryUiData,
) : NavDirections {
    public override val actionId: Int = R.id.action_pharmacyMainFragment_to_pharmacyDeliveryFragment

    // Builds the navigation arguments bundle
    public override val arguments: Bundle get() {
        val result = Bundle()
        // Storage is chosen from the declared type, not from the instance, with Parcelable checked
        // first. If the type implements neither interface, every read of arguments throws
        // UnsupportedOperationException instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(PharmacyDeliveryUiData::class.java)) {
            result.putParcelable(
                "pharmacyDeliveryUiData",
                this.pharmacyDeliveryUiData as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(PharmacyDeliveryUiData::class.java)) {
            result.putSerializable(
                "pharmacyDeliveryUiData",
                this.pharmacyDeliveryUiData as Serializable
            )
        } else {
            throw UnsupportedOperationException(PharmacyDeliveryUiData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    // Returns the navigation action id
    public fun c(): Int = actionId

    /**
     * The output lists the single property under its own name inside the action-style label.
     */
    public override fun toString(): String = """ActionPharmacyMainFragmentToPharmacyDeliveryFragment(pharmacyDeliveryUiData=$pharmacyDeliveryUiData)"""
}
