/*
 * Launches a camera intent through the chat activity's file-explorer launcher and passes the photo
 * URI on to the result callback.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import android.content.Intent
import android.net.Uri

class CameraIntentCallback(private val activity: ChatWithPractitionerActivity) : (Intent, Uri) -> Unit {
    override fun invoke(intent: Intent, uri: Uri) {
        activity.fileExplorerLauncher.launch(intent, CameraResultCallback(activity, uri))
    }
}
