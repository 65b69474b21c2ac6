package extensions

import app.result2.Resource
import dev.quatavel.heal.helper.render

/**
 * Hands a pick-list state to the screen's callback (see render), each item as its text. A null
 * state (not requested yet) reaches no callback.
 */
fun Resource<List<*>>?.observe(callback: Resource.Callback<List<String>>) {
    val state = this ?: return
    val items = if (state is Resource.Success) Resource.Success(state.value.map { it.toString() }) else state
    render(items, callback)
}
