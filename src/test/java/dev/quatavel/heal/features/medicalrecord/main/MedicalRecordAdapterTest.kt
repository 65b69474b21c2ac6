/*
 * Feeds MedicalRecordAdapter one date header and one visit, then checks both rows and the tap
 * callback. The header row carries only a date and the visit row only a MedicalRecord. The main
 * looper is idled and the list is measured and laid out by hand, so both rows are bound before the
 * test reads them.
 */
package dev.quatavel.heal.features.medicalrecord.main

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.medical.MedicalRecord
import app.medical.SortedMedicalRecord
import app.nav.medicalrecord.MedicalRecordAdapter
import com.punhlaing.healapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The records home rows: a date header, then each visit; tapping a visit hands it on to open its detail. */
@RunWith(RobolectricTestRunner::class)
class MedicalRecordAdapterTest {
    @Test
    fun aVisitRowShowsItsVisitAndATapHandsItOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val visit = MedicalRecord("Dr. Aye", "2026-11-02", 7, "E7", "OPD", 1, "Heal Hospital", 70, "R70", "Cardiology")
        val tapped = mutableListOf<SortedMedicalRecord>()
        // The callback records each tapped row; the trailing Unit makes the lambda return Unit
        // instead of add's Boolean.
        val adapter = MedicalRecordAdapter { tapped.add(it); Unit }
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(rv, 1080, 1920) })
        val row = SortedMedicalRecord(null, visit)
        adapter.submitList(listOf(SortedMedicalRecord("2026-11-02", null), row))
        // Idles the main looper so the submitted list is applied before the layout pass.
        ShadowLooper.idleMainLooper()
        rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920)

        assertEquals(2, rv.childCount)
        // The header shows its yyyy-MM-dd date in the form dd MMM yyyy.
        assertEquals("02 Nov 2026", rv.getChildAt(0).findViewById<TextView>(R.id.tv_text).text.toString())
        val card = rv.getChildAt(1)
        assertEquals("Dr. Aye", card.findViewById<TextView>(R.id.tv_doctor_name).text.toString())
        // The second line joins the speciality and the visit type with " | ".
        assertEquals("Cardiology | OPD", card.findViewById<TextView>(R.id.tv_speciality_n_type).text.toString())
        assertEquals("Heal Hospital", card.findViewById<TextView>(R.id.tv_facility).text.toString())
        card.performClick()
        // The callback receives the very row object that was submitted, not an equal copy.
        assertSame(row, tapped.single())
    }
}
