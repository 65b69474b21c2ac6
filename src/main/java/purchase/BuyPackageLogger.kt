package purchase

import app.result2.Resource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reports that a chat needs a bought package: the state becomes an error carrying [key] (such as
 * "buy_package"), which the screen answers by offering the packages.
 */
object BuyPackageLogger {
    fun <T> log(key: String, state: MutableStateFlow<Resource<T>>) {
        state.value = Resource.Error(key)
    }
}
