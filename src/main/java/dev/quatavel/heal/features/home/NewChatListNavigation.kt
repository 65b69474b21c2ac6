/*
 * Navigates from the home screen to the new chat list screen, passing the home-to-new-chat-list
 * action id to the direction object. FamilyMemberCheckCallback hands it to the chat availability
 * check.
 */
package dev.quatavel.heal.features.home

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.punhlaing.healapp.R
import directions.ActionHomeFragmentToNewChatListFragment

internal class NewChatListNavigation(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        Bundle()
        fragment.findNavController().navigate(
            ActionHomeFragmentToNewChatListFragment(R.id.action_homeFragment_to_newChatListFragment)
        )
    }
}
