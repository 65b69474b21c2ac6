/*
 * Hosts the lab result detail fragment in a bare FragmentActivity, with an InvestigationDetailData
 * argument, and checks how one result is drawn. show commits the fragment with commitNow, so its
 * view and binding already exist when it returns. The two tests then read the bound views for an
 * abnormal result and for a normal one.
 */
package dev.quatavel.heal.features.medicalrecord.detail

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.punhlaing.healapp.R
import com.punhlaing.healapp.databinding.FragmentLabResultDetailBinding
import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailData
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationResultDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One lab result as its screen shows it, abnormal results marked. */
@RunWith(RobolectricTestRunner::class)
class InvestigationResultDetailFragmentTest {
    private fun show(data: InvestigationDetailData): FragmentLabResultDetailBinding {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InvestigationResultDetailFragment().apply { arguments = bundleOf("uiData" to data) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.binding
    }

    @Test
    fun anAbnormalResultIsBoldAndRedAndItsRemarkShown() {
        val binding = show(InvestigationDetailData("Glucose", "210", "mg/dL", "74 - 140", "<b>High</b>", "1", "red"))
        assertEquals("210", binding.tvResult.text.toString())
        // A null typeface counts as normal style, so the check passes only if bold was actually
        // set.
        assertEquals(Typeface.BOLD, binding.tvResult.typeface?.style ?: Typeface.NORMAL)
        assertEquals(ContextCompat.getColor(binding.root.context, R.color.colorRed600), binding.tvUnit.currentTextColor)
        assertEquals(View.VISIBLE, binding.cardRemark.visibility)
    }

    @Test
    fun aNormalResultWithoutRemarkShowsDashesAndNoRemark() {
        // Every text field except the name is empty, and "0" and "green" replace the first test's
        // "1" and "red".
        val binding = show(InvestigationDetailData("Glucose", "", "", "", "", "0", "green"))
        // An empty result and an empty range each show as a dash, not as blank text.
        assertEquals("-", binding.tvResult.text.toString())
        assertEquals("-", binding.tvRef.text.toString())
        assertEquals(ContextCompat.getColor(binding.root.context, R.color.textColorGreyPrimary), binding.tvResult.currentTextColor)
        assertEquals(View.GONE, binding.cardRemark.visibility)
    }
}
