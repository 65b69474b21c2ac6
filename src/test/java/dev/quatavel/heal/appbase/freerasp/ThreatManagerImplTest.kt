package dev.quatavel.heal.appbase.freerasp

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.threat.Resource
import app.threat.Threat
import com.zallador.talsec.security.BroadcastSink
import com.zallador.talsec.security.h0_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import raspworker.SecurityCheckTask
import strings.StringDecoder
import timber.log.Timber
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThreatManagerImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val logged = ArrayList<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged.add(message)
        }
    }

    @Before
    fun setUp() {
        Timber.plant(tree)
        // The library instance is kept per process; each test starts it afresh.
        h0_2.b = null
    }

    @After
    fun uprootLog() = Timber.uproot(tree)

    /** Created as AppComponent creates it and observed as SplashScreenActivity observes it. */
    private fun resumedManager(): ThreatManagerImpl {
        val manager = ThreatManagerImpl(context)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        manager.observe(owner)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        return manager
    }

    @Test
    fun checkRunsAtResumeAndReportsNoThreatOnRobolectric() {
        val manager = resumedManager()
        assertTrue(manager.threatState.value is Resource.Idle)

        SecurityCheckTask.future!!.get(5, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)

        // Robolectric's app is not debuggable and has no debugger attached.
        assertFalse("onDebuggerDetected" in logged)
        assertTrue(manager.threatState.value is Resource.Loading)
    }

    @Test
    fun rootDetectionSentThroughTheSinkIsReportedAsFound() {
        val manager = resumedManager()

        BroadcastSink(context, null).dispatch(null, StringDecoder.decode(StringDecoder.parse("2C77CF06")))
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)

        assertEquals(Resource.Found(listOf(Threat("Rooted Device"))), manager.threatState.value)
    }
}
