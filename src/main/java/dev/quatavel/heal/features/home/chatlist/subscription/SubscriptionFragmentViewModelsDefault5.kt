/*
 * Picks the view model factory for a request, preferring the lazily resolved owner's own default
 * factory and falling back to the fragment's default factory.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SubscriptionFragmentViewModelsDefault5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            // A null factory from the owner falls back exactly as an owner without defaults does.
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
