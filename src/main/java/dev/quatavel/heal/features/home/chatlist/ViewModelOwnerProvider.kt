/*
 * Supplies the fragment, typed only as Any, to callers that cast it to the owner type they need.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment

/**
 * Default owner: this Fragment.
 *
 * */
class ViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> Any {
    override fun invoke() = fragment
}
