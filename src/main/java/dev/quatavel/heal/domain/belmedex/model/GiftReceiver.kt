/*
 * Immutable, Serializable details of one gift receiver; @JvmField exposes each property to Java as
 * a public field instead of a getter.
 */
package dev.quatavel.heal.domain.belmedex.model

import java.io.Serializable

data class GiftReceiver(
    @JvmField val id: Long,
    @JvmField val avatar: String,
    @JvmField val title: String,
    @JvmField val name: String,
    @JvmField val mobileCountryCode: String,
    @JvmField val mobileNumber: String,
    @JvmField val hrn: String
) : Serializable
