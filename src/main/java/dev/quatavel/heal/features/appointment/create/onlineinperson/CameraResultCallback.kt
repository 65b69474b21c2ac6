package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult

internal class CameraResultCallback(
    private val fragment: OnlineAppointmentFragment,
    private val uri: Uri
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // A cancelled capture is ignored, and the image is read from the
        // uri given at construction, not from the result.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.cameraHandlePathOz.handleUri(this.uri)
        }
    }
}
