package helpers

import kotlinx.coroutines.flow.MutableStateFlow

object CoreHelpers {
    /** A new state holder starting at value. */
    fun <T> mutableStateFlowOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
