/*
 * Handles a facility pick. On the fragment's lifecycle scope it stores the position as facilityId,
 * shows the facility name in the select field, saves the facility and reloads time slots for the
 * doctor.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.lifecycle.lifecycleScope
import dev.quatavel.heal.domain.profile.model.Facility
import kotlinx.coroutines.launch

internal class FacilitySelectedCallback(private val fragment: OnlineAppointmentFragment) : (Any, Any?) -> Unit {

    override fun invoke(position: Any, item: Any?) {
        val position = position as Int
        val item = item as Facility

        fragment.lifecycleScope.launch {
            // facilityId comes from the list position, not from any field of the Facility.
            fragment.facilityId = position.toLong()
            OnlineAppointmentFragment.getBinding(fragment).etSelectFacility.setText(item.name)
            fragment.selectedFacility = item
            // Throws if doctorDetail or its userId is null.
            fragment.fetchTimeSlots("", fragment.doctorDetail?.userId!!.toLong())
        }
    }
}
