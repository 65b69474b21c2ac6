/*
 * Moves handling of one collected value onto the main dispatcher and returns whatever
 * handleCollectedValue returns.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectOnUiValue(it: Any, activity: dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity) = withContext(Dispatchers.Main) { handleCollectedValue(it, activity) }
