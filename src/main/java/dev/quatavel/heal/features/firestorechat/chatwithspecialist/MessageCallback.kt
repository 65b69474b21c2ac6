/*
 * Hides the binding's cpi view each time it is called, whatever string it is given.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.ui2.hideGone

class MessageCallback(private val fragment: ChatWithSpecialistFragment) : (String) -> Unit {
    override fun invoke(msg: String) {
        fragment.binding.cpi.hideGone()
    }
}
