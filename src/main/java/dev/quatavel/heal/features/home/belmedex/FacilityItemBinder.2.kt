package dev.quatavel.heal.features.home.belmedex

import android.view.View
import app.binding.BottomSheetListItemBinding
import dev.quatavel.heal.domain.profile.model.Facility

/**
 * Binds only the facility name, aligned to the start of the layout direction. The position
 * argument is unused.
 */
object FacilityItemBinder : (BottomSheetListItemBinding, Facility, Int) -> Unit {
    override operator fun invoke(binding: BottomSheetListItemBinding, item: Facility, position: Int) {
        binding.tvText.text = item.name
        binding.tvText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }
}
