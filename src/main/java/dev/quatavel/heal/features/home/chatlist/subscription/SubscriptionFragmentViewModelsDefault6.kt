/*
 * Produces the given fragment itself, letting the fragment serve as the view model store owner.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class SubscriptionFragmentViewModelsDefault6(
    private val fragment: Fragment,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = fragment
}
