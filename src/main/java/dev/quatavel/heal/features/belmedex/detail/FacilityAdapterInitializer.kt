/*
 * Builds the adapter for the facility bottom sheet list. It supplies FacilityItemInflater and
 * FacilityItemBinder for the rows and do-nothing objects for the three other slots. Picks are
 * wired to a FacilityPickedCallback that holds the same dialog and fragment.
 */
package dev.quatavel.heal.features.belmedex.detail

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.BottomSheetListItemBinding
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

internal class FacilityAdapterInitializer(
    private val dialog: BottomSheetDialog,
    private val fragment: PackageFacilityFragment
) : () -> CommonBottomSheetAdapter<Facility, BottomSheetListItemBinding> {
    override fun invoke(): CommonBottomSheetAdapter<Facility, BottomSheetListItemBinding> {
        return CommonBottomSheetAdapter(
            FacilityItemInflater,
            FacilityItemBinder,
            FacilityBindingNoOpA,
            FacilityBindingNoOpB,
            FacilityItemNoOp,
            FacilityPickedCallback(dialog, fragment)
        )
    }
}
