/*
 * Calls the wrapped lambda and casts its result, so a null or non-owner result throws.
 */
package dev.quatavel.heal.features.profile

import androidx.lifecycle.ViewModelStoreOwner

class ProfileViewModelsDefault7(private val function0: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return function0() as ViewModelStoreOwner
    }
}
