/*
 * Reacts to the result of a permission request. When it is granted, it builds an open-document
 * intent for any image type that allows several picks, then launches it through the fragment's
 * launcher with a GalleryResultCallback. When it is denied, it only logs.
 */
package dev.quatavel.heal.features.appointment.detail

import android.content.Intent
import timber.log.Timber

internal class OpenGalleryPermissionListener(private val fragment: AppointmentDetailFragment) :
    (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        Timber.tag("handle_image")
        Timber.d("Permission %b", granted)
        if (granted) {
            val getIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams.
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }
            fragment.cameraLauncher.launch(getIntent, GalleryResultCallback(fragment))
        }
    }
}
