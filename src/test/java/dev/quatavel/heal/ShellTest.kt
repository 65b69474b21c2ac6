package dev.quatavel.heal

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.setting.SettingFragment
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity
import androidx.lifecycle.ViewModelProvider
import dev.quatavel.heal.features.CommonViewModel
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.screen

/** The main activity's drawer, bottom bar and session handling, signed in on the local backend. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun NavHostActivity.isIn(id: Int) =
        generateSequence(navController.currentDestination) { it.parent }.any { it.id == id }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theDrawerTheHeaderTheBellAndTheBottomBarReachTheirScreens() {
        // A first sign-in: the launcher's splash, before it, fetches the contact phones the call centre offers.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java,
            run.context.packageManager.getLaunchIntentForPackage(run.context.packageName)).setup()
        run.await { ViewModelProvider(splash.get())[CommonViewModel::class.java].categoriesFlow.value.ifEmpty { null } }
        splash.pause().stop().destroy() // (where it goes on to is StartTest's)
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        // The drawer header shows the signed-in user.
        val header = host.viewBinding.navigationView.getHeaderView(0)
        assertEquals("Ms Aye Aye", run.await { header.findViewById<TextView>(R.id.tv_name).text.toString().ifEmpty { null } })
        assertEquals("HRN - 1001", header.findViewById<TextView>(R.id.tv_hrn_number).text.toString())
        val drawer = mapOf(
            R.id.item_make_appointment to R.id.doctor_nav_graph,
            R.id.item_find_hospitals to R.id.find_hospital_nav_graph,
            R.id.item_my_packages to R.id.my_package_nav_graph,
            R.id.item_my_coupon to R.id.my_coupon_nav_graph,
            R.id.item_refer_a_friend to R.id.referral_nav_graph,
            R.id.item_switch_profile to R.id.switch_profile_nav_graph,
            R.id.item_settings to R.id.settings_nav_graph,
            R.id.item_about_heal_by_punhlaing to R.id.aboutFragment,
            R.id.item_ambulance to R.id.ralvaVioBottomSheetFragment,
        )
        for ((item, graph) in drawer) {
            host.viewBinding.navigationView.menu.performIdentifierAction(item, 0)
            idle()
            assertTrue("drawer item ${host.resources.getResourceEntryName(item)}", host.isIn(graph))
            host.navController.popBackStack(R.id.homeFragment, false)
            idle()
        }

        host.viewBinding.navigationView.getHeaderView(0).performClick()
        idle()
        assertTrue(host.isIn(R.id.personal_profile_nav_graph))
        host.navController.popBackStack(R.id.homeFragment, false)
        host.viewBinding.fabNoti.performClick()
        idle()
        assertEquals(R.id.notificationCategoryFragment, host.navController.currentDestination!!.id)
        host.navController.popBackStack(R.id.homeFragment, false)

        // The centre button's quick sheet.
        host.viewBinding.fabAdd.performClick()
        assertTrue(host.viewBinding.layoutFindHospital.isShown)
        host.viewBinding.layoutFindHospital.performClick()
        idle()
        assertTrue(host.isIn(R.id.find_hospital_nav_graph) && !host.viewBinding.viewBlack.isShown)
        host.navController.popBackStack(R.id.homeFragment, false)

        for (item in listOf(R.id.navigation_book_page, R.id.doctor_nav_graph, R.id.pharmacyFragment)) {
            host.viewBinding.bottomNavigation.selectedItemId = item
            idle()
            assertTrue("bottom item ${host.resources.getResourceEntryName(item)}", host.isIn(item))
        }

        // The call centre offers the backend's contact phones and dials the chosen one; "contact us" offers the
        // mail apps.
        run.await { host.commonViewModel.categoriesFlow.value.ifEmpty { null } }
        host.viewBinding.navigationView.menu.performIdentifierAction(R.id.item_call_center, 0)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val dial = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:09420000801", dial.data.toString())
        host.viewBinding.navigationView.menu.performIdentifierAction(R.id.item_contact_us, 0)
        idle()
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("mailto:", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
    }

    /**
     * Clicks the newest dialog's [button] and waits for the splash screen to start. The session itself is cleared
     * only after Pushy's "news" topic is left, and on this host the device is never registered with Pushy (its
     * servers can't be reached), so the app's logout stops there as its code says: the data clearing is shown by
     * DataRepositoryImplTest.
     */
    private fun logsOut(host: NavHostActivity, button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<Button>(button)!!.performClick()
        val next = run.await { shadowOf(host).nextStartedActivity }
        assertEquals(SplashScreenActivity::class.java.name, next.component!!.className)
    }

    /** Logout from Settings (from the drawer: CoreScreensTest). */
    @Test
    fun logoutFromSettingsEndsTheSessionAndGoesBackToTheSplash() {
        run.signIn()
        val host = run.open(R.id.settings_nav_graph)
        run.await { (host.screen as? SettingFragment)?.view }.findViewById<View>(R.id.tv_logout).performClick()
        logsOut(host, R.id.btn_logout)
    }

    @Test
    fun aSessionRefusedByTheBackendShowsSessionExpiredThenLogsOut() {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        // What AuthHeaderInterceptor sends on a 401 or 403, here for three calls refused at once: one dialog.
        repeat(3) { LocalBroadcastManager.getInstance(run.context).sendBroadcast(Intent("action_to_check_http_status")) }
        idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.btn_login_again) != null })
        logsOut(host, R.id.btn_login_again)
    }
}
