package stateflow

import app.result2.LanguageState
import kotlinx.coroutines.flow.MutableStateFlow
import util.createStateFlow

/** A pick-list's state, idle until its list is loaded. */
fun createListStateFlow(): MutableStateFlow<LanguageState<Any?>> = createStateFlow()
