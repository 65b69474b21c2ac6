/*
 * Supplies a ViewModel provider factory on demand: each call reads the holder's current value and
 * uses its default factory, or else the fragment's own.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.core.ValueHolder

class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: ValueHolder<*>,
): Function0<Any> {
    override fun invoke(): Any {
        val resolveOwner = owner.value
        // A holder value that is null or has no default factory gives null here, which selects the
        // fragment's factory.
        val factoryOwner: HasDefaultViewModelProviderFactory? = resolveOwner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.getDefaultViewModelProviderFactory()
    }
}
