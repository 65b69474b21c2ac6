/*
 * Checks that the onboarding view model's terms acceptance is written to the user's shared
 * preferences, and that a later refusal overwrites it. The view model is wired through
 * AcceptTermsAndConditions and CacheProvider over UserGeneralDataProviderImpl. Each check reads
 * the value back through a fresh UserGeneralDataProviderImpl on the same application context, so
 * it sees what was stored rather than state held in memory.
 */
package dev.quatavel.heal.features.onboarding

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import cache.CacheProvider
import dev.quatavel.heal.cache.config.UserGeneralDataProviderImpl
import dev.quatavel.heal.domain.config.AcceptTermsAndConditions
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingViewModelTest {
    /**
     * The init block runs for each test instance, before any provider in the test body is created.
     */
    init { testing.FakeAndroidKeyStore.install() }

    @Test
    fun termsAcceptanceIsStoredAndCanBeWithdrawn() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val dispatchers = object : DispatcherProvider {
            // Unconfined starts the use case's coroutine on the calling thread; the main looper is
            // still idled afterwards for any work posted there.
            override fun getDispatcher() = Dispatchers.Unconfined
        }
        val viewModel = OnBoardingViewModel(AcceptTermsAndConditions(dispatchers, CacheProvider(UserGeneralDataProviderImpl(context))))

        viewModel.acceptTermsAndConditions(true)
        shadowOf(Looper.getMainLooper()).idle()
        // Defaulting to false makes a missing key fail, so this passes only if true was actually
        // written.
        assertTrue(UserGeneralDataProviderImpl(context).sharedPreferences.getBoolean("terms_and_condition_token", false))

        viewModel.acceptTermsAndConditions(false)
        shadowOf(Looper.getMainLooper()).idle()
        // Defaulting to true here makes a missing key fail, so false must have been written over
        // the earlier true.
        assertFalse(UserGeneralDataProviderImpl(context).sharedPreferences.getBoolean("terms_and_condition_token", true))
    }
}
