/*
 * Holds one package as an immutable value: its prices, discount terms, validity dates, included
 * services and facilities, plus purchase data such as payment and activation state. Nothing is
 * parsed or checked here, so prices and dates stay plain strings.
 */
package dev.quatavel.heal.domain.belmedex.model

import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.profile.model.Facility
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, lists compared by
 * content. Java serialization succeeds only if a non-null payment and each Facility are
 * serializable too.
 */
data class PackageDetail(
    val categoryId: Long,
    val code: Int,
    val corporateDiscountEndDate: String,
    val corporateDiscountPrice: String,
    val corporatePrice: String,
    val description: String,
    val digitCount: Int,
    val discountEndDate: String,
    val discountPrice: String,
    val duration: Int,
    val durationType: String,
    val id: Long,
    val image: String,
    val isNew: Int,
    val level: String,
    val name: String,
    val prefix: String,
    val price: String,
    val purchaseImage: String,
    val services: List<Service>,
    val status: Int,
    val discountPercentage: Int,
    val corporateDiscountPercentage: Int,
    val packageExpireIn: Int,
    val purchaseDate: String,
    val expireDate: String,
    val type: String, //TODO change to enum
    val packageCode: String,
    val hasActivated: Boolean,
    val payment: PaymentSuccess?,
    val gender: String, //TODO change to enum
    val tnc : String,
    val subTitle: String,
    val facilityList : List<Facility>,
): Serializable {
}
