/*
 * Receives the camera's activity result and forwards the photo URI fixed at launch to the
 * activity's camera handler.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult

class CameraResultCallback(
    private val activity: ChatWithPractitionerActivity,
    private val photoUri: Uri
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Any other result code, such as a cancel, is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.cameraHandlePath.value.handleUri(photoUri)
        }
    }
}
