/*
 * Records the plan picked in the pricing list on the fragment and ignores its position.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import dev.quatavel.heal.domain.firestorechat.model.Plan

class PricingPlanSelector(private val fragment: SubscriptionFragment) :
    (Int, Plan) -> Unit {
    override fun invoke(p1: Int, p2: Plan) {
        fragment.selectedPlan = p2
    }
}
