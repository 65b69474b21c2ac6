package dev.quatavel.heal.domain.belmedex.model

import java.io.Serializable

/**
 * Any field added here must also be Serializable, or Java serialization of this object fails.
 */
data class GiftReceiver(
    val id: Long,
    val avatar: String,
    val title: String,
    val name: String,
    val mobileCountryCode: String,
    val mobileNumber: String,
    val hrn: String
) : Serializable
