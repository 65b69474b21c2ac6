/*
 * Returns the same captured fragment on every invoke, as a zero-argument function.
 */
package dev.quatavel.heal.features.signup

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class SignUpFragmentLambda6(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    @Override
    override fun invoke(): Fragment {
        return fragment
    }
}
