/*
 * Inflates one facility row through its view binding and passes the parent and attach flag
 * straight through, so a null parent is accepted here, unlike in PaymentMethodInflater.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BottomSheetListItemBinding
import kotlin.jvm.internal.Lambda

internal object FacilityItemInflater : Lambda<BottomSheetListItemBinding>(3),
    Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetListItemBinding> {
    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): BottomSheetListItemBinding =
        BottomSheetListItemBinding.inflate(inflater, parent, attachToParent)
}
