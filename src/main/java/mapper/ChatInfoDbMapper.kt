package mapper

import app.data.entity.ChatInfoEntity

/**
 * A cached chat_info_table row as the data layer's chat info; the row key is dropped.
 */
class ChatInfoDbMapper {
    fun map(row: chat.entity.ChatInfoEntity): ChatInfoEntity = ChatInfoEntity(
        row.id, row.doctorId, row.patientId, row.doctorName, row.doctorAvatar,
        row.patientName, row.patientAvatar, row.activate
    )
}
