/*
 * Implements the package repository by making one network data-source request per method and
 * turning the returned entities into domain or app models. Most conversions are written inline,
 * using named or positional constructor arguments, while package lists go through packageMapper.
 * The two detail methods follow the same steps: map an optional payment, copy the service list,
 * then build the facility part, which is a single Facility in getMyPackageDetail and a list in
 * getPackageDetail. Nothing is kept between calls except the injected data source and mappers, so
 * the methods can be called in any order.
 */
package dev.quatavel.heal.data.belmedex.repository_impl

import app.data.entity2.MyPackageQueryParamEntity
import app.model.GiftHistory
import app.model.MyPackageQueryParam
import app.model.PurchasePackageResult
import app.model.BelmeDex
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import dev.quatavel.heal.domain.belmedex.model.MyPackageDetail
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import dev.quatavel.heal.domain.belmedex.model.Service
import hospital.Hospital
import shape.DataMapper
import repository.SalePackageRepository
import datasource.SalePackageNetworkDataSource

/**
 * Every method is a suspend function that awaits the data source, so callers need a coroutine. No
 * method catches exceptions, so a failing request reaches the caller unchanged.
 */
class BelmeDexRepositoryImpl (
    val dataSource: SalePackageNetworkDataSource,
    private val packageMapper: DataMapper,
    private val purchaseMapper: Any,
    private val packageDetailMapper: Any,
    private val hospitalMapper: Any,
    private val myPackageMapper: DataMapper,
    private val giftReceiverMapper: Any,
    private val giftHistoryMapper: Any
) : SalePackageRepository {

    /**
     * When the data source finds no receiver for the hrn, the safe call yields null. Otherwise the
     * result is a GiftReceiver with the same seven fields copied by name.
     */
    override suspend fun findGiftReceiver(hrn: String) = dataSource.findGiftReceiver(hrn)?.let {
        GiftReceiver(
            id = it.id,
            avatar = it.avatar,
            title = it.title,
            name = it.name,
            mobileCountryCode = it.mobileCountryCode,
            mobileNumber = it.mobileNumber,
            hrn = it.hrn
        )
    }

    /**
     * packageId may be null and is forwarded as is, so the data source decides what a missing id
     * selects. The result combines the package fields with its services, an optional payment and
     * one facility.
     */
    override suspend fun getMyPackageDetail(patientId: Long,packageId: Long?): MyPackageDetail {
        val detailData = dataSource.getMyPackageDetail(patientId, packageId)
        // map Service
        val listService = mutableListOf<Service>()
        val listFacility = mutableListOf<Facility>()

        // When the entity has no payment, MyPackageDetail.payment stays null rather than becoming
        // an empty PaymentSuccess. When a payment is present, all sixteen fields are copied one to
        // one, including the coupon fields.
        val payment = detailData.payment?.let {
            PaymentSuccess(
                invoiceId = it.invoiceId,
                transactionId = it.transactionId,
                totalAmount = it.totalAmount,
                transactionDate = it.transactionDate,
                transactionTime = it.transactionTime,
                packageCode = it.packageCode,
                originalAmount = it.originalAmount,
                paymentType = it.paymentType,
                packageName = it.packageName,
                discount = it.discount,
                paymentTerms = it.paymentTerms,
                receiveType = it.receiveType,
                amount = it.amount,
                couponCode = it.couponCode,
                couponName = it.couponName,
                couponDiscount = it.couponDiscount
            )
        }
        // A null services list and an empty one both leave listService empty, so services in the
        // result is never null. onEach is used only to append, and entries keep the server's
        // order.
        detailData.services?.let {
            if(it.isNotEmpty()) {
                it.onEach { s ->
                    listService.add(
                        Service(
                            discount = s.discount,
                            discountType = s.discountType,
                            displayLabelMobile = s.displayLabelMobile,
                            doctors = s.doctors,
                            duration = s.duration,
                            durationType = s.durationType,
                            frequency = s.frequency,
                            noCharge = s.noCharge,
                            noLimit = s.noLimit,
                            packageId = s.packageId,
                            serviceId = s.serviceId,
                            specialityId = s.specialityId,
                            serviceDoctors = s.serviceDoctors,
                            serviceImage = s.serviceImage,
                            serviceName = s.serviceName,
                            serviceDescription = s.serviceDescription,
                            packageServiceId = s.packageServiceId,
                            remainingFrequency = s.remainingFrequency
                        )
                    )
                }
            }
        }

        // The Facility is built even when facilities is null. In that case name, address and
        // avatarImage fall back to empty strings, so the result always carries a Facility object.
        val selectedFacility = Facility(
            id = detailData.facilities?.facilityId.toString(),
            avatarImage = detailData.facilities?.imageUrl ?: "",
            name = detailData.facilities?.name ?: "",
            address = detailData.facilities?.address ?: "",
        )
        // Of the top-level fields, only corporatePrice gets a default (an empty string when null).
        // Every other field, nullable or not, passes through unchanged.
        return MyPackageDetail(
            categoryId = detailData.categoryId,
            code = detailData.code,
            corporateDiscountEndDate = detailData.corporateDiscountEndDate,
            corporateDiscountPrice = detailData.corporateDiscountPrice,
            corporatePrice = detailData.corporatePrice ?: "",
            description = detailData.description,
            digitCount = detailData.digitCount,
            discountEndDate = detailData.discountEndDate,
            discountPrice = detailData.discountPrice,
            duration = detailData.duration,
            durationType = detailData.durationType,
            id = detailData.id,
            image = detailData.image,
            isNew = detailData.isNew,
            level = detailData.level,
            name = detailData.name,
            prefix = detailData.prefix,
            price = detailData.price,
            purchaseImage = detailData.purchaseImage,
            services = listService,
            status = detailData.status,
            discountPercentage = detailData.discountPercentage,
            corporateDiscountPercentage = detailData.corporateDiscountPercentage,
            packageExpireIn = detailData.packageExpireIn,
            purchaseDate = detailData.purchaseDate,
            expireDate = detailData.expireDate,
            type = detailData.type,
            packageCode = detailData.packageCode,
            hasActivated = detailData.hasActivated,
            payment = payment,
            gender = detailData.gender,
            tnc = detailData.tnc,
            subTitle = detailData.subTitle,
            facility = selectedFacility
        )
    }

    /**
     * Follows the same steps as getMyPackageDetail but reads the package detail endpoint. The
     * result differs only in exposing facilities as facilityList instead of a single facility.
     */
    override suspend fun getPackageDetail(patientId: Long, packageId: Long?): PackageDetail {
        val detailData = dataSource.getPackageDetail(patientId, packageId)
        // map Service
        val listService = mutableListOf<Service>()
        val listFacility = mutableListOf<Facility>()

        // Uses the same rule as getMyPackageDetail: a missing payment gives null, and a present
        // one is copied field by field.
        val payment = detailData.payment?.let {
            PaymentSuccess(
                invoiceId = it.invoiceId,
                transactionId = it.transactionId,
                totalAmount = it.totalAmount,
                transactionDate = it.transactionDate,
                transactionTime = it.transactionTime,
                packageCode = it.packageCode,
                originalAmount = it.originalAmount,
                paymentType = it.paymentType,
                packageName = it.packageName,
                discount = it.discount,
                paymentTerms = it.paymentTerms,
                receiveType = it.receiveType,
                amount = it.amount,
                couponCode = it.couponCode,
                couponName = it.couponName,
                couponDiscount = it.couponDiscount
            )
        }
        // A null or empty services list again yields an empty services list in the result.
        detailData.services?.let {
            if(it.isNotEmpty()) {
                it.onEach { s ->
                    listService.add(
                        Service(
                            discount = s.discount,
                            discountType = s.discountType,
                            displayLabelMobile = s.displayLabelMobile,
                            doctors = s.doctors,
                            duration = s.duration,
                            durationType = s.durationType,
                            frequency = s.frequency,
                            noCharge = s.noCharge,
                            noLimit = s.noLimit,
                            packageId = s.packageId,
                            serviceId = s.serviceId,
                            specialityId = s.specialityId,
                            serviceDoctors = s.serviceDoctors,
                            serviceImage = s.serviceImage,
                            serviceName = s.serviceName,
                            serviceDescription = s.serviceDescription,
                            packageServiceId = s.packageServiceId,
                            remainingFrequency = s.remainingFrequency
                        )
                    )
                }
            }
        }

        // Here facilities is iterated directly as a collection, giving one Facility per entry in
        // server order. The list returned by map is discarded, and listFacility holds the output.
        // For example, two entries with ids 3 and 7 and a null name on the first give ids "3" and
        // "7", and the first name becomes "".
        detailData.facilities.map { f->
            listFacility.add(
                Facility(
                    id = f.facilityId.toString(),
                    name = f.name ?: "",
                    avatarImage = f.imageUrl ?: "",
                    address = f.address ?: ""
                )
                )

        }


        // This return mirrors getMyPackageDetail field for field, except for facilityList. A
        // change to one mapping usually needs the same change in the other.
        return PackageDetail(
            categoryId = detailData.categoryId,
            code = detailData.code,
            corporateDiscountEndDate = detailData.corporateDiscountEndDate,
            corporateDiscountPrice = detailData.corporateDiscountPrice,
            corporatePrice = detailData.corporatePrice ?: "",
            description = detailData.description,
            digitCount = detailData.digitCount,
            discountEndDate = detailData.discountEndDate,
            discountPrice = detailData.discountPrice,
            duration = detailData.duration,
            durationType = detailData.durationType,
            id = detailData.id,
            image = detailData.image,
            isNew = detailData.isNew,
            level = detailData.level,
            name = detailData.name,
            prefix = detailData.prefix,
            price = detailData.price,
            purchaseImage = detailData.purchaseImage,
            services = listService,
            status = detailData.status,
            discountPercentage = detailData.discountPercentage,
            corporateDiscountPercentage = detailData.corporateDiscountPercentage,
            packageExpireIn = detailData.packageExpireIn,
            purchaseDate = detailData.purchaseDate,
            expireDate = detailData.expireDate,
            type = detailData.type,
            packageCode = detailData.packageCode,
            hasActivated = detailData.hasActivated,
            payment = payment,
            gender = detailData.gender,
            tnc = detailData.tnc,
            subTitle = detailData.subTitle,
            facilityList = listFacility
        )
    }

    override suspend fun getSearchAndFilterMyPackages(param: MyPackageQueryParam): List<BelmeDex> {
        // The entity is built positionally, so the order patientId, search, from, to, expire must
        // match the entity constructor. Swapping two arguments of the same type would still
        // compile but send the wrong values.
        val paramEntity = MyPackageQueryParamEntity(
            param.patientId,
            param.search,
            param.from,
            param.to,
            param.expire
        )
        // Search results use the same packageMapper as getMyPackages, so both lists map entries to
        // BelmeDex the same way.
        return dataSource.getSearchAndFilterMyPackages(paramEntity).let {
            // The mapper's result is cast to List<BelmeDex>. Because of generic erasure, only the
            // List part is checked here, and element types are checked only when an element is
            // read.
            packageMapper.mapItems(it) as List<BelmeDex>
        }
    }

    override suspend fun purchasePackage(
        packageId: Long,
        patientId: Long,
        isCorporateSale: Int,
        idNumber: String,
        price: Long
    ): PurchasePackageResult {
        // All five arguments are forwarded unchanged, with no checks in this layer.
        // isCorporateSale travels as an Int and price as a Long.
        val purchase = dataSource
            .purchasePackage(packageId, patientId, isCorporateSale, idNumber, price)

        // The copy is positional, so these twelve values must stay in the order of
        // PurchasePackageResult's constructor. Reordering either side would shift values between
        // fields of the same type, such as id and packageId.
        return PurchasePackageResult(
            purchase.expiredDate,
            purchase.id,
            purchase.idNumber,
            purchase.isCorporateSale,
            purchase.level,
            purchase.packageId,
            purchase.packageName,
            purchase.patientId,
            purchase.patientName,
            purchase.patientType,
            purchase.price,
            purchase.saleDate
        )
    }

    /**
     * Hospitals for the package are copied field by field. The order and count follow the data source.
     */
    override suspend fun getAvailableHospital(packageId: Long): List<Hospital> {
        return dataSource.getAvailableHospitals(packageId).let {
            // Fourteen values are passed by position, so this list must stay aligned with
            // Hospital's constructor parameters. An empty response gives an empty list.
            it.map { h -> Hospital(h.id, h.address, h.createdAt, h.email, h.emrId, h.facilityType, h.facilityTypeId, h.latitude, h.location, h.longitude, h.name, h.phone, h.photo, h.website) }
        }
    }

    override suspend fun getGiftHistory(patientId: Long): List<GiftHistory> {
        // The response is copied one to one, so the result has the same count and order as the
        // data source's list.
        return dataSource.getGiftHistory(patientId).let {
            // Eight values are passed by position into GiftHistory. Neighbouring strings such as
            // receiverName and receiverNameMM would silently swap if the constructor order
            // changed.
            it.map { g -> GiftHistory(g.receiverAvatar, g.receiverName, g.receiverNameMM, g.phoneNumber, g.receiverTitle, g.packageName, g.receivedDate, g.countryCode) }
        }
    }

    /**
     * tab is forwarded untouched, and the data source uses it to choose which list to return. The
     * mapping and cast are the same as in getSearchAndFilterMyPackages.
     */
    override suspend fun getMyPackages(patientId: Long, tab: Int): List<BelmeDex> {
        return dataSource.getMyPackages(patientId, tab).let {
            packageMapper.mapItems(it) as List<BelmeDex>
        }
    }

    /**
     * Recent receivers are copied field by field, like the one found by findGiftReceiver.
     */
    override suspend fun getRecentGiftReceivers(patientId: Long): List<GiftReceiver> {
        // Each entry becomes one receiver, keeping the data source's order and count.
        return  dataSource.getRecentGiftReceivers(patientId).let {
            // The positional order id, avatar, title, name, mobileCountryCode, mobileNumber, hrn
            // matches the named arguments used in findGiftReceiver.
            it.map { r -> GiftReceiver(r.id, r.avatar, r.title, r.name, r.mobileCountryCode, r.mobileNumber, r.hrn) }
        }
    }
}
