/*
 * Passes each file-browser result from onFilePermission to the activity's shared
 * handleFilePickResult, so files and gallery picks follow one path.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import androidx.activity.result.ActivityResult

internal class FileExplorerResultListener(private val activity: ChatWithPractitionerActivity) :
    Function1<ActivityResult, Unit> {

    override fun invoke(result: ActivityResult) =
        ChatWithPractitionerActivity.handleFilePickResult(activity, result)
}
