/*
 * Fills one facility row by putting the facility's name into tvText, aligned to the view's start.
 * The position argument is not used.
 */
package dev.quatavel.heal.features.belmedex.detail

import android.view.View
import app.binding.BottomSheetListItemBinding
import dev.quatavel.heal.domain.profile.model.Facility

internal object FacilityItemBinder : (BottomSheetListItemBinding, Facility, Int) -> Unit {
    override fun invoke(binding: BottomSheetListItemBinding, facility: Facility, position: Int): Unit {
        binding.tvText.text = facility.name
        binding.tvText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        return Unit
    }
}
