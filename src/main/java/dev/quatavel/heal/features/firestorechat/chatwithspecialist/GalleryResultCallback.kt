/*
 * Passes each ActivityResult it receives on to the fragment's handleActivityResult, as a function
 * object that can serve as a result callback.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import androidx.activity.result.ActivityResult

class GalleryResultCallback(private val fragment: ChatWithSpecialistFragment) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        fragment.handleActivityResult(result)
    }
}
