/*
 * Converts uploaded chat files into attachments and sends them as one patient message, together
 * with the activity's image paths.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import dev.quatavel.heal.features.firestorechat.model.Attachment
import dev.quatavel.heal.features.firestorechat.model.MessageData
import app.ui2.hideGone
import app.chat.model.ChatFile

fun sendAttachmentsMessage(activity: dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity): (files: List<ChatFile>) -> kotlin.Unit = { files ->
        activity.viewBinding.cpi.hideGone()

        val attachments = ArrayList<dev.quatavel.heal.features.firestorechat.model.Attachment>()
        val recordingPath = files

        for (recording in recordingPath) {
            // Keeps the part before the first slash, so "image/png" gives "image". A type with no
            // slash is kept whole.
            val type = recording.contentType.split("/").get(0)
            val fileUrl = recording.url
            val filename = recording.fileName

            // Adds one attachment per file, in input order, and an empty list still sends a
            // message with no attachments. With no current user, the sender fields hold the text
            // "null".
            attachments.add(Attachment(type = type, url = fileUrl, name = filename))
        }

        // send
        activity.sendMessage(
                data = MessageData(
                        attachments = attachments,
                        images = activity.imagePaths,
                        senderId = activity.currentUser?.userId.toString(),
                        senderBy = "${activity.currentUser?.userTitle} ${activity.currentUser?.name}",
                        senderType = "patient",
                        senderImage = activity.currentUser?.userAvatar,
                        members = activity.viewModel.doctorNames,
                )
        )
}
