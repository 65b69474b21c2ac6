/*
 * Drives the running app through its settings screen, the pages it opens and the referral screens,
 * against the local backend held by AppRun. Each test signs in, opens a navigation graph in a
 * NavHostActivity and waits for the wanted fragment with run.await. It then clicks and reads
 * views, shared preferences, WebView shadows or started activities. Backend state that a test
 * needs is set first with direct OkHttp calls. The stored language sits in the "heal_settings"
 * preferences under "language.key", which several tests write before opening a screen.
 */
package dev.quatavel.heal.features.setting

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.RestartNavActivity
import dev.quatavel.heal.features.languagechange.LanguageChangeFragment
import android.graphics.drawable.BitmapDrawable
import androidx.core.os.bundleOf
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import dev.quatavel.heal.features.referral.FriendReferralFragment
import dev.quatavel.heal.features.referral.history.RefereeListFragment
import dev.quatavel.heal.features.setting.userguide.UserGuideFragment
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.screen

/** The settings screen, the pages it opens and the referral screens, in the running app on the local backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * There is one AppRun per test instance, torn down by stop() after each test.
     */
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Reads the current navigation destination's id. The !! throws if the controller has no
     * destination yet.
     */
    private val NavHostActivity.at get() = navController.currentDestination!!.id

    /**
     * Signs in before opening the settings graph, then waits until the host shows a
     * SettingFragment. Both are returned so a test can navigate the host and also read the screen.
     */
    private fun settings(): Pair<NavHostActivity, SettingFragment> {
        run.signIn()
        val host = run.open(R.id.settings_nav_graph)
        return host to run.await { host.screen as? SettingFragment }
    }

    @Test
    fun theVersionRowReportsAnUpdateAndItsRowOpensTheAppQrCodes() {
        // Registers an Android release with the backend before the settings screen loads, so the
        // version row has an update to report. The response is only closed.
        OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "_local/app-version").post(FormBody.Builder()
            .add("platform", "ANDROID").add("version_code", "3060000").add("version_name", "3.6.0").add("is_force_update", "0")
            .build()).build()).execute().close()
        val (host, setting) = settings()
        val view = setting.requireView()
        // The row can read "Version" or be empty before the check answers, so the wait skips those
        // values and returns the first other text.
        assertEquals(run.context.getString(R.string.get_latest_update),
            run.await { view.findViewById<android.widget.TextView>(R.id.tv_update_version).text.toString().takeIf { it != "Version" && it.isNotEmpty() } })

        view.findViewById<View>(R.id.tv_user_qr_app_download).performClick()
        // Waits until the destination is appShareFragment and that screen's view holds the Android
        // QR image view.
        val qr = run.await { host.screen.takeIf { host.at == R.id.appShareFragment }?.view?.findViewById<ImageView>(R.id.iv_android_qr) }
        // Only the presence of a drawable is checked here, not what the QR encodes.
        assertNotNull(run.await { qr.drawable })
    }

    @Test
    fun choosingMyanmarStoresItAndRestartsTheHostAtHome() {
        val (host, setting) = settings()
        setting.requireView().findViewById<View>(R.id.ll_choose_language).performClick()
        val language = run.await { host.screen as? LanguageChangeFragment }
        // The screen first checks the stored language (English), which its listener stores again; a choice made before that would be undone.
        run.await { run.context.getSharedPreferences("heal_settings", Context.MODE_PRIVATE).getString("language.key", null)?.takeIf { it == "en" } }
        // The stored value must become "my" after the click; the wait confirms that write before
        // going back.
        language.requireView().findViewById<RadioButton>(R.id.rdo_mm).performClick()
        run.await { run.context.getSharedPreferences("heal_settings", Context.MODE_PRIVATE).getString("language.key", null)?.takeIf { it == "my" } }
        // Going back after a change starts another activity instead of popping to settings, as the
        // checks below show.
        language.requireView().findViewById<View>(R.id.iv_back_arrow).performClick()

        // The intent the host started is replayed into a RestartNavActivity, whose own started
        // intent shows where the app lands.
        val restart = shadowOf(host).nextStartedActivity
        assertEquals(RestartNavActivity::class.java.name, restart.component!!.className)
        val restarting = Robolectric.buildActivity(RestartNavActivity::class.java, restart).create().get()
        val next = shadowOf(restarting).nextStartedActivity
        assertEquals(NavHostActivity::class.java.name, next.component!!.className)
        // If the extra is missing, getIntExtra returns 0, which fails this check.
        assertEquals(R.id.home_nav_graph, next.getIntExtra("extra-destination-key", 0))
    }

    @Test
    fun goingBackFromTheLanguageScreenWithoutAChoiceReturnsToTheSameSettingsScreen() {
        // commit() writes English synchronously, so it is in place before the screen reads it.
        run.context.getSharedPreferences("heal_settings", Context.MODE_PRIVATE).edit().putString("language.key", "en").commit()
        val (host, setting) = settings()
        setting.requireView().findViewById<View>(R.id.ll_choose_language).performClick()
        val language = run.await { host.screen as? LanguageChangeFragment }
        // The screen checks the stored language, English; the user changes nothing and goes back.
        run.await { language.requireView().findViewById<RadioButton>(R.id.rdo_en).takeIf { it.isChecked } }
        // Drains work queued by the screen's check, so that pending work is not mistaken for an
        // effect of the back press.
        shadowOf(Looper.getMainLooper()).idle()
        // Clears the activities started so far, so the null check below sees only what the back
        // press starts.
        shadowOf(host).clearNextStartedActivities()
        // run.touch must report the touch as handled; otherwise a missed touch could pass the
        // later checks.
        assertTrue(run.touch(language.requireView().findViewById(R.id.iv_back_arrow)))

        assertNull(shadowOf(host).nextStartedActivity)
        // assertSame requires the very same fragment instance, not a newly created settings
        // screen.
        assertSame(setting, run.await { host.screen as? SettingFragment })
    }

    @Test
    fun theUserGuideOpensThePageInTheChosenLanguage() {
        // Myanmar is stored before opening, so the guide is expected to load the page whose path
        // ends in /mm.
        run.context.getSharedPreferences("heal_settings", Context.MODE_PRIVATE).edit().putString("language.key", "my").commit()
        val (host, setting) = settings()
        setting.requireView().findViewById<View>(R.id.tv_user_guide).performClick()
        val guide = run.await { host.screen as? UserGuideFragment }
        assertEquals("https://api.service.example/api/pages/userguide/mm",
            run.await { shadowOf(guide.binding.webView).lastLoadedUrl?.takeIf { it.endsWith("/mm") } })
    }

    @Test
    fun theUserGuideShownAgainFromTheBackStackOpensTheSamePage() {
        run.context.getSharedPreferences("heal_settings", Context.MODE_PRIVATE).edit().putString("language.key", "my").commit()
        val (host, setting) = settings()
        setting.requireView().findViewById<View>(R.id.tv_user_guide).performClick()
        val guide = run.await { host.screen as? UserGuideFragment }
        run.await { shadowOf(guide.binding.webView).lastLoadedUrl?.takeIf { it.endsWith("/mm") } }
        // A screen opened over the guide destroys its view; back on the guide, its new view asks for the page again.
        host.navController.navigate(R.id.settings_nav_graph)
        run.await { (host.screen as? SettingFragment)?.view }
        // Popping returns to the guide, whose view is recreated. The wait reads the binding only
        // once the guide has a view again and its WebView has loaded something.
        host.navController.popBackStack()
        val web = run.await { guide.view?.let { guide.binding.webView }?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // Runs the main looper in 16 ms steps for a hundred rounds, so any later load that would
        // replace the URL gets a chance to run before the final check.
        repeat(100) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); Thread.sleep(20) }
        assertEquals("https://api.service.example/api/pages/userguide/mm", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theReferralScreenShowsTheCodeAsTextAndQrAndWhoSignsUpWithItIsListed() {
        // The referral screen is opened for a signed-in user. Its code, shown as text, is compared
        // with what its QR bitmap decodes to.
        run.signIn()
        val host = run.open(R.id.referral_nav_graph)
        val screen = run.await { host.screen as? FriendReferralFragment }
        val code = run.await { screen.binding.tvReferralCode.text.toString().takeIf { it.isNotEmpty() } }
        val qr = run.await { (screen.binding.ivQr.drawable as? BitmapDrawable)?.bitmap }
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        assertEquals(code, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text)

        // A new number goes through the backend's register OTP flow to get a register code. It
        // then registers with the screen's referral code, so the referee list should hold exactly
        // one row.
        run.backend.requestOtp("9420000055", "register")
        val registerCode = run.backend.verifyOtp("9420000055", "register", run.backend.lastOtp("9420000055"))
        OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "api/patients/register").post(JSONObject(mapOf(
            "name" to "Zaw Zaw", "mobile_number" to "9420000055", "register_code" to registerCode, "referral_code" to code))
            .toString().toRequestBody("application/json".toMediaType())).build()).execute().close()

        // The list screen receives the code under the "refer_code" argument.
        host.navController.navigate(R.id.refereeListFragment, bundleOf("refer_code" to code))
        val list = run.await { host.screen as? RefereeListFragment }
        val names = run.await {
            // Lays the list out at a phone's size, then reads the names its rows show.
            list.binding.rvReferee.run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
                (0 until childCount).mapNotNull { getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_name)?.text?.toString()
                    ?.plus(" " + getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_date).text) }
            }.takeIf { it.isNotEmpty() }
        }
        // The referee's row shows the day of the sign-up.
        assertEquals(listOf("Zaw Zaw " + java.text.SimpleDateFormat("dd MMM yyyy").format(java.util.Date())), names)
    }
}
