/*
 * Lambda that must be invoked to look up the default notification sound.
 */
package dev.quatavel.heal.notification

import android.media.RingtoneManager

internal val DefaultSoundUri = {
    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
}
