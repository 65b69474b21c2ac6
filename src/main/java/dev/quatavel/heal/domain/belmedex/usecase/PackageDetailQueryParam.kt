package dev.quatavel.heal.domain.belmedex.usecase

import java.io.Serializable

/**
 * purchasePackageId and isGifted may be null; only packageId is always required.
 */
data class PackageDetailQueryParam(
    @JvmField val packageId: Long,
    @JvmField val purchasePackageId: Long?,
    val isGifted: Boolean?,
) : Serializable {
    /** The names the my-package detail screen reads them by: the package, its sale and the gift flag. */
    val packageServiceId: Long get() = packageId
    val packageSaleId: Long? get() = purchasePackageId
    val isGift: Boolean? get() = isGifted
}
