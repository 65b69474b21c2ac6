/*
 * Builds the callback for the gallery permission result. On grant it opens an image picker, and on
 * denial it shows a short toast.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import android.content.Intent
import android.provider.MediaStore
import timber.log.Timber
import android.widget.Toast

fun openGalleryPermissionHandler(activity: dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity): (isGranted: kotlin.Boolean) -> kotlin.Unit = { isGranted ->
        Timber.tag("handle_image")
        Timber.d("Permission %b", isGranted)

        if (isGranted) {
                val photoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                photoIntent.type = "image/*"

                val mimeTypes = arrayOf("image/jpeg", "image/png", "image/jpg")
                photoIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                photoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

                // The picked result goes to the callback from callGalleryIntent, launched through
                // cameraLauncher.
                activity.cameraLauncher.launch(
                        photoIntent,
                        callGalleryIntent(activity)
                )
        } else {
                Toast.makeText(activity, "Permissions not granted", Toast.LENGTH_SHORT).show()
        }
}
