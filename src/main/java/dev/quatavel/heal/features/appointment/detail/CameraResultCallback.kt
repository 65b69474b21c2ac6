package dev.quatavel.heal.features.appointment.detail

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult

/**
 * Perform image picker actions when result is OK.
 */
internal class CameraResultCallback(
    private val fragment: AppointmentDetailFragment,
    private val uri: Uri,
) : Function1<ActivityResult, Unit> {
    /**
     * Only RESULT_OK hands the uri given at construction to cameraHandlePathOz. A cancelled or
     * failed capture does nothing, and the result's own data is never read.
     */
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.cameraHandlePathOz.handleUri(uri)
        }
    }
}
