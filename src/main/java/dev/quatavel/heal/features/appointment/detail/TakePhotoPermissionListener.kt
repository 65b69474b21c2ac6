/*
 * Handles the camera permission result. When it is granted, it creates an image file and wraps it
 * in a content URI through the app's FileProvider. It then launches an image-capture intent that
 * writes to that URI, and passes the URI to CameraResultCallback so the photo can be read back
 * from it. Denial only logs.
 */
package dev.quatavel.heal.features.appointment.detail

import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File
import java.io.IOException
import dev.quatavel.heal.helper.createImageFile

internal class TakePhotoPermissionListener(private val fragment: AppointmentDetailFragment) :
    (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        Timber.tag("handle_image")
        Timber.d("permission %b", granted)
        if (granted) {
            val takePictureIntent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.resolveActivity(fragment.requireContext().packageManager)
            // Stays null if createImageFile throws IOException; in that case nothing is launched
            // and only the stack trace is printed.
            var photoFile: File? = null
            try {
                photoFile = createImageFile(fragment.requireActivity())
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            Timber.tag("handle_image")
            Timber.d("Created file %s", photoFile?.absolutePath)
            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws IllegalArgumentException.
                val fileUri = FileProvider.getUriForFile(
                    fragment.requireActivity(),
                    "com.punhlaing.healapp.fileprovider",
                    photoFile
                )
                Timber.tag("handle_image")
                Timber.d("Created file uri %s", fileUri)
                // EXTRA_OUTPUT makes the camera save the full-size photo at fileUri instead of
                // returning only a thumbnail.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                fragment.galleryLauncher
                    .launch(
                        takePictureIntent,
                        CameraResultCallback(fragment, fileUri)
                    )
            }
        }
    }
}
