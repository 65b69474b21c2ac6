package dev.quatavel.heal.features.appointment.detail

import appointment.AppointmentDetail
import dev.quatavel.heal.appbase.extensions.showAlertDialog

/**
 * Perform call to room if permissions are granted.
 * Otherwise, open the app settings dialog so user can grant required permissions.
 */
internal class PermissionResultCallback(
    private val fragment: AppointmentDetailFragment,
    private val appointment: AppointmentDetail,
) : Function2<Boolean, List<*>, Unit> {
    /**
     * The permissions list is ignored. Only the combined isGranted flag picks the branch.
     */
    override fun invoke(isGranted: Boolean, permissions: List<*>) {
        if (isGranted) {
            // A missing doctor image URL is passed on as an empty string rather than null.
            fragment.viewModel.callToRoom(
                appointment.id, appointment.roomName,
                appointment.doctorName, appointment.doctor.avatar.orEmpty(), appointment.doctorId
            )
        } else {
            // Permissions are not granted, open app settings so user can grant manually.
            fragment.requireContext().showAlertDialog(0, AppSettingsPermissionDialog(fragment))
        }
    }
}
