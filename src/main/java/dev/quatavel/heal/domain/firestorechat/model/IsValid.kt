/*
 * Serializable record of a chat channel's validity end date and expiry flag.
 */
package dev.quatavel.heal.domain.firestorechat.model

import java.io.Serializable

data class IsValid(
    val id: Long,
    val chatChannelId: Long,
    val validUntil: String,
    val isExpire: Boolean
): Serializable
