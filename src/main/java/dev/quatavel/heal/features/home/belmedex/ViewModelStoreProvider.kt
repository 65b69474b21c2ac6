/*
 * Returns the ViewModelStore of the holder's current value. That value must be a
 * ViewModelStoreOwner, or the cast throws.
 */
package dev.quatavel.heal.features.home.belmedex

import app.core.ValueHolder
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: ValueHolder<*>,
) : () -> Any {
    override fun invoke(): Any {
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
