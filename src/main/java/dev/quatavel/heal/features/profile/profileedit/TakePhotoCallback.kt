/*
 * Handles a Boolean result by starting a camera capture that writes into a new image file. When
 * the result is true, it builds an ACTION_IMAGE_CAPTURE intent with crop extras and creates the
 * file. It wraps the file in a FileProvider content URI, sets that URI as EXTRA_OUTPUT, and
 * launches through the fragment's imagePermissionHandler with a CameraIntentResultCallback.
 */
package dev.quatavel.heal.features.profile.profileedit

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import timber.log.Timber
import dev.quatavel.heal.helper.createImageFile

internal class TakePhotoCallback(private val fragment: ProfileUpdateFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // A false argument does nothing: no intent, file or launch.
        if (p1) {
            val PROFILE_PIC_OUTPUT_SIZE = 396
            // Equal aspect values ask for a square crop, so the 396 by 396 output matches the 1:1
            // ratio.
            val FIXED_ASPECT = 10

            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra("crop", true) // crop param
                putExtra("aspectX", FIXED_ASPECT) // aspect ratio x
                putExtra("aspectY", FIXED_ASPECT) // aspect ratio y
                putExtra("outputX", PROFILE_PIC_OUTPUT_SIZE) // output width
                putExtra("outputY", PROFILE_PIC_OUTPUT_SIZE) // output height
            }

            takePictureIntent.resolveActivity(fragment.requireContext().packageManager)

            // Create the File where the photo should go
            val photoFile: File? = try {
                createImageFile(fragment.requireActivity())
            } catch (ex: IOException) {
                ex.printStackTrace()
                // On IOException the file is null and the also-block below is skipped, so nothing
                // is launched.
                null
            }
            Timber.tag("handle_image")
            Timber.d("Created file %s", photoFile?.absolutePath)
            photoFile?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                    fragment.requireActivity(),
                    "com.example.app.fileprovider",
                    it
                )
                Timber.tag("handle_image")
                Timber.d("Created file uri %s", photoURI)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The same URI goes to CameraIntentResultCallback so it can read the photo the camera
                // wrote there.
                fragment.imagePermissionHandler.launch(takePictureIntent, CameraIntentResultCallback(fragment, photoURI))
            }
        }
    }
}
