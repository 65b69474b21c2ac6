/*
 * Supplies the CreationExtras for view model creation from the lazily resolved owner.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>): () -> CreationExtras {

    override fun invoke(): CreationExtras{
        // Reading owner.value here resolves the lazy owner at this call, not at construction.
        val oldOwner = owner.value

        // An owner without HasDefaultViewModelProviderFactory gets CreationExtras.Empty.
        return if(oldOwner is HasDefaultViewModelProviderFactory){
            oldOwner.defaultViewModelCreationExtras
        }else{
            CreationExtras.Empty
        }
    }
}
