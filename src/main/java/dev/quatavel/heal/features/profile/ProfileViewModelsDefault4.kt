package dev.quatavel.heal.features.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.extras.Extras
import ownerlookup.ownerOf

class ProfileViewModelsDefault4(private val function0: Lazy<ViewModelStoreOwner>) : () -> Extras {
    override fun invoke(): Extras {
        // Owners without default extras fall back to the empty set
        val owner = ownerOf(function0) as? HasDefaultViewModelProviderFactory
        // A null from k() also falls back to Extras.Empty.
        return owner?.k() ?: Extras.Empty
    }
}
