/*
 * A single shared callback whose invoke does nothing.
 */
package dev.quatavel.heal.features.home.chatlist

object HeaderAdapterCallback : () -> Unit {
    override fun invoke() {
    }
}
