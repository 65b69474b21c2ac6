/*
 * Handles a facility click by copying its name and id into the fragment's label and state, then
 * dismissing the sheet.
 */
package dev.quatavel.heal.features.home.belmedex

import com.google.android.material.bottomsheet.a_2
import dev.quatavel.heal.domain.profile.model.Facility

internal fun FacilityPickHandler(
    bottomSheet: a_2,
    fragment: ChooseFacilityFragment,
) = { _: Int, facility: Facility? ->
    facility?.let {
        with(fragment) {
            binding.tvFacility.text = it.name
            selectedFacilityId = it.id.toLong()
            facilityName = it.name
        }
    }
    bottomSheet.dismiss()
} as (Int, Facility?) -> Unit
