/*
 * Does nothing when called, so a bottom sheet list row click has no effect.
 */
package dev.quatavel.heal.features.home.belmedex

import app.binding.BottomSheetListItemBinding

object BindingClickIgnore: (BottomSheetListItemBinding) -> Unit {
    override fun invoke(binding: BottomSheetListItemBinding) {
    }
}
