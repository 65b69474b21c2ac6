/*
 * Contract for turning a received push intent into a notification.
 */
package dev.quatavel.heal.notification

import android.content.Intent

interface PushNotificationManager {
    fun postNotification(intent: Intent)
}
