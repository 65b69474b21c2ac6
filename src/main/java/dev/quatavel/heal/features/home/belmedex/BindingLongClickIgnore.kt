/*
 * Does nothing when called, so a long press on a bottom sheet list row has no effect.
 */
package dev.quatavel.heal.features.home.belmedex

import app.binding.BottomSheetListItemBinding

object BindingLongClickIgnore: (BottomSheetListItemBinding) -> Unit {
    override fun invoke(binding: BottomSheetListItemBinding) {
    }
}
