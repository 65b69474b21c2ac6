/*
 * Applies hideGone to the start-conversation button, then shows the dialog from
 * getFindingDoctorDialog.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import app.ui2.hideGone

internal fun showStartConversation(activity: ChatWithPractitionerActivity) {
    with(activity) {
        binding.btnStartConversation.hideGone()
        ChatWithPractitionerActivity.getFindingDoctorDialog(this).show()
    }
}
