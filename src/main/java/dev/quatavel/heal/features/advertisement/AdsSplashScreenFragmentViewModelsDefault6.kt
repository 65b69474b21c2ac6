/*
 * Returns the fragment supplied at construction whenever it is invoked.
 */
package dev.quatavel.heal.features.advertisement

import androidx.fragment.app.Fragment

class AdsSplashScreenFragmentViewModelsDefault6(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
