/*
 * Casts whatever the producer returns to ViewModelStoreOwner, and the cast throws when the result
 * has another type.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(
    val producer: Function0<*>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke() as ViewModelStoreOwner
    }
}
