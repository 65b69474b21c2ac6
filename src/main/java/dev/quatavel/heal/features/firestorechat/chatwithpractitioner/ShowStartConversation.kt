package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import views.hide

/**
 * Touches views and shows a dialog, so call it on the main thread.
 */
internal fun showStartConversation(activity: ChatWithPractitionerActivity) {
    with(activity) {
        binding.btnStartConversation.hide()
        findingDoctorDialog.show()
    }
}
