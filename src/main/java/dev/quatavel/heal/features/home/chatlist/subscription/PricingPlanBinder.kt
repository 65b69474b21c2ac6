/*
 * Fills one pricing plan row through the same two-argument string template. The period view gets
 * the period number and unit, and the price view gets the formatted amount and the currency.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import app.binding.ItemPricingPlanBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.firestorechat.model.Plan
import dev.quatavel.heal.helper.formatAmount

class PricingPlanBinder(private val fragment: SubscriptionFragment) :
    (ItemPricingPlanBinding, Plan, Int) -> Unit {
    override fun invoke(view: ItemPricingPlanBinding, plan: Plan, i: Int) {
        view.periodView.text = fragment.getString(
            R.string.lbl_pricing_plan_template,
            plan.period.toString(), plan.periodUnit
        )
        view.priceView.text = fragment.getString(
            R.string.lbl_pricing_plan_template,
            plan.price.formatAmount(), plan.currency
        )
    }
}
