/*
 * Re-emits upstream elements after skipping the first count, so count 2 over 1,2,3 emits only 3; a
 * count of zero or less skips none.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Drops the first `count` elements from the flow. */
class DropFlow<T>(
    @JvmField val upstream: Flow<T>,
    @JvmField val count: Int
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        var seen = 0
        upstream.collect { element ->
            if (seen >= count) collector.emit(element) else seen++
        }
    }
}
