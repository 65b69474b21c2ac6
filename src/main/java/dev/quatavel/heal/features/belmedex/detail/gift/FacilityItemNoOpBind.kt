/*
 * Callback for a facility row binding that leaves the binding untouched.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.BottomSheetListItemBinding
import kotlin.jvm.internal.Lambda

internal object FacilityItemNoOpBind : Lambda<Unit>(1), Function1<BottomSheetListItemBinding, Unit> {
    override fun invoke(it: BottomSheetListItemBinding) = Unit
}
