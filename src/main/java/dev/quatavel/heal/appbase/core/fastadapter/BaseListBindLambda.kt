/*
 * Shared stateless predicate that accepts every item and position by returning true.
 */
package dev.quatavel.heal.appbase.core.fastadapter

object BaseListBindLambda : (Any?, Int) -> Boolean {
    override fun invoke(p1: Any?, p2: Int) = true
}
