package dev.quatavel.heal.features.appointment.detail

import android.app.Activity
import androidx.activity.result.ActivityResult
import dev.quatavel.heal.helper.getPickedUris

/**
 * Perform image picker multi images handling if result code is OK.
 */
internal class GalleryResultCallback(
    private val fragment: AppointmentDetailFragment,
) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        // Any result other than OK, including a cancel, is ignored and nothing is handed on.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.handlePathOz.handleUris(getPickedUris(result.data))
        }
    }
}
