package dev.quatavel.heal.features.home

import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import hs.a_2
import kotlinx.coroutines.flow.FlowCollector
import app.nav.home.HomeToSubscriptionDirections

internal class ChatRoomCollector(
    private val fragment: HomeFragment
) : FlowCollector<MidWideChatRoom?> {

    /**
     * Null emissions are only logged. A non-null chat room navigates to the subscription screen
     * with that room as its argument.
     */
    override suspend fun emit(value: MidWideChatRoom?) {
        val logger = a_2.a
        logger.k("Chat Room")
        logger.f("Observed here!")
        logger.k("Chat Room")
        logger.f("$value")
        value?.let { notNullValue ->
            logger.k("Chat Room")
            logger.f("Not null!")
            fragment.findNavController().o(HomeToSubscriptionDirections(notNullValue))
        }
    }
}
