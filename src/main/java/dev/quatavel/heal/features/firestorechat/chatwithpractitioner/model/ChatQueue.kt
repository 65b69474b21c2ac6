package dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model

import annotations.TimestampField
import com.google.firebase.Timestamp

/**
 * Every field defaults to null, giving the no-argument constructor Firestore's toObject needs.
 * Property names match document fields.
 */
data class ChatQueue(
    val client_user_id : Long? = null,
    val client_user_name : String? = null,
    val image : String? = null,
    val status : String? = null,
    @TimestampField val created_at : Timestamp? = null,
    @TimestampField val updated_at : Timestamp? = null
)
