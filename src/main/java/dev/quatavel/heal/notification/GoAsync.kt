/*
 * Runs suspend work from a broadcast receiver and keeps the broadcast pending until that work
 * ends.
 */
package dev.quatavel.heal.notification

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun BroadcastReceiver.goAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
) {
    // This resolves to the member goAsync, not this extension, because members win, so there is no
    // recursion.
    val pendingResult = goAsync()
    CoroutineScope(SupervisorJob()).launch(context) {
        try {
            block()
        } finally {
            // Runs even if block throws, so the pending broadcast is always finished.
            pendingResult.finish()
        }
    }
}
