/*
 * Collects every User the flow emits with one UserFlowCollector, suspending until the flow
 * completes.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import dev.quatavel.heal.domain.profile.model.User

import kotlinx.coroutines.flow.Flow

suspend fun collectUserFlow(flow: Flow<User>, fragment: ChatWithSpecialistFragment) {
    flow.collect(
        UserFlowCollector(fragment)
    )
}
