/*
 * Launches VideoCallActivity under the Hilt test application and checks two outcomes. The first
 * test fetches a real room token from the local backend through PusherEventDataSourceImpl and
 * starts the activity with CallResultContract's intent. It then advances the main looper's clock
 * past the ring timeout and parses the finished activity's result back through the same contract.
 * The second feeds an empty permission result and checks that the screen stays open. Each test
 * ends the activity through pause, stop and destroy.
 */
package dev.quatavel.heal.twilio

import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.network.auth.AuthHeaderInterceptor
import app.videocall.CallResult
import app.videocall.CallResultContract
import com.squareup.moshi.Moshi
import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.network.pusher.PusherEventDataSourceImpl
import dev.quatavel.heal.network.pusher.model.TwilioParams
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.UserDataStoreProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.PusherApiService
import testing.HiltTestApp
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class VideoCallActivityTest {
    /**
     * A new backend for each test instance, stopped after each test.
     */
    private val backend = LocalBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aCallForOnesOwnAppointmentGetsATokenAndEndsAsMissedWhenUnanswered() {
        backend.requestOtp("9420000001", "login")
        val session = backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001"))
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataStoreProvider::class.java)) { _, m, _ ->
            if (m.name == "getAuthToken") session else throw UnsupportedOperationException(m.name)
        } as UserDataStoreProvider
        val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(app))).build()
        val api = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
            .create(PusherApiService::class.java)
        val source = PusherEventDataSourceImpl(store, api)
        // Appointment 2 is another patient's: no token for it.
        assertThrows(NetworkException::class.java) { runBlocking { source.callToRoom("room-2") } }
        val token = runBlocking { source.callToRoom("appointment-1") }

        // The doctor never answers: at the 60 s ring timeout the outgoing call ends as missed by the doctor.
        val params = TwilioParams("appointment-1", token, "Dr. Aye", "", false, 1L, chatActivate = false, chatId = "", doctorId = 7L)
        // setup() takes the activity through create, start and resume. The intent comes from the
        // contract, so its extras are laid out the way the activity reads them.
        val controller = Robolectric.buildActivity(VideoCallActivity::class.java, CallResultContract().createIntent(app, params)).setup()
        // The token travels inside the serialized TwilioParams under extra_video_call_data.
        assertEquals(token, (controller.get().intent.getSerializableExtra("extra_video_call_data") as TwilioParams).accessToken)
        // Moves the looper clock 62 s ahead, 2 s past the 60 s timeout, and runs every delayed
        // task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62))

        val activity = shadowOf(controller.get())
        assertTrue(controller.get().isFinishing)
        // The result code and intent are mapped back through the contract, as the caller would
        // read them.
        assertEquals(CallResult.MissedDoctorCall(7L, 1L), CallResultContract().parseResult(activity.resultCode, activity.resultIntent))
        controller.pause().stop().destroy()
    }

    @Test
    fun anInterruptedPermissionRequestWithNoResultsLeavesTheCallScreenOpen() {
        val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
        val params = TwilioParams("appointment-1", "token", "Dr. Aye", "", false, 1L, chatActivate = false, chatId = "", doctorId = 7L)
        val controller = Robolectric.buildActivity(VideoCallActivity::class.java, CallResultContract().createIntent(app, params)).setup()
        // The system hands back empty arrays when the camera and microphone request is interrupted.
        controller.get().onRequestPermissionsResult(1, emptyArray(), IntArray(0))
        // Lets any work posted by the permission callback run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!controller.get().isFinishing)
        controller.pause().stop().destroy()
    }
}
