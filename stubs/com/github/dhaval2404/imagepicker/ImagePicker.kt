// Stand-in for the dhaval2404 ImagePicker (not served here): builds the camera or gallery intent that the caller launches.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.github.dhaval2404.imagepicker.constant.ImageProvider

/**
 * The intent is the system's own camera or document picker. Crop, size and compression requests
 * travel as extras under the library's keys; nothing here crops, scales or compresses the image.
 */
class ImagePicker {

    companion object {
        fun with(fragment: Fragment): Builder = Builder(fragment)
    }

    class Builder(private val fragment: Fragment) {
        private var imageProvider = ImageProvider.GALLERY
        private var mimeTypes: Array<String> = emptyArray()
        private var cropX = 0f
        private var cropY = 0f
        private var crop = false
        private var maxWidth = 0
        private var maxHeight = 0
        private var maxSize = 0L

        fun provider(imageProvider: ImageProvider): Builder = apply { this.imageProvider = imageProvider }

        /** Gallery only: the MIME types offered; empty means any image. */
        fun galleryMimeTypes(mimeTypes: Array<String>): Builder = apply { this.mimeTypes = mimeTypes }

        fun crop(x: Float, y: Float): Builder = apply {
            cropX = x
            cropY = y
            crop = true
        }

        fun maxResultSize(width: Int, height: Int): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        /** @param maxSize in KB */
        fun compress(maxSize: Int): Builder = apply { this.maxSize = maxSize * 1024L }

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = when (imageProvider) {
                ImageProvider.CAMERA -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                ImageProvider.GALLERY -> Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/*")
                    .apply { if (mimeTypes.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes) }
            }
            intent.putExtra("extra.crop", crop)
                .putExtra("extra.crop_x", cropX)
                .putExtra("extra.crop_y", cropY)
                .putExtra("extra.max_width", maxWidth)
                .putExtra("extra.max_height", maxHeight)
                .putExtra("extra.image_max_size", maxSize)
            onResult(intent)
        }
    }
}
