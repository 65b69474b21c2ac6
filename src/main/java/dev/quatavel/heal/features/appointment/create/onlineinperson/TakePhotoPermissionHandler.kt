/*
 * Handles the camera permission result: when it is granted, it creates an image file, turns it
 * into a content Uri with FileProvider and starts an image-capture intent through the fragment's
 * cameraPermissionHelper with a CameraCaptureCallback holding that Uri; when it is denied, the
 * handler only logs.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.content.Intent
import androidx.core.content.FileProvider
import java.io.IOException
import dev.quatavel.heal.helper.createImageFile
import timber.log.Timber

class TakePhotoPermissionHandler(
    private val fragment: OnlineAppointmentFragment
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        val logger = Timber.Forest
        // A Timber tag applies only to the next log call, so the tag is set again before each d().
        logger.tag("handle_image")
        logger.d("permission %b", granted)
        if (granted) {
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            intent.resolveActivity(fragment.requireContext().packageManager)
            // An IOException during file creation is printed and yields null, which skips the
            // launch.
            val file = try {
                createImageFile(fragment.requireActivity())
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            logger.tag("handle_image")
            logger.d("Created file %s", file?.absolutePath)
            if (file != null) {
                val uri = FileProvider.getUriForFile(
                    fragment.requireActivity(),
                    "com.example.healapp.fileprovider",
                    file
                )
                logger.tag("handle_image")
                logger.d("Created file uri %s", uri)
                // The "output" extra tells the camera app where to write the full-size photo.
                intent.putExtra("output", uri)
                fragment.cameraPermissionHelper.launch(intent, CameraCaptureCallback(fragment, uri))
            }
        }
    }
}
