package dev.quatavel.heal.features.about

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.privacypolicy.PrivacyPolicyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    @Test
    fun aboutShowsTheRefundPolicyAndLinksToThePrivacyPolicy() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.about_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val about = host.childFragmentManager.primaryNavigationFragment as AboutFragment

        val page = shadowOf(about.binding.wvRefundPolicy).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("Refund policy"))
        assertEquals("text/html", page.mimeType)

        about.binding.layoutTnc.tvPrivacyPolicy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.privacyPolicyFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PrivacyPolicyFragment)
    }
}
