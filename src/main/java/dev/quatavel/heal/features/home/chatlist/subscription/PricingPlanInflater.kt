/*
 * Creates the pricing plan row binding by inflating the layout and looking up each required child
 * by ID. If any child is absent it throws, naming that ID's resource name.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.binding.ItemPricingPlanBinding
import com.punhlaing.healapp.R

// Inflates item_pricing_plan and binds its required child views.
object PricingPlanInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemPricingPlanBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPricingPlanBinding {
        // The view is inflated unattached and added explicitly when attachToParent is true. A null
        // parent in that case throws.
        val root = inflater.inflate(R.layout.item_pricing_plan, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // The layout root must be a CardView, or this cast throws.
        val cardView = root as CardView
        // i tracks the ID being looked up, so the message names the first missing view. If rb_plan
        // is found but tv_plan_name is not, i ends as R.id.tv_plan_name.
        var i = R.id.rb_plan
        val selectRadio = ViewBindings.findChildViewById<RadioButton>(root, R.id.rb_plan)
        if (selectRadio != null) {
            i = R.id.tv_plan_name
            val periodView = ViewBindings.findChildViewById<TextView>(root, R.id.tv_plan_name)
            if (periodView != null) {
                i = R.id.tv_price
                val priceView = ViewBindings.findChildViewById<TextView>(root, R.id.tv_price)
                if (priceView != null) {
                    return ItemPricingPlanBinding(cardView, selectRadio, periodView, priceView)
                }
            }
        }
        val missingId = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
