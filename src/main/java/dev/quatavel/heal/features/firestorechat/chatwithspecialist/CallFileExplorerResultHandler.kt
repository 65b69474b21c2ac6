/*
 * Forwards each ActivityResult it receives, unchanged, to
 * ChatWithSpecialistActivity.handlePickedFiles and keeps no state of its own.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import androidx.activity.result.ActivityResult

class CallFileExplorerResultHandler(private val activity: ChatWithSpecialistActivity) : Function1<ActivityResult, Unit> {

    override operator fun invoke(result: ActivityResult) {
        activity.handlePickedFiles(result)
    }
}
