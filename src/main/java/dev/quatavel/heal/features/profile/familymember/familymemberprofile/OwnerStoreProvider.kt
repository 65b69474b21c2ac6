/*
 * Returns the ViewModelStore of the holder's value as read at call time; a value that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import app.core.ValueHolder
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(
    private val owner: ValueHolder<*>,
): Function0<Any> {
    override fun invoke(): Any {
       return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
