package mapper

import app.chat.model.ChatInfo
import app.data.entity.ChatInfoEntity

/**
 * The data layer's chat info as the domain's chat list item.
 */
class ChatInfoMapper {
    fun map(entity: ChatInfoEntity): ChatInfo = ChatInfo(
        entity.id, entity.doctorId, entity.patientId, entity.doctorName, entity.doctorAvatar,
        entity.patientName, entity.patientAvatar, entity.activate
    )
}
