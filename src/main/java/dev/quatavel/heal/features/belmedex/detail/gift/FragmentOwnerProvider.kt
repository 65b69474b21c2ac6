/*
 * Returns the captured fragment unchanged on every invocation, as an owner producer.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
