/*
 * Handles a city picked from the city dialog: shows and stores it, resets the township choice, fee
 * and names, then asks the view model for that city's townships.
 */
package dev.quatavel.heal.features.pharmacy.delivery

import com.punhlaing.healapp.R
import com.punhlaing.healapp.databinding.FragmentPharmacyDeliveryBinding

internal class CitySelectedListener(
    private val binding: FragmentPharmacyDeliveryBinding,
    private val fragment: PharmacyDeliveryFragment
) : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
        binding.tvCity.text = p2
        fragment.selectedCity = p2
        binding.tvTownship.text = fragment.getString(R.string.lbl_select_township)
        binding.tvDeliveryFee.text = ""
        fragment.selectedTownship = ""
        fragment.townshipNames = arrayOf()
        fragment.viewModel.getTownshipList(p2)
    }
}
