/*
 * Leaves the row binding untouched; the facility adapter requires a value for this hook.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import app.binding.BottomSheetListItemBinding

internal object FacilityItemAttached : (BottomSheetListItemBinding) -> Unit {
    override operator fun invoke(b: BottomSheetListItemBinding) {

    }
}
