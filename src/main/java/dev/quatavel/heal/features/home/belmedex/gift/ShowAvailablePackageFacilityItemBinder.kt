/*
 * Inflates a BottomSheetListItemBinding with the given inflater, parent and attach flag. As a
 * stateless object, it can be passed wherever a three-argument inflate function is expected.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BottomSheetListItemBinding

object ShowAvailablePackageFacilityItemBinder :
    (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetListItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetListItemBinding = BottomSheetListItemBinding.inflate(
        layoutInflater,
        container,
        attachToParent
    )
}
