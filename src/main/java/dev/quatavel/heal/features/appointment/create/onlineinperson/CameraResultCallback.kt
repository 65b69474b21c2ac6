package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.net.Uri
import androidx.activity.result.ActivityResult

internal class CameraResultCallback(
    private val fragment: OnlineAppointmentFragment,
    private val uri: Uri
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // -1 is Activity.RESULT_OK. A cancelled capture is ignored, and the image is read from the
        // uri given at construction, not from the result.
        if (result.resultCode == -1) {
            fragment.cameraHandlePathOz.handleUri(this.uri)
        }
    }
}
