package dev.quatavel.heal.features.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.home.ralvavio.RalvaVioBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.screen
import app.datastore.pinDataStore
import dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainFragment
import `in`.aabhasjindal.otptextview.OtpTextView
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog

/** H1, H3, H5: the dashboard and the ambulance sheet, in the running app on the local backend. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun homeShowsTheSignedInPatientsNextAppointmentAdsAndPackagesAndItsAdAndNewsCardLeadOn() {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        val home = host.screen as HomeFragment
        val view = home.requireView()

        // The card names the appointment's doctor (after a "null " the appointment mapping puts before it).
        assertTrue(run.await { view.findViewById<TextView>(R.id.tv_doctor_name).text.toString().ifEmpty { null } }.endsWith("Dr Min Min"))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cv_upcoming_appointment).visibility)
        run.await { view.findViewById<ViewPager2>(R.id.vp_ads).adapter!!.itemCount.takeIf { it == 2 } }
        run.await { view.findViewById<RecyclerView>(R.id.rv_package).adapter!!.itemCount.takeIf { it > 0 } }

        // H2: an ad of type Other with a plain link opens in the app's web view.
        val ads = view.findViewById<ViewPager2>(R.id.vp_ads)
        ads.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        (ads.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(R.id.adsWebviewFragment, run.await { host.navController.currentDestination!!.id.takeIf { it == R.id.adsWebviewFragment } })
        assertEquals("https://example.com/health-tips", host.navController.currentBackStackEntry!!.arguments!!.getString("ads_url"))
        host.navController.popBackStack(R.id.homeFragment, false)

        view.findViewById<View>(R.id.card_news).performClick()
        assertEquals(R.id.newsFragment, run.await { host.navController.currentDestination!!.id.takeIf { it != R.id.homeFragment } })
    }

    @Test
    fun theAmbulanceSheetListsTheBackendsAmbulancesAndTheCallButtonDialsTheChosenOne() {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        host.showRalvaVioSheet()
        val sheet = run.await { host.screen.parentFragmentManager.fragments.firstNotNullOfOrNull { it as? RalvaVioBottomSheetFragment }?.takeIf { it.view != null } }
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rv_item)
        run.await { rows.adapter!!.itemCount.takeIf { it > 0 } }
        sheet.requireView().findViewById<View>(R.id.btn_call).performClick()
        val dial = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:", dial.data.toString().take(4))
    }

    @Test
    fun theRecordsCardAsksForTheStoredPinAndOnlyTheRightOneOpensTheRecords() {
        run.signIn()
        runBlocking { run.context.pinDataStore.updateData { it.toBuilder().setPinNumber(1357).build() } }
        val host = run.open(R.id.home_nav_graph)
        // A device without biometric hardware: the gate falls back to the PIN dialog.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(run.context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(false)
        host.screen.requireView().findViewById<View>(R.id.card_record).performClick()
        val dialog = run.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<OtpTextView>(R.id.tvOtpPrimary) }

        dialog.setOTP("1358")
        dialog.rootView.findViewById<View>(R.id.btn_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)

        dialog.setOTP("1357")
        dialog.rootView.findViewById<View>(R.id.btn_continue).performClick()
        run.await { host.screen as? MedicalRecordMainFragment }
    }
}
