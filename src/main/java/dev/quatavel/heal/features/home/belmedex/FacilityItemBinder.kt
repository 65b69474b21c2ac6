/*
 * Binds a facility row by showing its name aligned to the view's start, and ignores the position.
 */
package dev.quatavel.heal.features.home.belmedex

import android.view.View
import app.binding.BottomSheetListItemBinding
import dev.quatavel.heal.domain.profile.model.Facility

internal val FacilityItemBinder: (BottomSheetListItemBinding, Facility, Int) -> Unit = { b, item, _ ->
    b.tvText.text = item.name
    b.tvText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
}
