package dev.quatavel.heal.features.medicalrecord

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailFragment
import dev.quatavel.heal.features.medicalrecord.detail.tab.innermedicalrecord.InnerMedicalRecordFragment
import dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.screen

/** M1, M3: the records screens as the running app shows them, on the local backend. */
@RunWith(RobolectricTestRunner::class)
class MedicalRecordScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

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
