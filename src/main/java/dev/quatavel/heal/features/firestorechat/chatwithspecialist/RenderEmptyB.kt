/*
 * An empty suspend extension on CoroutineScope, so calling it does nothing and returns.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

suspend fun kotlinx.coroutines.CoroutineScope.renderEmptyB() {}
