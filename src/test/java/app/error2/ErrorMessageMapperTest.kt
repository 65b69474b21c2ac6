/*
 * Checks the text ErrorMessageMapper makes from a failure. A 400 shows the body's message, and a
 * 422 joins message and data. A 404 without a body and any 500 fall back to the app's own strings,
 * and UnknownHostException reads as no internet.
 */
package app.error2

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.punhlaing.healapp.R
import dev.quatavel.heal.network.exception.NetworkException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ErrorMessageMapperTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val mapper: ErrorMapper = ErrorMessageMapper(context)

    @Test
    fun serverMessageOfA400BodyIsShown() {
        val error = NetworkException("""{"message":"Coupon has expired"}""", 400)
        assertEquals("Coupon has expired", mapper.map(error))
    }

    @Test
    fun validationErrorJoinsMessageAndData() {
        val error = NetworkException("""{"message":"Invalid","data":"phone"}""", 422)
        // The message and data are joined by a space followed by a newline, so "Invalid" and
        // "phone" give "Invalid \nphone".
        assertEquals("Invalid \nphone", mapper.map(error))
    }

    @Test
    fun notFoundWithoutBodyFallsBackToItsOwnText() {
        assertEquals(context.getString(R.string.error_server_404), mapper.map(NetworkException(null, 404)))
    }

    @Test
    fun serverErrorIgnoresBody() {
        // Even a 500 body that parses fine is not shown; the generic server text replaces it.
        val error = NetworkException("""{"message":"stack trace"}""", 500)
        assertEquals(context.getString(R.string.error_server_500), mapper.map(error))
    }

    @Test
    fun unknownHostReadsAsNoInternet() {
        assertEquals(context.getString(R.string.error_no_internet), mapper.map(UnknownHostException("api")))
    }
}
