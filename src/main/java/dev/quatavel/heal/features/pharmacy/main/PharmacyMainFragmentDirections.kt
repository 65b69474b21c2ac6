package dev.quatavel.heal.features.pharmacy.main

import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.pharmacy.model.PharmacyPickupUiData

/**
 * Actions of the pharmacy order screen: pick up the appointment's medicines at the pharmacy (the pick-up screen's
 * data under the key its args read).
 */
class PharmacyMainFragmentDirections private constructor() {
    companion object {
        fun actionPharmacyMainDestToPharmacyPickUpDest(appointmentId: Long, pickup: PharmacyPickupUiData): NavDirections =
            object : NavDirections {
                override val actionId = R.id.action_pharmacyMainFragment_to_pharmacyPickupFragment
                override val arguments = bundleOf("appointmentId" to appointmentId, "pharmacyPickupUidata" to pickup)
            }
    }
}
