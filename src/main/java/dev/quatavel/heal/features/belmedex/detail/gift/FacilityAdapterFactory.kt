/*
 * Builds, each time it is invoked with no arguments, a CommonBottomSheetAdapter for Facility rows
 * from the stateless item objects in this package and a new FacilitySelectedHandler tied to the
 * given bottom sheet and fragment.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.BottomSheetListItemBinding
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import kotlin.jvm.internal.Lambda

internal class FacilityAdapterFactory(
    private val bottomSheet: BottomSheetDialog, private val fragment: PurchaseGiftPackageFragment
) : Lambda<CommonBottomSheetAdapter<Facility, BottomSheetListItemBinding>>(0),
    Function0<CommonBottomSheetAdapter<Facility, BottomSheetListItemBinding>> {
    /**
     * The six callbacks are passed by position, so their order must match the adapter's
     * constructor; only the last one holds the sheet and the fragment.
     */
    override fun invoke() = CommonBottomSheetAdapter(
        FacilityItemInflater,
        FacilityItemBinder,
        FacilityItemNoOpBind,
        FacilityItemNoOpRecycle,
        FacilityItemNoOpSelect,
        FacilitySelectedHandler(bottomSheet, fragment)
    )
}
