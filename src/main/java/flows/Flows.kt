package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/** Shares the flow in scope, replaying its latest value to each new collector. */
fun <T> Flow<T>.toStateFlow(scope: CoroutineScope, started: SharingStarted): SharedFlow<T> = shareIn(scope, started, 1)

/** Runs action on each value the flow emits. */
suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) = collect { action(it) }
