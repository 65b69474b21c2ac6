/*
 * Collects every Resource from the flow through RenderCollector3, suspending the caller until the
 * flow completes.
 */
package dev.quatavel.heal.features.profile

import kotlinx.coroutines.flow.Flow
import app.result2.Resource

internal suspend fun collectFlowState3(
    flow: Flow<Resource<*>>,
    callback: Resource.Callback
) = flow.collect(RenderCollector3(callback))
