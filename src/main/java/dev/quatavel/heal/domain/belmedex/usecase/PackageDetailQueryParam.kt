package dev.quatavel.heal.domain.belmedex.usecase

import java.io.Serializable

/**
 * purchasePackageId and isGifted may be null; only packageId is always required.
 */
data class PackageDetailQueryParam(
    @JvmField val packageId: Long,
    @JvmField val purchasePackageId: Long?,
    val isGifted: Boolean?,
) : Serializable
