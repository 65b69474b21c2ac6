package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels a still-running handler when a newer value arrives, so only the latest
 * value is sure to be fully handled.
 */
suspend fun collectOnUiBy(flow: Flow<Any>, activity: dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity) = flow.collectLatest { collectOnUiValue(it, activity) }
