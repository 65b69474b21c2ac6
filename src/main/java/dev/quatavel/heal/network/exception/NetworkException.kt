/*
 * Wraps an optional error body and a mutable numeric code in an IOException.
 */
package dev.quatavel.heal.network.exception

import java.io.IOException

data class NetworkException(
    val errorBody: String? = null,
    var errorCode: Int = 0
) : IOException()
