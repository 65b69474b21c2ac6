package stateutil

import app.result2.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import purchase.BuyPackageLogger

/** Puts [state] into the error carrying [message]; the same as [BuyPackageLogger.log]. */
fun <T> showError(message: String, state: MutableStateFlow<Resource<T>>) = BuyPackageLogger.log(message, state)
