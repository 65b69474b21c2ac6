package dev.quatavel.heal.features.belmedex.detail

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.BottomSheetListItemBinding
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

/**
 * Builds the facility picker adapter. Rows show only the name and have no checked state. A pick
 * goes to FacilityPickedCallback, which also closes the sheet.
 */
internal class FacilityAdapterInitializer(
    private val dialog: BottomSheetDialog,
    private val fragment: PackageFacilityFragment
) : () -> CommonBottomSheetAdapter<BottomSheetListItemBinding, Facility> {
    override fun invoke(): CommonBottomSheetAdapter<BottomSheetListItemBinding, Facility> {
        return CommonBottomSheetAdapter(
            inflater = FacilityItemInflater,
            binder = FacilityItemBinder,
            bindingOn = FacilityBindingNoOpA,
            bindingOff = FacilityBindingNoOpB,
            onItemClick = FacilityItemNoOp,
            callback = FacilityPickedCallback(dialog, fragment)
        )
    }
}
