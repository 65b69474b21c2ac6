package dev.quatavel.heal.features.medicalrecord

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailFragment
import dev.quatavel.heal.features.medicalrecord.detail.tab.innermedicalrecord.InnerMedicalRecordFragment
import dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainFragment
import app.datastore.pinDataStore
import dev.quatavel.heal.features.biometric.PinEnableFragment
import dev.quatavel.heal.features.biometric.bottomsheet.PinSetUpBottomSheet
import `in`.aabhasjindal.otptextview.OtpTextView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.navigation.NavGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.screen

/** H5, M1, M3: the PIN gate and the records screens as the running app shows them, on the local backend. */
@RunWith(RobolectricTestRunner::class)
class MedicalRecordScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aPinSetAtTheGateIsKeptAndOpensTheRecordsAndAMismatchIsRefused() {
        run.signIn()
        val host = run.open(R.id.pharmacyFragment)
        // The home card's gate, with no PIN stored yet, leads to the PIN screen of the home graph.
        (host.navController.graph.findNode(R.id.home_nav_graph) as NavGraph).setStartDestination(R.id.pinEnableFragment)
        host.navController.navigate(R.id.home_nav_graph)
        val gate = run.await { host.screen as? PinEnableFragment }
        gate.requireView().findViewById<View>(R.id.btn_enable_pin).performClick()
        val sheet = run.await { (gate.childFragmentManager.findFragmentByTag("pin_setup_bottom_sheet") as? PinSetUpBottomSheet)?.view }
        sheet.findViewById<OtpTextView>(R.id.tvOtpPrimary).setOTP("2468")
        sheet.findViewById<OtpTextView>(R.id.tvOtpSecondary).setOTP("2469")
        sheet.findViewById<View>(R.id.btnEnable).performClick()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.tv_error_txt).visibility)
        assertEquals(R.id.pinEnableFragment, host.navController.currentDestination!!.id)

        sheet.findViewById<OtpTextView>(R.id.tvOtpSecondary).setOTP("2468")
        sheet.findViewById<View>(R.id.btnEnable).performClick()
        run.await { host.screen as? MedicalRecordMainFragment }
        assertEquals(2468, run.await { runBlocking { run.context.pinDataStore.data.first() }.pinNumber.takeIf { it != 0 } })
    }

    @Test
    fun theRecordsListThePatientsVisitsAndAVisitOpensItsTabs() {
        run.signIn()
        val host = run.open(R.id.medical_record_nav_graph)
        val main = run.await { host.screen as? MedicalRecordMainFragment }.requireView()
        val list = main.findViewById<RecyclerView>(R.id.rv_medical_record)
        run.await { list.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals("Aye Aye", main.text(R.id.tv_patient_name))
        assertEquals(4, list.adapter!!.itemCount)  // two dates, each with its visit
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = run.await { host.screen as? MedicalRecordDetailFragment }
        assertEquals("Dr Hla Hla", detail.requireView().text(R.id.tv_doctor_name))
        detail.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        val inner = run.await { detail.childFragmentManager.fragments.firstOrNull { it is InnerMedicalRecordFragment } }
        // The record tab lists the visit's chief complaint.
        assertEquals(1, run.await { inner.requireView().findViewById<RecyclerView>(R.id.rv_chief_complaint).adapter?.itemCount?.takeIf { it > 0 } })
    }
}
