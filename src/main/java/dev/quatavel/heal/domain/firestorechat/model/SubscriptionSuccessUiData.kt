/*
 * Serializable pairing of a display title with the chosen Plan.
 */
package dev.quatavel.heal.domain.firestorechat.model

import java.io.Serializable

data class SubscriptionSuccessUiData(
    val title: String,
    val plan: Plan
): Serializable
