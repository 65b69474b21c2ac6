/*
 * Gives the view model store of the lazily resolved owner, initialising that owner on the first
 * call.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SubscriptionFragmentViewModelsDefault8(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Returns the owner's viewModelStore, with no cast.
     */
    override fun invoke(): Any? =
        owner.value.viewModelStore
}
