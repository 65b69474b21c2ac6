/*
 * The permission result passed in must be a Boolean. It is logged under the handle_image tag, and
 * the picker's result is handled by a new GalleryResultCallback.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.content.Intent
import timber.log.Timber

/**
 * Receives the storage permission result and, when it is granted,
 * launches the gallery intent for image selection.
 */
internal class OpenGalleryCallback(private val fragment: OnlineAppointmentFragment) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val result = result as Boolean
        Timber.apply {
            tag("handle_image")
            d("Permission %b", result)
        }
        if (result) {
            fragment.apply {
                // ACTION_OPEN_DOCUMENT with EXTRA_ALLOW_MULTIPLE and CATEGORY_OPENABLE lets the
                // user pick several openable files, limited to image MIME types.
                val openMultiFileIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                openMultiFileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                openMultiFileIntent.addCategory(Intent.CATEGORY_OPENABLE)
                openMultiFileIntent.type = "image/*"
                storagePermissionHelper.launch(openMultiFileIntent, GalleryResultCallback(fragment))
            }
        }

    }
}
