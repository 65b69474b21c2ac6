/*
 * Drives SupportBiometric against a Robolectric FragmentActivity whose framework BiometricManager
 * shadow reports that authentication is not possible. It then reads three of its state holders in
 * turn: signUpState and linkedState after a sign-up attempt, and authState after a verify attempt.
 */
package dev.quatavel.heal.appbase.biometric

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import ui.state.UiState

/**
 * On a device without usable biometrics, enabling the fingerprint is refused, nothing is
 * linked, and a later check of the link fails too.
 */
@RunWith(RobolectricTestRunner::class)
class SupportBiometricTest {
    @Test
    fun withoutBiometricsEnablingIsRefusedAndNothingIsLinked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow adds the fragment synchronously, so the fragment passed in the params below is
        // already attached to the activity.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // The capability is set on the shadow before SupportBiometric is constructed.
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
            .setCanAuthenticate(false)
        val biometric = SupportBiometric(activity.applicationContext, CoroutineScope(Dispatchers.Unconfined))
        // Idling the main looper runs any work posted during construction before authenticate is
        // called.
        shadowOf(Looper.getMainLooper()).idle()

        // With an Unconfined scope, the states are expected to be set by the time each call
        // returns, because the assertions read them straight away.
        biometric.authenticate(SupportBiometric.SignUpParams(fragment))
        assertTrue(biometric.signUpState.value is UiState.Error)
        assertFalse(biometric.linkedState.value)

        biometric.verify(SupportBiometric.VerifyParams(fragment) {})
        assertTrue(biometric.authState.value is UiState.Error)
    }
}
