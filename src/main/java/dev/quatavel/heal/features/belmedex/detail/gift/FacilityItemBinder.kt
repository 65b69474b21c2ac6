/*
 * Fills a facility row by putting the facility name in tvText; the position argument is not used.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import android.view.View
import app.binding.BottomSheetListItemBinding
import dev.quatavel.heal.domain.profile.model.Facility
import kotlin.jvm.internal.Lambda

internal object FacilityItemBinder : Lambda<Unit>(3), Function3<BottomSheetListItemBinding, Facility, Int, Unit> {
    override fun invoke(binding: BottomSheetListItemBinding, facility: Facility, position: Int) {
        binding.tvText.text = facility.name
        // Start alignment follows the view's layout direction, so in right-to-left layouts the
        // name sits on the right.
        binding.tvText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }
}
