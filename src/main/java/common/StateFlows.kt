package common

import app.result2.Resource
import kotlinx.coroutines.flow.MutableStateFlow

/** A state holder for a screen's request, starting before any request as Resource.Initial. */
fun <T> createCoroutineExceptionHandler(): MutableStateFlow<Resource<T>> = MutableStateFlow(Resource.Initial())
