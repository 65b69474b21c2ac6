package chatroom

/** The chat repository (chat rooms, channels, subscriptions), as the specialist chat names it. */
typealias ChatRoomRepository = repository.ChatRepository
