/*
 * Fills a facility row by writing the facility's name into its text view, aligned to the view's
 * start edge, which follows layout direction.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import android.view.View
import app.binding.BottomSheetListItemBinding
import dev.quatavel.heal.domain.profile.model.Facility

internal object FacilityTextBinder : (BottomSheetListItemBinding, Facility, Int) -> Unit {
    override operator fun invoke(b: BottomSheetListItemBinding, m: Facility, position: Int) {
        b.apply {
            tvText.text = m.name
            tvText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
    }
}
