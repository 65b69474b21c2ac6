/*
 * Applies a chosen service type. It writes the type's text to the appointment type label, hides
 * the facility views only for exactly "Online", clears the attachment list and refetches time
 * slots once doctor details are loaded.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.ui2.hideGone
import app.ui2.show

internal class ServiceTypeSelectedCallback(private val fragment: OnlineAppointmentFragment) : (Any, Any?) -> Unit {
    override fun invoke(position: Any, serviceType: Any?) {
        val position = position as Int
        val serviceType = serviceType as String

        val binding = OnlineAppointmentFragment.getBinding(fragment)

        binding.tvAppType.text = serviceType;
        // Any other string, such as "In-person", shows the facility views.
        if (serviceType == "Online") {
            binding.tvFacilitiesLbl.hideGone()
            binding.llFacilities.hideGone()
        } else {
            binding.tvFacilitiesLbl.show()
            binding.llFacilities.show()
        }
        //update attachment based on service type
        fragment.attachmentItems.clear()
        // This step is skipped while doctorDetail is null, and a null userId throws.
        fragment.doctorDetail?.let { fragment.fetchTimeSlots("", it.userId!!.toLong()) }
    }
}
