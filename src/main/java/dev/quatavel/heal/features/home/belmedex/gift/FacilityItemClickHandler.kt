/*
 * Applies a tapped facility to the gift screen's field and stored selection.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.profile.model.Facility

internal class FacilityItemClickHandler(
    private val dialog: BottomSheetDialog,
    private val fragment: HomePurchaseGiftFragment,
) : (Int, Facility?) -> Unit {

    override operator fun invoke(position: Int, m: Facility?) {
        m?.let {
            fragment.binding.etFacility.setText(it.name)
            fragment.selectedFacilityId = it.id.toLong()
            fragment.selectedFacilityName = it.name
        }
        // This runs outside let, so a null facility still closes the sheet and leaves the current
        // selection unchanged.
        dialog.dismiss()
    }
}
