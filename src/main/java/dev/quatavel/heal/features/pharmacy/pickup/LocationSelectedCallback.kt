/*
 * Handles a location pick by showing the picked name and storing the id of the first facility with
 * that name.
 */
package dev.quatavel.heal.features.pharmacy.pickup

import databinding.FragmentPharmacyPickUpBinding

internal class LocationSelectedCallback(
    private val binding: FragmentPharmacyPickUpBinding,
    private val fragment: PharmacyPickupFragment,
) : (Int, String) -> Unit {
    override fun invoke(idx: Int, item: String) {
        binding.tvLocation.text = item
        // If no facility matches, the previous selectedFacilityId is kept.
        fragment.facilities.filter {
            it.name == item
        }.takeIf { it.isNotEmpty() }?.let { fragment.selectedFacilityId = it[0].id.toLong() }
    }
}
