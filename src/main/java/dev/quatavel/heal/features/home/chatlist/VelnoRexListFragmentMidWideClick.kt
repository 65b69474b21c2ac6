package dev.quatavel.heal.features.home.chatlist

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import app.nav.subscription.ActionNewChatListFragmentToChatWithSpecialistActivity
import app.nav.subscription.NewChatListToSubscriptionAction
import logging.AppLogger
import navigation.navController

class VelnoRexListFragmentMidWideClick(
    private val fragment:VelnoRexListFragment
) : (MidWideChatRoom)-> Unit  {
    override fun invoke(it: MidWideChatRoom) {
        AppLogger.logger.apply {
            setTag("mid-wife")
            // Logged under the "mid-wife" tag; the tag then switches for the route log.
            debug("isValid = %s", it)
            val drId = it.isValid
            setTag("Chat Item")
            // A null isValid goes to the subscription screen. Any value opens the specialist chat
            // with the same room.
            if(drId == null){
                debug(it.toString())
                navController(fragment).navigate(NewChatListToSubscriptionAction(room = it))
            }else{
                debug(it.toString())
                navController(fragment).navigate(ActionNewChatListFragmentToChatWithSpecialistActivity(
                    room = it
                ))
            }
        }
    }
}
