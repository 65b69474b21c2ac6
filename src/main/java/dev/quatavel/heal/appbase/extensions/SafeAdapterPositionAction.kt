/*
 * Shared stateless action that takes Unit and does nothing.
 */
package dev.quatavel.heal.appbase.extensions

object SafeAdapterPositionAction : (Unit) -> Unit {
    override fun invoke(p1: Unit) = Unit
}
