package util

import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.network.exception.NoContentException
import retrofit2.Response

/**
 * The body of a successful response. An error response throws NetworkException carrying the
 * server's error body and HTTP code; a successful response without a body throws
 * NoContentException.
 */
fun <T> Response<T>.unwrap(): T {
    if (!isSuccessful) {
        throw NetworkException(errorBody()?.string(), code())
    }
    return body() ?: throw NoContentException()
}
