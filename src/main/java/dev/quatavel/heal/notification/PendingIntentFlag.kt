/*
 * Marks pending intents as immutable wherever this flag is used.
 */
package dev.quatavel.heal.notification

import android.app.PendingIntent

internal val PendingIntentFlag = PendingIntent.FLAG_IMMUTABLE
