package remote

import retrofit2.Response
import util.unwrap

/** The body of a successful call; a failed one throws as unwrap does. */
fun <T> safeApiCall(response: Response<T>): T = response.unwrap()
