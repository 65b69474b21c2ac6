/*
 * Leaves the given row binding untouched and returns at once.
 */
package dev.quatavel.heal.features.belmedex.detail

import app.binding.BottomSheetListItemBinding

internal object FacilityBindingNoOpA : (BottomSheetListItemBinding) -> Unit {
    override fun invoke(binding: BottomSheetListItemBinding): Unit {
        return Unit
    }
}
