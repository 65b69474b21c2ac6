/*
 * Checks a pricing plan row's radio button when the row becomes selected.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import app.binding.ItemPricingPlanBinding

object SelectRadioOn : (ItemPricingPlanBinding) -> Unit {
    override fun invoke(p1: ItemPricingPlanBinding) {
        p1.selectRadio.isChecked = true
    }
}
