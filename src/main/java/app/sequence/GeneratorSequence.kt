/*
 * Lazy sequence yielding the seed from initialProvider, then each value getNextValue derives from
 * the previous one, ending at the first null. Each iterator holds its own state, so iterating
 * again restarts from a fresh seed.
 */
package app.sequence

class GeneratorSequence<T : Any>(val initialProvider: () -> T?, val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2 for "Initial", -1 for "Continuing", 0 for "Done", 1 for "Yield"

        fun calcNext() {
            nextItem = if (nextState == -2) initialProvider() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }
            // Calling next past the end throws rather than returning null.
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as T

            nextState = -1
            return result
        }
        // Repeated calls never advance: state stays 1 until next consumes the item.
        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()

            return nextState == 1
        }
    }
}
