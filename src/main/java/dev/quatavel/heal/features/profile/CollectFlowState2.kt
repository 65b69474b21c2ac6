/*
 * Collects every Resource from the flow through RenderCollector2, suspending the caller until the
 * flow completes.
 */
package dev.quatavel.heal.features.profile

import kotlinx.coroutines.flow.Flow
import app.result2.Resource

internal suspend fun collectFlowState2(
    flow: Flow<Resource<*>>,
    callback: Resource.Callback
) = flow.collect(RenderCollector2(callback))
