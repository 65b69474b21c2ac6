/*
 * Opens the sign-up send-e-mail dialog in a Robolectric host activity and checks that the client
 * refuses a malformed address. The test wires a real auth repository to the local backend and
 * registers an OtpVerificationSharedViewModel factory in LoginFragmentTest.models before the
 * activity exists. It then shows the dialog with the address as its argument, clicks the button
 * and reads the snackbar text. The backend holding no code for the address shows that no request
 * reached it.
 */
package dev.quatavel.heal.features.signup.verification

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import api.AuthApiService
import app.common.DispatcherProvider
import app.error2.ErrorMessageMapper
import auth.AuthNetworkDispatchUseCase
import auth.AuthRepositoryCodeUseCase
import com.punhlaing.healapp.R
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.data.authentication.AuthRepositoryImpl
import dev.quatavel.heal.features.login.LoginFragmentTest
import dev.quatavel.heal.network.authentication.datasource_impl.AuthNetworkDataSourceImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import kotlinx.coroutines.Dispatchers
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.Duration

/** The send-e-mail dialog of the sign-up code screen, hosted as Hilt hosts it (LoginFragmentTest's harness). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoginFragmentTest.App::class)
class SendEmailDialogTest {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the data stores
     * are reset before anything below is built.
     */
    init { testing.resetDataStores() }
    private val backend = LocalBackend().start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = backend.stop()

    @Test
    fun aMalformedAddressIsRefusedBeforeAnyCall() {
        // Unconfined runs coroutine work on the calling thread until it first suspends, so work
        // started by the click begins inside performClick.
        val dispatchers = object : DispatcherProvider {
            override fun getDispatcher() = Dispatchers.Unconfined
        }
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(MoshiConverterFactory.create()).build()
        val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
        val auth = AuthRepositoryImpl(AuthNetworkDataSourceImpl(retrofit.create(AuthApiService::class.java), ApiConfig(27), store), store)
        // The factory is registered before the activity and dialog are built, and each call of the
        // lambda builds a new view model.
        LoginFragmentTest.models[OtpVerificationSharedViewModel::class.java] = {
            OtpVerificationSharedViewModel(AuthRepositoryCodeUseCase(dispatchers, auth), AuthNetworkDispatchUseCase(dispatchers, auth, 3),
                AuthNetworkDispatchUseCase(dispatchers, auth, 4), ErrorMessageMapper(context))
        }
        val activity = Robolectric.buildActivity(LoginFragmentTest.Host::class.java).setup().get()
        // The address has no @, so the dialog is expected to reject it.
        val dialog = OtpVerificationWithSendEmailFragment().apply { arguments = bundleOf("email" to "su.example.com") }
        // showNow commits the transaction at once, so binding is ready on the next line.
        dialog.showNow(activity.supportFragmentManager, "send-email")

        assertEquals("su.example.com", dialog.binding.edEmail.text.toString())
        dialog.binding.button.performClick()
        // Runs the main-thread work queued by the click, including showing the snackbar.
        shadowOf(Looper.getMainLooper()).idle()

        // The snackbar is looked up from the window's root view rather than from the dialog's
        // binding.
        val snack = dialog.binding.root.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(context.getString(R.string.error_invalid_email_format), snack.text.toString())
        // A null code for the address means the backend never received a request for it.
        assertEquals(null, backend.lastOtp("su.example.com"))
        // Snackbars share one manager across tests: let this one time out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }
}
