/*
 * Chooses the ViewModel factory on each call. It uses the holder's current value when that value
 * has a default factory. Otherwise, including when the value is null, the as? cast yields null and
 * the fragment's default factory is returned.
 */
package dev.quatavel.heal.features.home.belmedex

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import app.core.ValueHolder

class ViewModelProviderFactoryProvider(
    private val fragment: Fragment,
    private val owner: ValueHolder<*>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val unwrappedOwner = owner.value
        // Prefer the owner's default factory, falling back to the fragment's
        return (unwrappedOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
