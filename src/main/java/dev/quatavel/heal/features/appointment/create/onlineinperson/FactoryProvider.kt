/*
 * Supplies the ViewModel factory for a lazily resolved owner, using the owner's own default
 * factory when it implements HasDefaultViewModelProviderFactory and the fragment's default factory
 * otherwise; reading owner.value resolves the Lazy.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
