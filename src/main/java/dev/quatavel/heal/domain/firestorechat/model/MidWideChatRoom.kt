/*
 * Serializable chat room record that bundles its plans with optional validity, schedule, price and
 * current subscription detail.
 */
package dev.quatavel.heal.domain.firestorechat.model

import java.io.Serializable

data class MidWideChatRoom(
    val chatRoomId: Long,
    val title: String,
    val subTitle: String,
    val chatRoomImage: String,
    val description: String,
    val specialityId: Int,
    val status: String,
    val isValid: IsValid?,
    val plans: List<Plan>,
    val channelName: String?,
    val startDate: String?,
    val endDate: String?,
    val price: String?,
    val currentPlan: SubscriptionHistoryDetail?
): Serializable
