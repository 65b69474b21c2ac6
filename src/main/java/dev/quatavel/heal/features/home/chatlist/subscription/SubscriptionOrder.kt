package dev.quatavel.heal.features.home.chatlist.subscription

import dev.quatavel.heal.domain.firestorechat.model.Plan
import repository.ChatRepository

/** The plan's own id, which the subscription order is placed for. */
val Plan.planId: Long get() = id

/**
 * Places the subscription order for the plan (with the coupon, if any) and returns its id, which the
 * payment is then made for. The order reaches the server through subscribeMidWifeChat, whose slots
 * are the plan, the coupon id, the coupon code, the price, the medical requirement, the order id and
 * the client's name.
 */
suspend fun ChatRepository.createChatRoom(
    chatChannelId: Long,
    planId: Long,
    periodUnit: String,
    price: Int,
    currency: String,
    period: Int,
    couponCode: String?
): Long = subscribeMidWifeChat(planId, 0, couponCode.orEmpty(), price, "", 0L, "") ?: 0L
