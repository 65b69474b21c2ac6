package dev.quatavel.heal.features.home.chatlist.subscription

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

/**
 * The subscription success screen's base, over its Hilt base: it fills its views from its
 * arguments, then sets its listeners, then its observers.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Hilt_SubscriptionSuccessfulFragment<VB>() {

    abstract fun bindPaymentDetails(binding: VB)

    abstract fun setupListeners(binding: VB)

    abstract fun setupObservers(binding: VB)

    override fun onInitBinding(binding: VB) = bindPaymentDetails(binding)

    override fun onSetupBinding(binding: VB) = setupListeners(binding)

    override fun collectFlows(binding: VB) = setupObservers(binding)

    /** Navigates only when the current destination holds the action, so a double tap is ignored. */
    fun safeNavigate(directions: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }
}
