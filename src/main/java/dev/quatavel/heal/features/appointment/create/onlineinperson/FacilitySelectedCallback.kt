package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.lifecycle.lifecycleScope
import dev.quatavel.heal.domain.profile.model.Facility
import kotlinx.coroutines.launch

internal class FacilitySelectedCallback(private val t: OnlineAppointmentFragment) : (Any, Any?) -> Unit {

    override fun invoke(position: Any, item: Any?) {
        val position = position as Int
        val item = item as Facility

        // Runs in the fragment's lifecycleScope, so the work is cancelled when that lifecycle is
        // destroyed.
        t.lifecycleScope.launch {
            // Stores the list position, not an id taken from the Facility.
            t.facilityId = position.toLong()
            OnlineAppointmentFragment.getBinding(t).etSelectFacility.setText(item.name)
            t.selectedFacility = item
            // Throws if doctorDetail or its userId is null.
            t.fetchTimeSlots("", t.doctorDetail?.userId!!.toLong())
        }
    }
}
