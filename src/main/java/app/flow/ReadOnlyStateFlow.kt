package app.flow

import kotlinx.coroutines.flow.StateFlow

/** A view model's state as its screen reads it. */
typealias ReadOnlyStateFlow<T> = StateFlow<T>
