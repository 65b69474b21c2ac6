package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import ui.hideGone
import utils.CoroutineUtils

/**
 * Hides the progress indicator before the toast so it does not stay visible after a failure.
 */
fun showErrorMessage(activity: dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity): (error: kotlin.String) -> kotlin.Unit = { error ->
        activity.getViewBinding().cpi.hideGone()
        CoroutineUtils.showToast(activity, error)
}
