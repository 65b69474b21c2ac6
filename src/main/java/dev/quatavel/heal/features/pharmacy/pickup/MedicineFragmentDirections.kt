package dev.quatavel.heal.features.pharmacy.pickup

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R

/**
 * Back to the prescription's medicine list (the pharmacy order screen below the pickup screen).
 */
class MedicineFragmentDirections private constructor() {
    companion object {
        fun actionPharmacyToProviderMedicine(facilityName: String, prescriptionId: Long): NavDirections =
            object : NavDirections {
                override val actionId = R.id.action_pharmacyPickupFragment_to_pharmacyMainFragment
                override val arguments = bundleOf("facilityName" to facilityName, "prescriptionId" to prescriptionId)
            }
    }
}
