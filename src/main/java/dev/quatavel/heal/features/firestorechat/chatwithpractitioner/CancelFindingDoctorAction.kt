/*
 * Resets the activity's chat view when invoked as a no-argument function object.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

internal class CancelFindingDoctorAction(private val activity: ChatWithPractitionerActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            binding.chatView.reset()
        }
    }
}
