/*
 * Forwards each call to the wrapped owner function and returns whatever owner it yields.
 */
package dev.quatavel.heal.features.home

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerInvokeCaster2(private val owner: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = owner()
}
