/*
 * Handles a gallery pick result: on RESULT_OK the returned intent's data Uri goes to
 * handlePathOz.handleUri, and nothing happens if the intent or its Uri is null.
 */
package dev.quatavel.heal.features.profile.profileedit

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class GalleryIntentResultCallback(
    val fragment: ProfileUpdateFragment
) : (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.data?.let(fragment.handlePathOz::handleUri)
        }
    }
}
