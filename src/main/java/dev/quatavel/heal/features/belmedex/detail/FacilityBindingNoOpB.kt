/*
 * Like FacilityBindingNoOpA, it takes a row binding and changes nothing.
 */
package dev.quatavel.heal.features.belmedex.detail

import app.binding.BottomSheetListItemBinding

internal object FacilityBindingNoOpB : (BottomSheetListItemBinding) -> Unit {
    override fun invoke(binding: BottomSheetListItemBinding): Unit {
        return Unit
    }
}
