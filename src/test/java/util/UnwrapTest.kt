/*
 * Checks the unwrap() extension on Retrofit's Response. An error response becomes a
 * NetworkException that holds the HTTP code and the body's raw JSON text, not only its message
 * field. A success returns its body, and a success with a null body throws NoContentException.
 */
package util

import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.network.exception.NoContentException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Response

class UnwrapTest {
    @Test
    fun errorBodyBecomesNetworkExceptionWithServerMessage() {
        val body = """{"message":"Phone number already registered"}"""
            .toResponseBody("application/json".toMediaType())
        try {
            Response.error<String>(422, body).unwrap()
            fail("expected NetworkException")
        } catch (e: NetworkException) {
            assertEquals(422, e.errorCode)
            assertEquals("""{"message":"Phone number already registered"}""", e.errorBody)
        }
    }

    @Test
    fun successBodyIsReturned() {
        assertEquals("ok", Response.success("ok").unwrap())
    }

    @Test(expected = NoContentException::class)
    fun successWithoutBodyThrowsNoContent() {
        // Retrofit's success(code, body) accepts any 2xx code, so this builds a successful 204
        // response whose body is null.
        Response.success<String>(204, null).unwrap()
    }
}
