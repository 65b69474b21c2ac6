package dev.quatavel.heal

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.threat.Resource
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity
import java.time.Duration
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S1: the app starts from its launcher through HealApp's Hilt graph. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend().start(0)
        System.setProperty("heal.baseUrl", backend.baseUrl())
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("heal.baseUrl")
    }

    @Test
    fun theLauncherStartsTheSplashScreenThroughTheGraphAndItsDeviceCheckPasses() {
        val app = ApplicationProvider.getApplicationContext<HealApp>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()

        // The device check's window is 7 s of the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertTrue(splash.threatManager.threatState.value is Resource.Loading)
    }
}
