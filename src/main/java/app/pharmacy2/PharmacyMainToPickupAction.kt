/*
 * Wraps a single pharmacy pickup value as a navigation action to the pickup screen. Its arguments
 * getter yields a new Bundle each time, and c() returns the same fixed actionId.
 */
package app.pharmacy2

import android.os.Bundle
import android.os.Parcelable
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.pharmacy.model.PharmacyPickupUiData
import androidx.navigation.NavDirections
import java.io.Serializable

public data class PharmacyMainToPickupAction(
    public val pharmacyPickupUidata: PharmacyPickupUiData,
) : NavDirections {
    public override val actionId: Int = R.id.action_pharmacyMainFragment_to_pharmacyPickupFragment

    // Builds the navigation arguments bundle
    public override val arguments: Bundle get() {
        val result = Bundle()
        // The Bundle key is spelled exactly as the property, with a lowercase d in Uidata, so any
        // code reading it back must use that same spelling. Parcelable is checked before
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(PharmacyPickupUiData::class.java)) {
            result.putParcelable(
                "pharmacyPickupUidata",
                this.pharmacyPickupUidata as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(PharmacyPickupUiData::class.java)) {
            result.putSerializable(
                "pharmacyPickupUidata",
                this.pharmacyPickupUidata as Serializable
            )
        } else {
            // Reached only when the declared type implements neither interface, in which case
            // every read of arguments fails.
            throw UnsupportedOperationException(PharmacyPickupUiData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    // Returns the navigation action id
    public fun c(): Int = actionId

    public override fun toString(): String = """ActionPharmacyMainFragmentToPharmacyPickupFragment(pharmacyPickupUidata=$pharmacyPickupUidata)"""
}
