/*
 * Handles the start, stop and finish actions on a listed Hospital. Start opens its coordinates in
 * a map, stop shows a dialog of its comma-separated phone numbers, and finish opens the facility
 * detail screen. Every handler goes through the owning fragment's context or nav controller, so it
 * must only run while that fragment is attached.
 */
package dev.quatavel.heal.features.findhospitalclinic.hospital.tab

import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.helper.openMap
import dialogs.StringUtils
import app.ui.callbacks.ActionCallback
import hospital.Hospital

class ClinicItemListener(@JvmField val fragment: TabClinicFragment) : ActionCallback {
    override fun onStart(item: Hospital) {
        openMap(
            fragment.requireContext(),
            item.latitude,
            item.longitude,
            item.name
        )
    }

    override fun onStop(item: Hospital) {
        val phoneList = item.phone.split(",").toTypedArray()
        val dialog = StringUtils.createPhoneDialog(fragment.requireContext(), phoneList)
        dialog.show()
    }

    override fun onFinish(item: Hospital) {
        val facilityName = try {
            // The part after the first "(" or "-" becomes the facility name, so "City Clinic
            // (North)" gives "North". A name with neither character has no index 1, and the caught
            // exception leaves it empty.
            item.name.split("(", "-")[1].replace(")", "").trim()
        } catch (e: Exception) {
            ""
        }.trim()

        fragment.findNavController().navigate(
            TabClinicFragmentDirections.actionTabClinicFragmentToFacilityDetailFragment(
                facilityId = item.id,
                facilityName = facilityName
            )
        )
    }
}
