/*
 * Handles the result of the camera permission request. When permission is granted, it builds an
 * image-capture intent and creates a file for the photo. It then exposes that file through a
 * FileProvider content URI and launches the capture with a CameraIntentCallback bound to that URI.
 * A denied permission, or a failure to create the file, ends the call without launching anything.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import dev.quatavel.heal.helper.createImageFile
import timber.log.Timber
import java.io.IOException

class TakePhotoHandler(
    private val f: FamilyMemberProfileFragment,
): Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            val f: FamilyMemberProfileFragment = f
            // Pick photo from camera.
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Equal aspect values and equal 396 output sizes ask for a square result.
            takePictureIntent.putExtra("crop", true)
            takePictureIntent.putExtra("aspectX", 10)
            takePictureIntent.putExtra("aspectY", 10)
            takePictureIntent.putExtra("outputX", 396)
            takePictureIntent.putExtra("outputY", 396)

            takePictureIntent.resolveActivity(f.requireContext().getPackageManager())
            val imageFile =
                try {
                    // An IOException is printed and gives null, which skips the launch below.
                    createImageFile(f.requireActivity())
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            // Timber.tag applies only to the next log call, so it is set again before the second
            // log.
            Timber.tag("handle_image")
            Timber.d("Created file %s", imageFile?.absolutePath)
            if (imageFile != null) {
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // configured for that authority.
                val photoURI: Uri = FileProvider.getUriForFile(f.requireActivity(),
                    "com.example.clinicapp.fileprovider",
                    imageFile)

                Timber.tag("handle_image")
                Timber.d("Created file uri %s", photoURI)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The callback gets the same URI because the camera writes the photo there instead
                // of returning it in the result.
                f.cameraPermissionLauncher.launch(takePictureIntent, CameraIntentCallback(f, photoURI))
            }
        }
    }
}
