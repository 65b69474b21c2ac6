/*
 * Serializable purchasable option: a price in a currency for a period counted in periodUnit.
 */
package dev.quatavel.heal.domain.firestorechat.model

import java.io.Serializable

data class Plan(
    val id: Long,
    val chatChannelId: Long,
    val period: Int,
    val periodUnit: String,
    val price: Double,
    val currency: String
): Serializable
