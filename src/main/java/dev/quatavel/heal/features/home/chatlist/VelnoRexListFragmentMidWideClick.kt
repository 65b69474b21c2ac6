/*
 * Routes a tapped mid-wide chat room: a null isValid navigates to the subscription screen, and any
 * other value opens the specialist chat with the room.
 */
package dev.quatavel.heal.features.home.chatlist

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import app.nav.subscription.ActionNewChatListFragmentToChatWithSpecialistActivity
import app.nav.subscription.NewChatListToSubscriptionAction
import timber.log.Timber
import navigation.navController

class VelnoRexListFragmentMidWideClick(
    private val fragment:VelnoRexListFragment
) : (MidWideChatRoom)-> Unit  {
    override fun invoke(it: MidWideChatRoom) {
        // A Timber tag applies to the next log call only, so "mid-wife" labels the isValid line
        // and "Chat Item" labels the room dump.
        Timber.Forest.apply {
            tag("mid-wife")
            d("isValid = %s", it)
            val drId = it.isValid
            tag("Chat Item")
            if(drId == null){
                d(it.toString())
                navController(fragment).navigate(NewChatListToSubscriptionAction(room = it))
            }else{
                d(it.toString())
                navController(fragment).navigate(ActionNewChatListFragmentToChatWithSpecialistActivity(
                    room = it
                ))
            }
        }
    }
}
