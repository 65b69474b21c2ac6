package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.activity.result.ActivityResult

internal class GalleryResultCallback(
    private val fragment: OnlineAppointmentFragment
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // -1 is Activity.RESULT_OK, so a cancelled pick passes nothing to handlePathOz.
        if (result.resultCode == -1) {
            val intent = result.data
            val uriList = listOf(intent)
            fragment.handlePathOz.handleUris(uriList)
        }
    }
}
