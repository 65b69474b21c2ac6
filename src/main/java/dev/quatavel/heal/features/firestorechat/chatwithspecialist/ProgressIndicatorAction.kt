/*
 * Wraps a call on the binding's cpi view as a no-argument function object.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

class ProgressIndicatorAction(private val fragment: ChatWithSpecialistFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.cpi.c()
    }
}
