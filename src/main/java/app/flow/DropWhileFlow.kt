/*
 * Skips upstream elements until the suspending predicate first returns false, then emits that
 * element and every later one untested, so x < 3 over 1,4,2 emits 4,2.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Drops elements while predicate is true (suspending). */
class DropWhileFlow<T>(
    @JvmField val upstream: Flow<T>,
    @JvmField val predicate: suspend (T) -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        var dropping = true
        upstream.collect { element ->
            if (!dropping || !predicate(element)) {
                dropping = false
                collector.emit(element)
            }
        }
    }
}
