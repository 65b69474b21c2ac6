package dev.quatavel.heal.features.home.chatlist

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import app.nav.subscription.ActionNewChatListFragmentToChatWithSpecialistFragment
import app.nav.subscription.NewChatListToSubscriptionAction
import logging.AppLogger
import navutils.NavHelper

internal class MidWideChatClickHandler(
    private val fragment: MyChannelFragment,
) : (MidWideChatRoom) -> Unit {
    override fun invoke(room: MidWideChatRoom) {
        AppLogger.logger.tag("my-channel")
        AppLogger.logger.log("isValid = %s", room)
        // A null isValid sends the user to the subscription screen. Any non-null value opens the
        // chat room, expired or not.
        if (room.isValid == null) {
            AppLogger.logger.tag("Chat Item")
            AppLogger.logger.log(room.toString())
            NavHelper.navController(fragment).navigate(NewChatListToSubscriptionAction(room))
        } else {
            // The tag is set again before each log call, so each line carries "my-channel".
            AppLogger.logger.tag("my-channel")
            AppLogger.logger.log(room.toString())
            AppLogger.logger.tag("my-channel")
            AppLogger.logger.log("isExpired " + room.isValid?.isExpire.toString())
            NavHelper.navController(fragment)
                .navigate(ActionNewChatListFragmentToChatWithSpecialistFragment(room.chatRoomId.toString()))
        }
    }
}
