/*
 * Handles the camera permission result. When permission is granted, it creates an image file and
 * exposes it through a FileProvider URI. It then asks the camera app to write its capture there,
 * and on a successful result hands that same URI to the fragment's file picker. Nothing happens
 * when permission is denied.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File
import java.io.IOException
import dev.quatavel.heal.helper.createImageFile

internal class TakePhotoPermissionCallback(
    private val self: ChatWithSpecialistFragment
) : (Boolean) -> Unit {
    
    override fun invoke(granted: Boolean) {
        Timber.tag("handle_image")
        Timber.d("permission %b", granted)
        if (!granted) return
        
        val ctx: Context = self.requireContext()
        val takePictureIntent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                resolveActivity(ctx.packageManager)
            }
        // Stays null if file creation throws an IOException, so the camera is then never launched.
        var photoFile: File? = null
        try {
            photoFile = createImageFile(ctx)
        } catch (ex: IOException) {
            // Error occurred while creating the File
            ex.printStackTrace()
        }
        Timber.tag("handle_image")
        Timber.d("Created file %s", photoFile?.absolutePath)
        photoFile?.also {
            val photoURI = FileProvider.getUriForFile(
                ctx,
                "com.example.healapp.fileprovider",
                it
            )
            Timber.tag("handle_image")
            Timber.d("Created file uri %s", photoURI)
            // The camera app writes the full image to this URI rather than returning it in the
            // result.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            self.cameraLauncher.launch(takePictureIntent) {
                // Only an OK result is handled, so cancelled or failed captures are ignored.
                if (it.resultCode == Activity.RESULT_OK) {
                    self.filePicker.handleUri(photoURI)
                }
            }
        }
    }
}
