/*
 * Picks the ViewModelProvider.Factory: the owner's default factory when the owner offers one,
 * otherwise the fragment's own default factory.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val fragment: Fragment,
                               private val owner: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolving the lazy owner here waits until the factory is first requested, not when this
        // class is constructed.
        val oldOwner = owner.value
        return if(oldOwner is HasDefaultViewModelProviderFactory){
            oldOwner.defaultViewModelProviderFactory
        }else{
            fragment.defaultViewModelProviderFactory
        }
    }
}
