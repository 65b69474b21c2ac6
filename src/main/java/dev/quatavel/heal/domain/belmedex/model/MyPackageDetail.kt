/*
 * Carries the full details of one package as an immutable, Serializable value: prices and dates
 * are kept as Strings, flags such as isNew and status as Ints, and hasActivated as a Boolean.
 */
package dev.quatavel.heal.domain.belmedex.model

import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.profile.model.Facility
import java.io.Serializable

/**
 * Only corporatePrice, services, payment and facility may be null, so every other value must be
 * supplied. Java serialization of an instance also needs Service, PaymentSuccess and Facility to
 * be Serializable.
 */
data class MyPackageDetail(
    val categoryId: Long,
    val code: Int,
    val corporateDiscountEndDate: String,
    val corporateDiscountPrice: String,
    val corporatePrice: String?,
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
    val services: List<Service>?,
    val status: Int,
    val discountPercentage: Int,
    val corporateDiscountPercentage: Int,
    val packageExpireIn: Int,
    val purchaseDate: String,
    val expireDate: String,
    val type: String,
    val packageCode: String,
    val hasActivated: Boolean,
    val payment: PaymentSuccess?,
    val gender: String,
    val tnc: String,
    val subTitle: String,
    val facility: Facility?
    ): Serializable
