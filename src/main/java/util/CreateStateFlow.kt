package util

import app.result2.LanguageState
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen's request state, idle until the first request. */
fun <T> createStateFlow(): MutableStateFlow<LanguageState<T>> = MutableStateFlow(LanguageState.Idle())
