/*
 * Collects a flow of nullable chat rooms for the home screen and logs each emission. Each non-null
 * room leads to navigation to the subscription destination. Null emissions are only logged.
 */
package dev.quatavel.heal.features.home

import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import app.nav.home.HomeToSubscriptionDirections

internal class ChatRoomCollector(
    private val fragment: HomeFragment
) : FlowCollector<MidWideChatRoom?> {

    override suspend fun emit(value: MidWideChatRoom?) {
        val logger = Timber.Forest
        logger.tag("Chat Room")
        logger.d("Observed here!")
        // Timber's tag applies only to the next log call, so it is set again before each message.
        logger.tag("Chat Room")
        logger.d("$value")
        value?.let { notNullValue ->
            logger.tag("Chat Room")
            logger.d("Not null!")
            fragment.findNavController().navigate(HomeToSubscriptionDirections(notNullValue))
        }
    }
}
