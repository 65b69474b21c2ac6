/*
 * Inflates one bottom sheet list row binding. It keeps the function shape that the facility
 * adapter expects and passes the inflater, parent and attach flag straight through.
 */
package dev.quatavel.heal.features.home.belmedex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BottomSheetListItemBinding

object FacilityItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetListItemBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ) =
        BottomSheetListItemBinding.inflate(inflater, parent, attachToRoot)
}
