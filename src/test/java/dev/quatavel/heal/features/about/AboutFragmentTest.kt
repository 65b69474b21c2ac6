/*
 * Opens the app at the About destination and checks that its refund-policy WebView was given HTML
 * text. It then follows the privacy-policy link and confirms the NavController moved there and
 * that the new screen shows its title string. The looper is idled between the click and the checks
 * so the navigation has run.
 */
package dev.quatavel.heal.features.about

import android.os.Looper
import android.widget.TextView
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.privacypolicy.PrivacyPolicyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.screen

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    /**
     * Each test instance gets its own AppRun, stopped in stop().
     */
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun aboutShowsTheRefundPolicyAndLinksToThePrivacyPolicy() {
        val host = run.open(R.id.aboutFragment)
        val about = host.screen as AboutFragment

        // The shadow records the most recent loadDataWithBaseURL call, with its data and MIME
        // type.
        val page = shadowOf(about.binding.wvRefundPolicy).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("Refund policy"))
        assertEquals("text/html", page.mimeType)

        about.binding.layoutTnc.tvPrivacyPolicy.performClick()
        // Runs the main-looper work queued by the click, so currentDestination reflects the
        // navigation.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.privacyPolicyFragment, host.navController.currentDestination?.id)
        // The title is compared with the string resource, so the check holds under any locale.
        assertEquals(host.getString(R.string.lbl_privacy_policy),
            (host.screen as PrivacyPolicyFragment).requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
