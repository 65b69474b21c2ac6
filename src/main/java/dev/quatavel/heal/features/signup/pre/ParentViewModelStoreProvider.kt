/*
 * Returns the owner's ViewModelStore, resolving the Lazy owner on the first call and reusing it
 * afterwards.
 */
package dev.quatavel.heal.features.signup.pre

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ParentViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
            owner.value.viewModelStore
}
