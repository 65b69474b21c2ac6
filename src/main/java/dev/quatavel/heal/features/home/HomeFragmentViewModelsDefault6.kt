/*
 * A zero-arity producer that returns the captured fragment itself on every invoke.
 */
package dev.quatavel.heal.features.home

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class HomeFragmentViewModelsDefault6(
    private val fragment: Fragment,
) : Lambda<Fragment>(0),
    () -> Fragment {
    public override fun invoke(): Fragment = fragment
}
