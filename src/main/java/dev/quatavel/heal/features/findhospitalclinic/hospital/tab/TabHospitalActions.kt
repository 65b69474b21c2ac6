/*
 * Handles ActionCallback events for a hospital in TabHospitalFragment: onStart opens a map at its
 * coordinates, onStop shows a phone dialog built from its location, and onFinish navigates to the
 * hospital detail screen.
 */
package dev.quatavel.heal.features.findhospitalclinic.hospital.tab

import app.ui.callbacks.ActionCallback
import directions.HospitalDetailAction
import hospital.Hospital
import dialogs.StringUtils
import dev.quatavel.heal.helper.openMap
import androidx.navigation.fragment.NavHostFragment

class TabHospitalActions(
    private val fragment: TabHospitalFragment
): ActionCallback {

    override fun onStart(hospital: Hospital) = openMap(fragment.requireContext(), hospital.latitude, hospital.longitude, hospital.name)
    override fun onStop(hospital: Hospital) {
        // Location is split on every comma, giving one array element per segment.
        StringUtils.createPhoneDialog(fragment.requireContext(), hospital.location.split(",").toTypedArray()).show()
    }
    override fun onFinish(hospital: Hospital) {
        // Facility name is the part after "(" or "-", without the closing bracket; empty if absent
        val title = try {
            // Only the second piece is kept, so "X - Y (Z)" gives "Y".
            hospital.name.split("(", "-")
                .get(1)
                .replace(")", "")
        } catch (e: Exception) {
            ""
        }.trim()
        NavHostFragment.findNavController(fragment).navigate(HospitalDetailAction(hospital.id, title, null))
    }

}
