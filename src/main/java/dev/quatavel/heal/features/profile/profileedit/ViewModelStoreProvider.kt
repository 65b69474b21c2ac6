/*
 * Returns the lazy owner's ViewModelStore, reading owner.value on each call rather than at
 * construction.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
