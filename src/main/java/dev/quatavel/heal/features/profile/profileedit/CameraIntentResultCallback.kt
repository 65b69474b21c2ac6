/*
 * Handles a camera capture result: only on RESULT_OK is the constructor's uri, not any returned
 * intent data, passed to the fragment's handlePathOz.handleUri.
 */
package dev.quatavel.heal.features.profile.profileedit

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult

internal class CameraIntentResultCallback(
    val fragment: ProfileUpdateFragment,
    val uri: Uri
) : (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            fragment.handlePathOz.handleUri(uri)
        }
    }
}
