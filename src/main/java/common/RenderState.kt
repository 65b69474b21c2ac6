package common

import app.result2.Resource
import dev.quatavel.heal.helper.render

/** Hands a screen's state to its callback (see render); a state not yet requested (null) shows nothing. */
fun <T> renderState(state: Resource<T>?, callback: Resource.Callback<T>) {
    if (state != null) render(state, callback)
}
