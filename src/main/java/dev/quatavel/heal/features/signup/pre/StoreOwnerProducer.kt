/*
 * Each call reruns the given fragment producer and returns its result as a ViewModelStoreOwner.
 */
package dev.quatavel.heal.features.signup.pre

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(
        private val producer: () -> Fragment
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner =
            producer()
}
