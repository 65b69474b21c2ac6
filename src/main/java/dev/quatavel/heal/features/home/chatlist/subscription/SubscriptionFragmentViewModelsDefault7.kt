/*
 * Runs the wrapped producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException for any other result.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SubscriptionFragmentViewModelsDefault7(
    private val producer: Function0<*>,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = producer.invoke() as ViewModelStoreOwner
}
