/*
 * Hands back the fragment it was given on every call.
 */
package dev.quatavel.heal.features.advertisement

import androidx.fragment.app.Fragment

class AdsSplashScreenFragmentViewModelsDefault1(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
