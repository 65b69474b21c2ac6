/*
 * Turns a list of chat files into one outgoing message. It hides the cpi view, maps each ChatFile
 * to an Attachment, fills the sender fields from the fragment's current user and tags, and hands
 * the MessageData to fragment.sendMessage. An empty list still sends a message, with no
 * attachments.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import dev.quatavel.heal.features.firestorechat.model.Attachment
import dev.quatavel.heal.features.firestorechat.model.MessageData

import app.ui2.hideGone
import app.chat.model.ChatFile

class MessagesCallback(private val fragment: ChatWithSpecialistFragment) : (List<ChatFile>) -> Unit {
    override fun invoke(items: List<ChatFile>) {
        fragment.binding.cpi.hideGone()
        val attachments = ArrayList<Attachment>()
        for (item in items) {
            // Attachment type is the top-level part of the MIME type
            val type = item.contentType.split("/")[0]
            attachments.add(Attachment(type, item.url, item.fileName))
        }
        // If currentUser is null, senderBy and senderId hold the text "null".
        val data = MessageData(attachments = attachments, members = fragment.tags, senderBy = "${fragment.currentUser?.userTitle} ${fragment.currentUser?.name}", senderId = "${fragment.currentUser?.userId}", senderType = "patient", senderImage = fragment.currentUser?.userAvatar, images = fragment.viewModel.attachments)
        fragment.sendMessage(data)
    }
}
