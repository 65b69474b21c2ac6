package dev.quatavel.heal.features.appointment.reschedule.ondemand

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File
import java.io.IOException
import dev.quatavel.heal.helper.createImageFile

class TakePhotoPermissionCallback(private val fragment: OnDemandRescheduleFragment) : (Boolean) -> Unit {
    /**
     * When permission is denied, only the log line runs and the camera is never launched.
     */
    override fun invoke(isGranted: Boolean) {
        Timber.tag("handle_image")
        Timber.d("permission %b", isGranted)
        if (isGranted) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The result is not used; the camera intent is launched either way
            takePictureIntent.resolveActivity(fragment.requireContext().packageManager)
            // Create the File where the photo should go
            val photoFile: File? = try {
                createImageFile(fragment.requireActivity())
            } catch (ex: IOException) {
                // Error occurred while creating the File
                ex.printStackTrace()
                // A null file skips the launch below instead of failing the whole callback.
                null
            }

            Timber.tag("handle_image")
            Timber.d("Created file %s", photoFile?.absolutePath)
            // Continue only if the File was successfully created
            photoFile?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                    fragment.requireActivity(),
                    "com.example.app.fileprovider",
                    it
                )
                Timber.tag("handle_image")
                Timber.d("Created file uri %s", photoURI)
                // EXTRA_OUTPUT makes the camera write the full image to this URI.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The same URI is passed to the result callback, which gets the location the photo
                // was written to.
                fragment.cameraLauncher.launch(takePictureIntent, CameraIntentResultCallback(fragment, photoURI))
            }
        }
    }
}
