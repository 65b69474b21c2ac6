/*
 * Collects every value of the shared flow with a UiStateCollector for the activity.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.SharedFlow

suspend fun collectRenderedState(flow: SharedFlow<Any?>, activity: ChatWithPractitionerActivity) {
    flow.collect(UiStateCollector(activity))
}
