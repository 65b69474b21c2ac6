/*
 * Stores each emitted value, null included, into the activity's pendingType; later emissions
 * overwrite earlier ones.
 */
package dev.quatavel.heal

import kotlinx.coroutines.flow.FlowCollector

class PendingTypeCollector(var context: NavHostActivity) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        context.pendingType = value
    }
}
