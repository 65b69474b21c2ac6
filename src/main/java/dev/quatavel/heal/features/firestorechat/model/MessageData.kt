package dev.quatavel.heal.features.firestorechat.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One chat message as stored in Firestore. Every field defaults to null, giving the no-argument
 * constructor Firestore's toObject needs; property names are the document's field names.
 */
data class MessageData(
    val senderBy: String? = null,
    val message: String? = null,
    val images: List<String>? = null,
    val senderId: String? = null,
    val senderUid: String? = null,
    val senderType: String? = null,
    val senderImage: String? = null,
    val members: List<String>? = null,
    val attachments: List<Attachment>? = null,
    val type: String? = null,
    val id: String? = null,
    val read_by: List<String>? = null,
    @ServerTimestamp val created_at: Timestamp? = null
) {
    /** The send time as shown in the chat lists; empty while the server time is pending. */
    fun messageLastDate(): String =
        created_at?.let { SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(it.toDate()) }.orEmpty()
}
