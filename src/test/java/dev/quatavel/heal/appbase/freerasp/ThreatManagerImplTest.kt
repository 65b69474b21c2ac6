package dev.quatavel.heal.appbase.freerasp

import android.content.Context
import android.content.pm.PackageInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.device.security.LookupStrings
import app.device.security.SecurityStrings
import app.threat.Resource
import app.threat.Threat
import com.zallador.talsec.security.h0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import raspworker.SecurityCheckTask
import java.util.concurrent.TimeUnit

/**
 * The root and emulator rules compare the device with tables of hidden strings, which StringDecoder
 * leaves encoded; the tests that find a threat put a table entry, as the check reads it, into the
 * device and leave the check as it is.
 */
@RunWith(RobolectricTestRunner::class)
class ThreatManagerImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The library instance is kept per process; each test starts it afresh.
        h0_2.b = null
    }

    /** Created as AppComponent creates it, observed as SplashScreenActivity observes it. */
    private fun stateAfterScan(): Resource<Threat>? {
        val manager = ThreatManagerImpl(context)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        manager.observe(owner)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        assertTrue(manager.threatState.value is Resource.Idle)
        SecurityCheckTask.future!!.get(5, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        return manager.threatState.value
    }

    @Test
    fun rootAndEmulatorRulesFindNoThreatOnRobolectric() {
        assertTrue(stateAfterScan() is Resource.Loading)
    }

    @Test
    fun emulatorRuleReportsABuildProductNamedInItsTable() {
        ShadowBuild.setProduct("sdk_" + SecurityStrings.firstGroup[0])

        assertEquals(Resource.Found(listOf(Threat("Emulator"))), stateAfterScan())
    }

    @Test
    fun rootRuleReportsAnInstalledPackageNamedInItsTable() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = LookupStrings.SIX[0] })

        assertEquals(Resource.Found(listOf(Threat("Rooted Device"))), stateAfterScan())
    }
}
