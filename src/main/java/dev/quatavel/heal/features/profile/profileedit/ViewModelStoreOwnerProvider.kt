/*
 * Forwards each call to the wrapped provider; the class is open, so subclasses can return a
 * different owner.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.ViewModelStoreOwner

open class ViewModelStoreOwnerProvider(private val provider: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke()
    }
}
