package extensions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The read-only view of a state a view model publishes. */
fun <T> MutableStateFlow<T>.asImmutable(): StateFlow<T> = asStateFlow()
