/*
 * Applies a facility picked in the bottom sheet. Its name is shown in tvFacilityName and stored
 * with its id on the fragment, and then the sheet is dismissed.
 */
package dev.quatavel.heal.features.belmedex.detail

import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment.Companion.getBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.profile.model.Facility

internal class FacilityPickedCallback(
    private val dialog: BottomSheetDialog,
    private val fragment: PackageFacilityFragment
) : (Int, Facility?) -> Unit {
    override fun invoke(position: Int, facility: Facility?): Unit {
        if (facility != null) {
            fragment.getBinding().tvFacilityName.text = facility.name
            // The id is converted with toLong() before it is stored in selectedFacilityId.
            fragment.selectedFacilityId = facility.id.toLong()
            fragment.facilityName = facility.name
        }

        // The sheet is closed even when no facility was picked
        dialog.dismiss()
        return Unit
    }
}
