/*
 * Creates a BottomSheetListItemBinding from the given inflater. The parent may be null and is
 * passed on as is, together with the attach flag.
 */
package dev.quatavel.heal.features.belmedex.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BottomSheetListItemBinding

internal object FacilityItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetListItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetListItemBinding {
        return BottomSheetListItemBinding.inflate(inflater, parent, attachToParent)
    }
}
