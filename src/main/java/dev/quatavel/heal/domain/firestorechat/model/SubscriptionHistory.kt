/*
 * Serializable record of one subscription purchase for a chat channel, with its price, title,
 * photo and date range.
 */
package dev.quatavel.heal.domain.firestorechat.model

import java.io.Serializable

data class SubscriptionHistory(
    val id: Long,
    val chatChannelId: Long,
    val price: Double,
    val currency: String,
    val title: String,
    val photo: String,
    val startDate: String,
    val endDate: String
): Serializable
