package dev.quatavel.heal.features.home.chatlist.subscription

import androidx.fragment.app.Fragment

/**
 * Always returns the same fragment instance it was constructed with.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * The Fragment used as the owner of the view models.
     */
    override fun invoke(): Fragment = fragment
}
