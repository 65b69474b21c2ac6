/*
 * Checks the auth interceptor against a MockWebServer: a fake store hands it a token, one request
 * goes through an OkHttp client built with it, and a local broadcast receiver records what the
 * interceptor sends. call() registers the receiver before the request and drains the main looper
 * afterwards, because LocalBroadcastManager delivers on the main looper; each test then reads the
 * recorded request and the shared received list.
 */
package app.network.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.UserDataStoreProvider
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AuthHeaderInterceptorTest {
    private val server = MockWebServer()
    private val broadcasts = LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())
    /**
     * Filled only by the receiver that call() registers, and read by the assertions once the
     * looper has been drained.
     */
    private val received = mutableListOf<Intent>()

    @After
    fun tearDown() = server.shutdown()

    /** Only getAuthToken is called by the interceptor. */
    private fun storeWithToken(token: String) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(UserDataStoreProvider::class.java)
    ) { _, method, _ ->
        if (method.name == "getAuthToken") token else throw UnsupportedOperationException(method.name)
    } as UserDataStoreProvider

    /**
     * Only the request's status code varies, so each test can pick the response the interceptor
     * reacts to.
     */
    private fun call(token: String, code: Int) {
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent
            }
        }, IntentFilter("action_to_check_http_status"))
        server.enqueue(MockResponse().setResponseCode(code))
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(storeWithToken(token), broadcasts)).build()
        // Closing the response releases its body, so the server holds exactly one recorded request
        // for takeRequest.
        client.newCall(Request.Builder().url(server.url("/api/user")).build()).execute().close()
        // Without this, the queued broadcast would not reach the receiver and received would still
        // be empty at the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unauthorizedResponseBroadcastsStatusCheck() {
        call("jwt", 401)

        assertEquals("Bearer jwt", server.takeRequest().getHeader("Authorization"))
        // single() fails on zero or several broadcasts, so one 401 must produce exactly one
        // status-check intent.
        assertEquals("33", received.single().getStringExtra("extra_to_check_http_status"))
    }

    @Test
    fun requestWithoutTokenGoesOutUnchangedAndBroadcastsNothing() {
        // With an empty token, the test expects no header and no broadcast even though the
        // response is 401.
        call("", 401)

        assertEquals(null, server.takeRequest().getHeader("Authorization"))
        assertTrue(received.isEmpty())
    }
}
