/*
 * Gives CreationExtras for view model creation. The lazily resolved owner supplies its default
 * extras if it implements HasDefaultViewModelProviderFactory; otherwise the result is
 * CreationExtras.Empty.
 */
package dev.quatavel.heal.features.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class HomeFragmentViewModelsDefault4(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0),
    () -> CreationExtras {
    public override fun invoke(): CreationExtras {
        val owner = this.owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
