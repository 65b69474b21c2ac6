/*
 * Handles the result of a permission request for an appointment call. If it is granted, the call
 * starts through the fragment's appointment view model. Otherwise a dialog points the user to app
 * settings.
 */
package dev.quatavel.heal.features.home

import appointment.AppointmentDetail
import dev.quatavel.heal.appbase.extensions.showAlertDialog

internal class CallPermissionCallback(
    private val fragment: HomeFragment,
    private val detail: AppointmentDetail,
) : (Boolean, List<String>) -> Unit {

    override fun invoke(granted: Boolean, deniedPermissions: List<String>) {
        if (granted) {
            // A null doctor avatar is passed on as an empty string.
            fragment.appointmentDetailViewModel.callToRoom(
                detail.id,
                detail.roomName,
                detail.doctorName,
                detail.doctor.avatar ?: "",
                detail.doctorId
            )
        } else {
            fragment.requireContext().showAlertDialog(0, PermissionDialogBuilder(fragment))
        }
    }
}
