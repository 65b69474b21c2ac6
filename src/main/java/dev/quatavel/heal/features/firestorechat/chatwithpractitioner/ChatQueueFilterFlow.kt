/*
 * Filters a Boolean flow through ChatQueueFilterCollector, passing on only true values while the
 * activity's adapterHolder value is empty.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatQueueFilterFlow(
    private val upstream: Flow<Boolean>,
    private val activity: ChatWithPractitionerActivity
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ChatQueueFilterCollector(collector, activity))
    }
}
