/*
 * Glide target that, once an image bitmap loads, places it on a notification builder and posts it.
 * The builder is prepared elsewhere, and the post goes back through the push notification manager.
 */
package dev.quatavel.heal.notification

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import timber.log.Timber

class PostNotificationTarget(
    private val notificationBuilder: NotificationCompat.Builder,
    private val impl: PushNotificationMangerImpl,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        Timber.tag("Noti Image")
        Timber.d(resource.toString())
        // The bitmap is the large icon, and big picture mode clears that icon when expanded.
        notificationBuilder.setLargeIcon(resource)
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(resource)
                    .bigLargeIcon(null as Bitmap?)
            )
        impl.createChannelAndNotify(notificationBuilder)
    }

    /**
     * No view is held, so nothing needs releasing.
     */
    override fun onLoadCleared(drawable: Drawable?) {
    }

}
