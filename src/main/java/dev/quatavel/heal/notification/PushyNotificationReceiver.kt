/*
 * Broadcast receiver that logs the extra keys of an incoming push and hands the intent to the
 * injected manager.
 */
package dev.quatavel.heal.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BroadcastReceiver::class)
class PushyNotificationReceiver : Hilt_PushyNotificationReceiver() {

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base performs injection here, so the manager is set only after this call.
        super.onReceive(context, intent)
        Timber.d("NotificationPayLoad :: ${intent?.extras?.keySet()?.map { it }}")
        // A null intent is ignored.
        intent?.let {
            pushNotificationManager.postNotification(intent)
        }
    }
}
