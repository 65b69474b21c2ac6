/*
 * Carries an uploaded chat file in two steps: map fills the data-layer entity from the server
 * reply, with missing id, size and sort order as 0 and missing texts empty.
 */
package mapper

import app.chat.model.ChatFile
import app.data.entity.ChatFileEntity
import dev.quatavel.heal.network.firestorechat.response.ChatFileResponse

/**
 * A file uploaded into a chat, from the server's reply to the data layer and on to the domain.
 */
class ChatFileMapper {
    fun map(response: ChatFileResponse): ChatFileEntity = ChatFileEntity(
        response.id ?: 0L, response.diskName.orEmpty(), response.fileName.orEmpty(), response.fileSize ?: 0,
        response.contentType.orEmpty(), response.title.orEmpty(), response.description.orEmpty(),
        response.field.orEmpty(), response.sortOrder ?: 0, response.createdAt.orEmpty(),
        response.updatedAt.orEmpty(), response.url.orEmpty(), response.path.orEmpty(), response.extension.orEmpty()
    )

    /**
     * mapChatFile then copies that entity into the domain model field for field, without defaults.
     */
    fun mapChatFile(entity: ChatFileEntity): ChatFile = ChatFile(
        entity.id, entity.diskName, entity.fileName, entity.fileSize, entity.contentType, entity.title,
        entity.description, entity.field, entity.sortOrder, entity.createdAt, entity.updatedAt,
        entity.url, entity.path, entity.extension
    )
}
