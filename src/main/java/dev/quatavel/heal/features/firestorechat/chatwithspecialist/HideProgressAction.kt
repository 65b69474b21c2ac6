package dev.quatavel.heal.features.firestorechat.chatwithspecialist

/**
 * Returns a callback that only calls cpi.hide() when invoked.
 */
fun hideProgressAction(activity: dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity): () -> kotlin.Unit = {
        activity.viewBinding.cpi.hide()
}
