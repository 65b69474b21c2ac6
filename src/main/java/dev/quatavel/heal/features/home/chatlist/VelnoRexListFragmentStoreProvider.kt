/*
 * Returns the lazily held owner's viewModelStore, resolving the Lazy on first call, typed as Any.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.ViewModelStoreOwner

class VelnoRexListFragmentStoreProvider(
    private val holder: Lazy<ViewModelStoreOwner>
) : () -> Any {
    override fun invoke() = holder.value.viewModelStore
}
