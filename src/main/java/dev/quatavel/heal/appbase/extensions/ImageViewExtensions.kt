package dev.quatavel.heal.appbase.extensions

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleCoroutineScope
import com.punhlaing.healapp.R
import timber.log.Timber
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import com.bumptech.glide.Glide

/**
 * Extension functions for ImageView that load images with Glide.
 *
 * URL strings are converted to URIs with the "https" scheme before loading.
 */

/**
 * Load a drawable resource into an ImageView using Glide
 *
 * @param imageResource The drawable resource ID to load
 */
fun ImageView.setDrawableImage(imageResource: Int) {
    Glide.with(this.context).asDrawable()
        .load(ContextCompat.getDrawable(this.context, imageResource))
        .placeholder(R.drawable.ic_launcher_as_placeholder)
        .into(this)
}

/**
 * Load an image from a URL in a background thread and set it to ImageView on main thread
 *
 * @param lifecycleScope The lifecycle scope for the coroutine
 * @param imageUrl The URL of the image to load
 */
fun ImageView.loadImageFromBackground(lifecycleScope: LifecycleCoroutineScope, imageUrl: String?) {
    // The launch is tied to lifecycleScope, so the work is cancelled when that lifecycle ends.
    lifecycleScope.launch(Dispatchers.IO) {
        try {
            val image = imageUrl?.toUri()?.buildUpon()?.scheme("https")?.build()
            val request = Glide.with(this@loadImageFromBackground.context).asBitmap()
                .load(image)
                .placeholder(R.drawable.ic_launcher_as_placeholder)
            // Submit the request into a future target and block until the bitmap is ready
            val target = request.submit()
            try {
                // get() may block, which is why this runs inside the IO coroutine rather than on
                // the caller's thread.
                val bitmap = target.get()

                // The view is only touched here, after the bitmap has been fetched.
                withContext(Dispatchers.Main) {
                    Glide.with(this@loadImageFromBackground.context).asDrawable()
                        .load(bitmap)
                        .into(this@loadImageFromBackground)
                }
                // The view shows this bitmap, so the target is kept until the scope ends.
                awaitCancellation()
            } finally {
                Glide.with(this@loadImageFromBackground.context).clear(target)
            }
        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage)
        }
    }
}

/**
 * Load an image from URL using the circle placeholder
 *
 * @param imageUrl The URL of the image to load
 */
fun ImageView.loadCircleImage(imageUrl: String) {
    // imageUrl is non-null here, unlike in loadImageFromBackground; 0, 0 goes to r where the
    // thumbnail loaders pass 600, 600.
    Glide.with(this.context)
        .load(imageUrl.toUri().buildUpon()?.scheme("https")?.build())
        .override(0, 0)
        .placeholder(R.drawable.bg_circle_placeholder)
        .error(R.drawable.bg_circle_placeholder)
        .centerCrop()
        .into(this)
}

/**
 * Load a thumbnail image from a Uri
 *
 * @param thumbnailUrl The URL of the thumbnail to load
 */
fun ImageView.loadThumbnail(thumbnailUrl: Uri) {
    // Keeps the Uri's own scheme
    // rather than forcing "https".
    Glide.with(this.context)
        .load(thumbnailUrl)
        .override(600, 600)
        .placeholder(R.drawable.ic_launcher_as_placeholder)
        .centerCrop()
        .into(this)
}

/**
 * Load a thumbnail from URL string
 *
 * @param thumbnailUrl The URL string of the thumbnail to load
 */
fun ImageView.loadThumbnailFromUrl(thumbnailUrl: String) {
    Glide.with(this.context)
        .load(thumbnailUrl.toUri().buildUpon()?.scheme("https")?.build())
        .override(600, 600)
        .placeholder(R.drawable.ic_launcher_as_placeholder)
        .centerCrop()
        .into(this)
}

/**
 * Load an image with error handling - shows error drawable if image fails to load
 *
 * @param imageUrl The URL of the image to load
 * @param errorDrawable The drawable resource to show on error
 */
fun ImageView.loadImageWithErrorResource(imageUrl: String, errorDrawable: Int) {
    // Same call chain as loadImageWithFallback.
    Glide.with(this.context)
        .load(imageUrl.toUri().buildUpon()?.scheme("https")?.build())
        .error(errorDrawable)
        .into(this)
}

/**
 * Load an image, showing the launcher icon as placeholder
 *
 * @param imageUrl The URL of the image to load
 */
fun ImageView.loadImage(imageUrl: String) {
    Glide.with(this.context)
        .load(imageUrl.toUri().buildUpon()?.scheme("https")?.build())
        .placeholder(R.drawable.ic_launcher_as_placeholder)
        .into(this)
}

/**
 * Load an image with custom error drawable
 *
 * @param imageUrl The URL of the image to load
 * @param errorDrawableResource The drawable resource to show on error
 */
fun ImageView.loadImageWithFallback(imageUrl: String, errorDrawableResource: Int) {
    Glide.with(this.context)
        .load(imageUrl.toUri().buildUpon()?.scheme("https")?.build())
        .error(errorDrawableResource)
        .into(this)
}

/**
 * Load an image, showing a custom placeholder while it loads
 *
 * @param imageUrl The URL of the image to load
 * @param placeholderResource The drawable resource to show while loading
 */
fun ImageView.loadImageWithPlaceholder(imageUrl: String, placeholderResource: Int) {
    Glide.with(this.context)
        .load(imageUrl.toUri().buildUpon()?.scheme("https")?.build())
        .placeholder(placeholderResource)
        .into(this)
}

/**
 * Load an image with custom placeholder and error handling
 *
 * @param imageUrl The URL of the image to load
 * @param placeholderResource The drawable resource to show while loading
 * @param errorResource The drawable resource to show on error
 */
fun ImageView.loadImageWithPlaceholderAndError(
    imageUrl: String,
    placeholderResource: Int,
    errorResource: Int
) {
    Glide.with(this.context)
        .load(imageUrl.toUri().buildUpon()?.scheme("https")?.build())
        .placeholder(placeholderResource)
        .error(errorResource)
        .into(this)
}
