/*
 * Handles a township picked from the dialog: finds its price in the view model's list, shows the
 * fee and the bill plus fee as the total, then stores the name on the fragment. With no match the
 * fee reads 0.0 MMK; with a null list both labels stay unchanged.
 */
package dev.quatavel.heal.features.pharmacy.delivery

import dev.quatavel.heal.features.pharmacy.delivery.PharmacyDeliveryFragment.Companion.DEFAULT_INDEX
import utils.toFormattedAmount
import utils.toFormattedPrice

internal class TownshipSelectedListener(
    private val fragment: PharmacyDeliveryFragment
) : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
        val township =
            fragment.viewModel.townshipList.value?.filter {
                it.township == p2
            }
        if (township != null) {
            val fixedFee = if (township.isNotEmpty()) township[DEFAULT_INDEX].price.toFormattedPrice() + " MMK" else "0.0 MMK"
            val parseFee = if (township.isNotEmpty()) township[DEFAULT_INDEX].price.toDouble() else 0.0
            fragment.apply {
                binding.tvDeliveryFee.text = fixedFee
                // Example: price 2000 and bill 15000 give 17000.0 before formatting.
                val totalAmount = parseFee.toDouble() + args.uiData.pharmacyBill.toDouble()
                binding.tvTotalAmount.text = totalAmount.toFormattedAmount() + " MMK"
            }
        }
        fragment.binding.tvTownship.text = p2
        fragment.selectedTownship = p2
    }
}
