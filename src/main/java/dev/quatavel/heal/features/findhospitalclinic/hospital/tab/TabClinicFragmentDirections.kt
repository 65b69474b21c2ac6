package dev.quatavel.heal.features.findhospitalclinic.hospital.tab

import androidx.navigation.NavDirections
import directions.HospitalDetailAction

/** Where the clinic tab goes: a clinic's doctors, with no filter applied. */
class TabClinicFragmentDirections private constructor() {
    companion object {
        fun actionTabClinicFragmentToFacilityDetailFragment(facilityId: Long, facilityName: String): NavDirections =
            HospitalDetailAction(facilityId, facilityName, null)
    }
}
