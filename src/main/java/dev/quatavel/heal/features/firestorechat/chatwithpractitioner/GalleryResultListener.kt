/*
 * Passes each gallery result from onGalleryPermission to handleFilePickResult, the same handling
 * that file-browser picks receive.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import androidx.activity.result.ActivityResult

internal class GalleryResultListener(private val activity: ChatWithPractitionerActivity) :
    Function1<ActivityResult, Unit> {

    override fun invoke(result: ActivityResult) =
        ChatWithPractitionerActivity.handleFilePickResult(activity, result)
}
