/*
 * Clears a pricing plan row's radio button when the row becomes unselected.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import app.binding.ItemPricingPlanBinding

object SelectRadioOff : (ItemPricingPlanBinding) -> Unit {
    override fun invoke(p1: ItemPricingPlanBinding) {
        p1.selectRadio.isChecked = false
    }
}
