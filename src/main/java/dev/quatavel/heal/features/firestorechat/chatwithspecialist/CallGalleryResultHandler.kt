/*
 * Passes each ActivityResult straight to the activity's handlePickedFiles, the same target
 * CallFileExplorerResultHandler uses, and holds no state itself.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import androidx.activity.result.ActivityResult

class CallGalleryResultHandler(private val activity: ChatWithSpecialistActivity) : Function1<ActivityResult, Unit> {
    override operator fun invoke(result: ActivityResult) {
        activity.handlePickedFiles(result)
    }
}
