/*
 * Handles the camera permission result: if granted, it opens the camera with a callback that leads
 * on to result handling; if not, it shows a toast.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import camera.launchCamera
import common.showToast
import timber.log.Timber

class TakePhotoPermissionListener(private val activity: ChatWithPractitionerActivity) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        // Timber's tag applies only to the next log call, so it is set right before logging.
        Timber.tag("handle_image")
        Timber.d("permission %b", isGranted)

        if (isGranted) {
            activity.launchCamera(CameraIntentCallback(activity))
        } else {
            activity.showToast("Permission not granted.") // Inform the user if permission is denied
        }
    }
}
