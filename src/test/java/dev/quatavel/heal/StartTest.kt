package dev.quatavel.heal

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.device.security.SecurityStrings
import app.threat.Resource
import com.punhlaing.healapp.R
import com.zallador.talsec.security.h0_2
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import raspworker.SecurityCheckTask
import testing.AppRun
import testing.screen

/** The splash's routes, its ads, the threat dialog and the version check: the app starts from its launcher through HealApp's Hilt graph. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Runs the main looper [step] ms at a time until [value] is non-null: the device check's window is 7 s of the
     * main looper's clock; the version check and the session check then run on the IO dispatcher.
     */
    private fun <T : Any> await(step: Long = 200, value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    /** The splash screen, launched as the launcher does. */
    private fun splash(): SplashScreenActivity = Robolectric.buildActivity(SplashScreenActivity::class.java,
        run.context.packageManager.getLaunchIntentForPackage(run.context.packageName)).setup().get()

    /** The main activity [from] goes on to, started. */
    private fun next(from: Activity): NavHostActivity {
        val next = await { shadowOf(from).nextStartedActivity }
        assertEquals(NavHostActivity::class.java.name, next.component!!.className)
        val host = Robolectric.buildActivity(NavHostActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    private fun launch(): NavHostActivity {
        val splash = splash()
        return next(splash).also { assertTrue(splash.threatManager.threatState.value is Resource.Loading) }
    }

    private fun shownDialog() = await { ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing) as AlertDialog? }

    private val Dialog.message get() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun aFreshInstallGoesFromTheLauncherThroughTheSplashToOnboarding() {
        // The backend's version is the app's own: no update is offered, and the splash goes on by itself.
        assertEquals(R.id.onBoardingFragment, launch().navController.currentDestination!!.id)
    }

    @Test
    fun aStoredSessionGoesFromTheLauncherToTheSplashAdWhoseSkipGoesHome() {
        run.signIn()
        // The backend serves a splash ad, so a signed-in start shows it first.
        val ads = launch()
        assertEquals(R.id.adsSplashScreenFragment, ads.navController.currentDestination!!.id)
        ads.screen.requireView().findViewById<View>(R.id.btn_skip).performClick()
        // The looper's clock stands still: the ad's own 6 s countdown can't be what goes on.
        val home = await(0) { shadowOf(ads).nextStartedActivity }
        assertEquals(R.id.home_nav_graph, home.getIntExtra("extra-destination-key", 0))
    }

    @Test
    fun aSplashAdTakenDownBeforeTheAdScreenAsksGoesHomeByItself() {
        run.signIn()
        val splash = splash()
        await { shadowOf(splash).peekNextStartedActivity() }
        // The splash saw the ad; by the time the ad screen asks for it, it has been taken down.
        run.table("ads").removeIf { it["space"] == "Splash Screen" }
        val ads = next(splash)
        assertEquals(R.id.adsSplashScreenFragment, ads.navController.currentDestination!!.id)
        // No ad, so no countdown and no tap: the screen goes on by itself.
        val home = await(0) { shadowOf(ads).nextStartedActivity }
        assertEquals(R.id.home_nav_graph, home.getIntExtra("extra-destination-key", 0))
    }

    @Test
    fun aTapOnTheSplashAdOpensWhatItAdvertises() {
        run.signIn()
        val ads = run.open(R.id.adsSplashScreenFragment)
        // The backend's splash ad advertises sale package 1.
        ads.screen.requireView().findViewById<View>(R.id.iv_ads).performClick()
        run.await { ads.navController.currentDestination!!.parent!!.id.takeIf { it == R.id.sale_package_detail_nav_graph } }
        assertEquals(1L, ads.navController.currentBackStackEntry!!.arguments!!.getLong("sale_package_id"))
    }

    @Test
    fun anOlderVersionThanTheBackendsIsOfferedTheUpdateOnTheSplashAndCancelGoesOn() {
        OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "_local/app-version").post(FormBody.Builder()
            .add("platform", "ANDROID").add("version_code", "3060000").add("version_name", "3.6.0").add("is_force_update", "0")
            .build()).build()).execute().close()
        val splash = splash()
        val dialog = shownDialog()
        assertTrue(dialog.message.contains("3.6.0"))
        assertNull(shadowOf(splash).nextStartedActivity)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(R.id.onBoardingFragment, next(splash).navController.currentDestination!!.id)
    }

    @Test
    fun theSplashAdsUpdateOfferOpensTheStore() {
        OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "_local/app-version").post(FormBody.Builder()
            .add("platform", "ANDROID").add("version_code", "3060000").add("version_name", "3.6.0").add("is_force_update", "0")
            .build()).build()).execute().close()
        run.signIn()
        run.open(R.id.adsSplashScreenFragment)
        // Offered again once the ad's countdown ends; its Update goes to the store (which this device lacks, so it says so).
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(run.context.getString(R.string.lbl_msg_play_store_not_available), await { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun aThreatFoundOnTheDeviceStopsTheSplashAtTheThreatDialog() {
        h0_2.b = null // the device check runs once a process
        ShadowBuild.setProduct("sdk_" + SecurityStrings.firstGroup[0]) // an emulator named in the check's table
        val splash = splash()
        SecurityCheckTask.future!!.get(30, TimeUnit.SECONDS)
        assertTrue(shownDialog().message.endsWith("Emulator"))
        assertTrue(splash.threatManager.threatState.value is Resource.Found)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
