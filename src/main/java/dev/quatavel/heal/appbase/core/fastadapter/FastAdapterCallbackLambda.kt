/*
 * Shared stateless callback that ignores its Int argument and does nothing.
 */
package dev.quatavel.heal.appbase.core.fastadapter

object FastAdapterCallbackLambda : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
