package flows

import kotlinx.coroutines.flow.MutableStateFlow

/** A view model's writable state. */
typealias MutableStateHolder<T> = MutableStateFlow<T>
