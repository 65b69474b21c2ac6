package dev.quatavel.heal.appbase.extensions

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleCoroutineScope
import b3.d_2
import br.k_2
import com.punhlaing.healapp.R
import timber.log.Timber
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qn.NavHelper
import dispatch.f0_2
import x.b_2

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
    NavHelper.glideWith(this.context).c()
        .N(b_2.getDrawable(this.context, imageResource))
        .i(R.drawable.ic_launcher_as_placeholder)
        .K(this)
}

/**
 * Load an image from a URL in a background thread and set it to ImageView on main thread
 *
 * @param lifecycleScope The lifecycle scope for the coroutine
 * @param imageUrl The URL of the image to load
 */
fun ImageView.loadImageFromBackground(lifecycleScope: LifecycleCoroutineScope, imageUrl: String?) {
    // The launch is tied to lifecycleScope, so the work is cancelled when that lifecycle ends.
    lifecycleScope.launch(f0_2.c) {
        try {
            val image = imageUrl?.toUri()?.buildUpon()?.scheme("https")?.build()
            val request = NavHelper.glideWith(this@loadImageFromBackground.context).j()
                .S(image)
                .i(R.drawable.ic_launcher_as_placeholder)
            // Submit the request into a future target and block until the bitmap is ready
            val target = d_2<Bitmap>()
            request.J(target, target, request, f3.e_2.b)
            // get() may block, which is why this runs inside the f0_2.c coroutine rather than on
            // the caller's thread.
            val bitmap = target.get()

            // The view is only touched here, after the bitmap has been fetched.
            withContext(k_2.a) {
                NavHelper.glideWith(this@loadImageFromBackground.context).c()
                    .M(bitmap)
                    .K(this@loadImageFromBackground)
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
    NavHelper.glideWith(this.context)
        .e(imageUrl.toUri().buildUpon()?.scheme("https")?.build())
        .r(0, 0)
        .i(R.drawable.bg_circle_placeholder)
        .s(R.drawable.bg_circle_placeholder)
        .c()
        .K(this)
}

/**
 * Load a thumbnail image from a Uri
 *
 * @param thumbnailUrl The URL of the thumbnail to load
 */
fun ImageView.loadThumbnail(thumbnailUrl: Uri) {
    // Uses com.bumptech.glide.c instead of NavHelper.glideWith and keeps the Uri's own scheme
    // rather than forcing "https".
    com.bumptech.glide.c.e(this.context)
        .e(thumbnailUrl)
        .r(600, 600)
        .i(R.drawable.ic_launcher_as_placeholder)
        .c()
        .K(this)
}

/**
 * Load a thumbnail from URL string
 *
 * @param thumbnailUrl The URL string of the thumbnail to load
 */
fun ImageView.loadThumbnailFromUrl(thumbnailUrl: String) {
    NavHelper.glideWith(this.context)
        .e(thumbnailUrl.toUri().buildUpon()?.scheme("https")?.build())
        .r(600, 600)
        .i(R.drawable.ic_launcher_as_placeholder)
        .c()
        .K(this)
}

/**
 * Load an image with error handling - shows error drawable if image fails to load
 *
 * @param imageUrl The URL of the image to load
 * @param errorDrawable The drawable resource to show on error
 */
fun ImageView.loadImageWithErrorResource(imageUrl: String, errorDrawable: Int) {
    // Same call chain as loadImageWithFallback.
    NavHelper.glideWith(this.context)
        .e(imageUrl.toUri().buildUpon()?.scheme("https")?.build())
        .s(errorDrawable)
        .K(this)
}

/**
 * Load an image, showing the launcher icon as placeholder
 *
 * @param imageUrl The URL of the image to load
 */
fun ImageView.loadImage(imageUrl: String) {
    NavHelper.glideWith(this.context)
        .e(imageUrl.toUri().buildUpon()?.scheme("https")?.build())
        .i(R.drawable.ic_launcher_as_placeholder)
        .K(this)
}

/**
 * Load an image with custom error drawable
 *
 * @param imageUrl The URL of the image to load
 * @param errorDrawableResource The drawable resource to show on error
 */
fun ImageView.loadImageWithFallback(imageUrl: String, errorDrawableResource: Int) {
    NavHelper.glideWith(this.context)
        .e(imageUrl.toUri().buildUpon()?.scheme("https")?.build())
        .s(errorDrawableResource)
        .K(this)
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
    NavHelper.glideWith(this.context)
        .e(imageUrl.toUri().buildUpon()?.scheme("https")?.build())
        .i(placeholderResource)
        .s(errorResource)
        .K(this)
}
