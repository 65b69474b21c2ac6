package dev.quatavel.heal

import android.content.Intent
import android.os.Looper
import app.threat.Resource
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun

/** S1: the app starts from its launcher through HealApp's Hilt graph and routes on the session it finds. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** Launches the splash screen as the launcher does and returns the activity it goes on to, started. */
    private fun launch(): NavHostActivity {
        val launch = run.context.packageManager.getLaunchIntentForPackage(run.context.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        // The device check's window is 7 s of the main looper's clock; the version check and the
        // session check then run on the IO dispatcher.
        var next: Intent? = null
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        assertTrue(splash.threatManager.threatState.value is Resource.Loading)
        assertEquals(NavHostActivity::class.java.name, next!!.component!!.className)
        val host = Robolectric.buildActivity(NavHostActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun aFreshInstallGoesFromTheLauncherThroughTheSplashToOnboarding() {
        assertEquals(R.id.onBoardingFragment, launch().navController.currentDestination!!.id)
    }

    @Test
    fun aStoredSessionGoesFromTheLauncherToTheSplashAdsThenHome() {
        run.signIn()
        // The backend serves a splash ad, so a signed-in start shows it first.
        assertEquals(R.id.adsSplashScreenFragment, launch().navController.currentDestination!!.id)
    }
}
