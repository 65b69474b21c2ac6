/*
 * Collects a flow of Resource values and passes each to CollectFlowsRenderWith2Collector for
 * rendering.
 */
package dev.quatavel.heal.features.home.chatlist

import kotlinx.coroutines.flow.Flow
import app.result2.Resource

class CollectFlowsRenderWith2Block(
    private val flow: Flow<*>,
    private val renderer: Resource.Callback<*>
) {
    suspend operator fun invoke() {
        flow.collect(CollectFlowsRenderWith2Collector<Any?>(renderer))
    }
}
