/*
 * Applies a chosen facility to the purchase screen by showing its name in tvFacility and storing
 * its id, widened to Long, and its name on the fragment, then closes the sheet.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.profile.model.Facility
import kotlin.jvm.internal.Lambda

internal class FacilitySelectedHandler(
    private val bottomSheet: BottomSheetDialog, private val fragment: PurchaseGiftPackageFragment
) : Lambda<Unit>(2), Function2<Int, Facility?, Unit> {
    override fun invoke(position: Int, facility: Facility?) {
        // A null facility keeps the earlier choice but still closes the sheet.
        if (facility != null) {
            fragment.binding.tvFacility.text = facility.name
            fragment.selectedFacilityId = facility.id.toLong()
            fragment.facilityName = facility.name
        }
        bottomSheet.dismiss()
    }
}
