package chatapi

import app.chat3.ChatApi

/** The name the Hilt graph creates the chat API under; its calls are ChatApi's. */
interface FirestoreChatService : ChatApi
