package state

import app.result2.Resource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A flow for one request's state, starting at Resource.Initial. R is the flow's Resource type,
 * nullable or not, as the holder declares it.
 */
@Suppress("UNCHECKED_CAST")
fun <R : Resource<*>?> resourceStateFlow(): MutableStateFlow<R> = MutableStateFlow(Resource.Initial<Any>() as R)

/** Publishes message as the flow's Resource.Error. */
@Suppress("UNCHECKED_CAST")
fun <R : Resource<*>?> emitError(message: String, flow: MutableStateFlow<R>) {
    flow.value = Resource.Error<Any>(message) as R
}
