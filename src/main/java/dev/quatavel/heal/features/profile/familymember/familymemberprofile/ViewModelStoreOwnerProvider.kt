/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException when the result is not one.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: Function0<Any>,
): Function0<Any> {
    override fun invoke(): Any = provider.invoke() as ViewModelStoreOwner
}
