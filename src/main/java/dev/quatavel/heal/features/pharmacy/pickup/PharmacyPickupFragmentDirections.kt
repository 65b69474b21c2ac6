package dev.quatavel.heal.features.pharmacy.pickup

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R

/**
 * Actions of the pickup screen: after an order is placed, to the pharmacy orders, leaving the
 * order screens.
 */
class PharmacyPickupFragmentDirections private constructor() {
    companion object {
        fun actionPharmacyToSuccess(location: String, name: String): NavDirections =
            object : NavDirections {
                override val actionId = R.id.action_pharmacyPickupFragment_to_pharmacyFragment
                override val arguments = bundleOf("location" to location, "name" to name)
            }
    }
}
