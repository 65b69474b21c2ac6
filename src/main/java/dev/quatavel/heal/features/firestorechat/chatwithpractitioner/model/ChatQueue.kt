/*
 * Firestore chat-queue document; the defaults give it a no-argument constructor for
 * deserialization.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model

import com.google.firebase.firestore.ServerTimestamp
import com.google.firebase.Timestamp

/**
 * Null timestamps are filled with server time on write.
 */
data class ChatQueue(
    val client_user_id : Long? = null,
    val client_user_name : String? = null,
    val image : String? = null,
    val status : String? = null,
    @ServerTimestamp val created_at : Timestamp? = null,
    @ServerTimestamp val updated_at : Timestamp? = null
)
