package stateflow

import app.result2.LanguageState
import kotlinx.coroutines.flow.MutableStateFlow

/** A pick-list's state, idle until its list is loaded. */
fun createListStateFlow(): MutableStateFlow<LanguageState<Any?>> = MutableStateFlow(LanguageState.Idle())
