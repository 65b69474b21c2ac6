/*
 * Adapts a PackageApi to SalePackageNetworkDataSource. Each override makes one api call, passes
 * the reply through unwrap, and rebuilds the result as app entities field by field. Missing
 * numbers fall back to 0 and missing strings to "", and paired text fields are joined with their
 * Mm counterpart through formatBilingual. Package lists go through packageListMapper, while
 * detail, hospital and gift replies are mapped inline inside a run block on one of the injected
 * mappers. Fields are only read, never reassigned, so the methods share no changing state and can
 * be called in any order.
 */
package dev.quatavel.heal.network.belmedex.datasource_impl

import datasource.SalePackageNetworkDataSource
import app.data.entity2.GiftHistoryEntity
import app.data.entity2.GiftReceiverEntity
import app.data.entity2.MyPackageDetailEntity
import app.data.entity2.MyPackageQueryParamEntity
import app.data.entity2.PackageDetailEntity
import app.data.entity2.PurchasePackageEntity
import app.data.entity2.BelmeDexEntity
import app.data.entity2.ServiceEntity
import extensions.toBooleanOrFalse
import extensions.toIntOrZero
import extensions.toLongOrZero
import app.doctor2.FacilityEntity
import app.hospital.HospitalEntity
import app.locale.TextFormatter
import app.mapper2.ResponseMapper
import navigation.toIntValue
import util.unwrap
import packageapi.PackageApi
import app.payment2.PaymentSuccessEntity
import text.formatBilingual

/**
 * Receives the api, one mapper per kind of reply and a text formatter. purchaseMapper and
 * giftHistoryMapper are typed Any, so inside their run blocks only Any's members come from the
 * receiver, and every other name resolves to this class or to the reply.
 */
class BelmeDexNetworkDataSourceImpl(
    val api: PackageApi,
    val purchaseMapper: Any,
    val packageDetailMapper: ResponseMapper,
    val myPackageDetailMapper: ResponseMapper,
    val packageListMapper: ResponseMapper,
    val hospitalMapper: ResponseMapper,
    val giftReceiverMapper: ResponseMapper,
    val giftHistoryMapper: Any,
    val formatter: TextFormatter

) : SalePackageNetworkDataSource {
    /**
     * Fetches the patient's packages filtered by status, passing 1 and 100 as the first two api
     * arguments, so only what that single request returns reaches the mapper.
     */
    override suspend fun getMyPackages(
        patientId: Long,
        status: Int
    ): List<BelmeDexEntity> {
        // mapSalePackages turns the unwrapped reply into entities. The cast checks only that the
        // result is a List, because generic element types are erased at runtime, so a wrong
        // element type would only show up later, where an item is read.
        return packageListMapper.mapSalePackages(
            api.getMyPackages(1, 100, patientId, status)
                .unwrap()
        ) as List<BelmeDexEntity>
    }

    /**
     * Works like getMyPackages, but forwards the query's patientId, search, from, to and expire
     * values by name, with page fixed at 1 and pageSize at 100.
     */
    override suspend fun getSearchAndFilterMyPackages(
        query: MyPackageQueryParamEntity
    ): List<BelmeDexEntity> {
        return packageListMapper.mapSalePackages(
            api.searchMyPackages(
                page = 1,
                pageSize = 100,
                patientId = query.patientId,
                search = query.search,
                from = query.from,
                to = query.to,
                expire = query.expire
            ).unwrap()
        ) as List<BelmeDexEntity>
    }

    /**
     * Loads a package's detail and rebuilds it as PackageDetailEntity. When data is null, every
     * field takes its default, facilities is empty and payment is null, so the call still returns
     * a filled entity.
     */
    override suspend fun getPackageDetail(
        packageId: Long,
        patientId: Long?
    ): PackageDetailEntity {
        val response = api.getBelmeDexDetail(packageId, patientId).unwrap()

        // inside run, formatter is the mapper's own
        return packageDetailMapper.run {
            // Collected before the constructor call. It stays empty when data or its facilities
            // list is null; otherwise it holds one FacilityEntity per item, in the order received.
            val facilities = ArrayList<FacilityEntity>()
            response.data?.facilities?.forEach {
                facilities.add(FacilityEntity(it.id, it.name, it.address, it.photo))
            }
            // PackageDetailEntity takes its arguments by position, so adding or moving a field
            // needs the same change here and in getMyPackageDetail, which builds an almost
            // identical list. Discount percentages go through toIntValue only when present; a
            // missing one becomes 0.
            PackageDetailEntity(
                response.data?.categoryId ?: 0,
                response.data?.code ?: 0,
                response.data?.corporateDiscountEndDate ?: "",
                response.data?.corporateDiscountPrice ?: "",
                response.data?.corporatePrice ?: "",
                formatter.formatBilingual(
                    response.data?.description,
                    response.data?.descriptionMm
                ),
                response.data?.digitCount ?: 0,
                response.data?.discountEndDate ?: "",
                response.data?.discountPrice ?: "",
                response.data?.duration ?: 0,
                response.data?.durationType ?: "",
                response.data?.id ?: 0,
                response.data?.image ?: "",
                response.data?.isNew ?: 0,
                response.data?.level ?: "",
                formatter.formatBilingual(response.data?.name, response.data?.nameMm),
                response.data?.prefix ?: "",
                response.data?.price ?: "",
                response.data?.purchaseImage ?: "",
                response.data?.services
                    ?.takeIf { it.isNotEmpty() }
                    ?.map {
                        // Each element is nullable, so a null entry still yields a ServiceEntity
                        // with every default, such as 0 for frequency and "" for serviceImage. A
                        // null or empty services list gives emptyList() instead.
                        ServiceEntity(
                            it?.discount ?: 0,
                            it?.discountType ?: "",
                            it?.displayLabelMobile ?: "",
                            it?.doctors ?: emptyList(),
                            it?.duration ?: 0,
                            it?.durationType ?: "",
                            it?.frequency ?: 0,
                            it?.noCharge ?: 0,
                            it?.noLimit ?: 0,
                            it?.packageId ?: 0,
                            it?.serviceId ?: 0,
                            it?.specialityId ?: 0,
                            it?.serviceDoctors ?: emptyList(),
                            it?.serviceImage ?: "",
                            formatter.formatBilingual(it?.serviceName, it?.serviceNameMm),
                            formatter.formatBilingual(
                                it?.serviceDescription,
                                it?.serviceDescriptionMm
                            ),
                            it?.packageServiceId.toLongOrZero(),
                            it?.remainingFrequency.toIntOrZero()
                        )
                    } ?: emptyList(),
                response.data?.status ?: 0,
                if (response.data?.discountPercentage != null) response.data?.discountPercentage!!.toIntValue() else 0,
                if (response.data?.corporateDiscountPercentage != null) response.data?.corporateDiscountPercentage!!.toIntValue() else 0,
                response.data?.packageExpireIn.toIntOrZero(),
                response.data?.packagePurchaseDate ?: "",
                response.data?.expireDate ?: "",
                response.data?.type ?: "",
                response.data?.packageCode ?: "",
                response.data?.hasActivated.toBooleanOrFalse(),
                response.data?.payment?.let {
                    // The constructor is positional, so argument order must match
                    // PaymentSuccessEntity exactly. When the response has no payment, the field
                    // stays null.
                    PaymentSuccessEntity(
                        it.invoiceId ?: "",
                        it.transactionId ?: "",
                        it.amount?.toString() ?: "",
                        it.transactionDate ?: "",
                        it.transactionTime ?: "",
                        it.packageCode ?: "",
                        it.originalAmount ?: 0.0,
                        it.paymentType ?: "",
                        it.packageName ?: "",
                        it.discount ?: "",
                        it.paymentTerms ?: "",
                        it.receiveType ?: "",
                        it.amount?.toString() ?: "",
                        it.couponName,
                        it.couponCode,
                        it.couponDiscount
                    )
                },
                response.data?.gender ?: "",
                formatter.formatBilingual(response.data?.tnc, response.data?.tncMm),
                formatter.formatBilingual(response.data?.subTitle, response.data?.subTitleMm),
                facilities
            )
        }
    }

    /**
     * Counterpart of getPackageDetail for a package the patient already holds. It calls
     * getMyPackageDetail on the api and maps the reply inside myPackageDetailMapper's run block,
     * with the same field order and defaults as that method except for facilities.
     */
    override suspend fun getMyPackageDetail(
        packageId: Long,
        patientId: Long?
    ): MyPackageDetailEntity {
        // Unwrapped once; every field below reads response.data again through a safe call, so a
        // null data produces an entity made entirely of defaults.
        val response = api.getMyPackageDetail(packageId, patientId).unwrap()

        // inside run, formatter is the mapper's own
        return myPackageDetailMapper.run {
            // Positional like PackageDetailEntity; the service, discount and payment arguments
            // follow the same rules as in getPackageDetail.
            MyPackageDetailEntity(
                response.data?.categoryId ?: 0,
                response.data?.code ?: 0,
                response.data?.corporateDiscountEndDate ?: "",
                response.data?.corporateDiscountPrice ?: "",
                response.data?.corporatePrice ?: "",
                formatter.formatBilingual(
                    response.data?.description,
                    response.data?.descriptionMm
                ),
                response.data?.digitCount ?: 0,
                response.data?.discountEndDate ?: "",
                response.data?.discountPrice ?: "",
                response.data?.duration ?: 0,
                response.data?.durationType ?: "",
                response.data?.id ?: 0,
                response.data?.image ?: "",
                response.data?.isNew ?: 0,
                response.data?.level ?: "",
                formatter.formatBilingual(response.data?.name, response.data?.nameMm),
                response.data?.prefix ?: "",
                response.data?.price ?: "",
                response.data?.purchaseImage ?: "",
                response.data?.services
                    ?.takeIf { it.isNotEmpty() }
                    ?.map {
                        // A null element still maps to a ServiceEntity of defaults.
                        // packageServiceId and remainingFrequency go through toLongOrZero and
                        // toIntOrZero rather than ?: defaults.
                        ServiceEntity(
                            it?.discount ?: 0,
                            it?.discountType ?: "",
                            it?.displayLabelMobile ?: "",
                            it?.doctors ?: emptyList(),
                            it?.duration ?: 0,
                            it?.durationType ?: "",
                            it?.frequency ?: 0,
                            it?.noCharge ?: 0,
                            it?.noLimit ?: 0,
                            it?.packageId ?: 0,
                            it?.serviceId ?: 0,
                            it?.specialityId ?: 0,
                            it?.serviceDoctors ?: emptyList(),
                            it?.serviceImage ?: "",
                            formatter.formatBilingual(it?.serviceName, it?.serviceNameMm),
                            formatter.formatBilingual(
                                it?.serviceDescription,
                                it?.serviceDescriptionMm
                            ),
                            it?.packageServiceId.toLongOrZero(),
                            it?.remainingFrequency.toIntOrZero()
                        )
                    } ?: emptyList(),
                response.data?.status ?: 0,
                if (response.data?.discountPercentage != null) response.data?.discountPercentage!!.toIntValue() else 0,
                if (response.data?.corporateDiscountPercentage != null) response.data?.corporateDiscountPercentage!!.toIntValue() else 0,
                response.data?.packageExpireIn.toIntOrZero(),
                response.data?.packagePurchaseDate ?: "",
                response.data?.expireDate ?: "",
                response.data?.type ?: "",
                response.data?.packageCode ?: "",
                response.data?.hasActivated.toBooleanOrFalse(),
                response.data?.payment?.let {
                    // couponName, couponCode and couponDiscount are passed through unchanged,
                    // without defaults, so they can be null in the resulting entity.
                    PaymentSuccessEntity(
                        it.invoiceId ?: "",
                        it.transactionId ?: "",
                        it.amount?.toString() ?: "",
                        it.transactionDate ?: "",
                        it.transactionTime ?: "",
                        it.packageCode ?: "",
                        it.originalAmount ?: 0.0,
                        it.paymentType ?: "",
                        it.packageName ?: "",
                        it.discount ?: "",
                        it.paymentTerms ?: "",
                        it.receiveType ?: "",
                        it.amount?.toString() ?: "",
                        it.couponName,
                        it.couponCode,
                        it.couponDiscount
                    )
                },
                response.data?.gender ?: "",
                formatter.formatBilingual(
                    response.data?.tnc,
                    response.data?.tncMm
                ),
                formatter.formatBilingual(
                    response.data?.subTitle,
                    response.data?.subTitleMm
                ),
                response.data?.facilities?.let {
                    // Here facilities is read as one object, not a list: the result is a single
                    // FacilityEntity, or null when data or facilities is missing.
                    FacilityEntity(it.id, it.name, it.address, it.photo)
                }
            )
        }
    }


    /**
     * Sends the activation request and turns the reply's data into the returned Boolean through
     * toBooleanOrFalse.
     */
    override suspend fun activatePackage(packageId: Long, patientId: Long): Boolean {
        return api.activatePackage(packageId, patientId).unwrap().data.toBooleanOrFalse()
    }

    /**
     * Looks up a receiver by keyword. It returns null when the reply carries no data; otherwise it
     * returns a GiftReceiverEntity even when user is missing, and the avatar, title, name and
     * phone fields are then empty.
     */
    override suspend fun findGiftReceiver(keyword: String): GiftReceiverEntity? {
        return api.findGiftReceiver(keyword).unwrap().data?.let { source ->
            val user = source.user
            // Same argument order as in getRecentGiftReceivers. name and nameMm default to ""
            // before formatBilingual merges them, so this call never hands it a null.
            GiftReceiverEntity(
                source.id.toLongOrZero(),
                user?.avatar ?: "",
                user?.title ?: "",
                formatter.formatBilingual(user?.name ?: "", user?.nameMm ?: ""),
                user?.mobileCountryCode ?: "",
                user?.mobileNumber ?: "",
                source.hospitalRegistrationNumber ?: ""
            )
        }
    }

    /**
     * Buys packageId for the given patient with the chosen payment type and service. patientId is
     * an Int here while the other ids are Long, and all five values go to the api in this order.
     */
    override suspend fun purchasePackage(
        packageId: Long,
        userId: Long,
        patientId: Int,
        paymentType: String,
        serviceId: Long
    ): PurchasePackageEntity {
        val response = api.purchasePackage(packageId, userId, patientId, paymentType, serviceId)
            .unwrap()

        return purchaseMapper.run {
            // The fields are positional and every missing one defaults: id to 0L,
            // isCorporateSale to 0, and the rest to "".
            PurchasePackageEntity(
                response.data?.expiredDate ?: "",
                response.data?.id ?: 0L,
                response.data?.idNumber ?: "",
                response.data?.isCorporateSale ?: 0,
                response.data?.level ?: "",
                response.data?.packageId ?: "",
                response.data?.packageName ?: "",
                response.data?.patientId ?: "",
                response.data?.patientName ?: "",
                response.data?.patientType ?: "",
                response.data?.price ?: "",
                response.data?.saleDate ?: ""
            )
        }
    }


    /**
     * Lists hospitals for id, passing 1 and 100 as the trailing arguments. The hospital array sits
     * at data.data of the unwrapped reply, and if either level is null the result is an empty
     * list.
     */
    override suspend fun getAvailableHospitals(id: Long): List<HospitalEntity> {
        // inside run, formatter is the mapper's own
        return hospitalMapper.run {
            // The lambda always returns a HospitalEntity, so mapNotNull drops nothing here.
            // Address and name are each merged with their Mm text, and emrId and the id fields go
            // through toIntOrZero or toLongOrZero.
            api.findHospitals(id, 1, 100).unwrap().data?.data?.mapNotNull { hospitalItems ->
                HospitalEntity(
                    hospitalItems.id.toLongOrZero(),
                    formatter.formatBilingual(
                        hospitalItems.address.orEmpty(),
                        hospitalItems.addressMm.orEmpty()
                    ),
                    hospitalItems.createdAt.orEmpty(),
                    hospitalItems.email.orEmpty(),
                    hospitalItems.emrId.toIntOrZero(),
                    hospitalItems.facilityType.orEmpty(),
                    hospitalItems.facilityTypeId.toLongOrZero(),
                    hospitalItems.latitude.orEmpty(),
                    hospitalItems.location.orEmpty(),
                    hospitalItems.longitude.orEmpty(),
                    formatter.formatBilingual(hospitalItems.name.orEmpty(), hospitalItems.nameMm.orEmpty()),
                    hospitalItems.phone.orEmpty(),
                    hospitalItems.photo.orEmpty(),
                    hospitalItems.website.orEmpty()
                )
            } ?: emptyList()
        }
    }

    /**
     * Maps each recent receiver the same way findGiftReceiver does. A null data list becomes empty
     * through orEmpty, so the result is never null.
     */
    override suspend fun getRecentGiftReceivers(userId: Long): List<GiftReceiverEntity> {
        // inside run, formatter is the mapper's own
        return giftReceiverMapper.run {
            api.getRecentGiftReceivers(userId).unwrap()
                .data.orEmpty().map { source ->
                    val user = source.user
                    // Positional order: id, avatar, title, merged name, country code, mobile
                    // number, hospital registration number. Keep it in step with findGiftReceiver.
                    GiftReceiverEntity(
                        source.id.toLongOrZero(),
                        user?.avatar ?: "",
                        user?.title ?: "",
                        formatter.formatBilingual(user?.name ?: "", user?.nameMm ?: ""),
                        user?.mobileCountryCode ?: "",
                        user?.mobileNumber ?: "",
                        source.hospitalRegistrationNumber ?: ""
                    )
                }
        }

    }

    /**
     * The reply's fields are read without safe calls, so their types here are non-null, and values
     * pass through without defaults. name and nameMM also stay separate instead of being merged
     * with formatBilingual as in the other methods.
     */
    override suspend fun getGiftHistory(userId: Long): List<GiftHistoryEntity> {
        return giftHistoryMapper.run {
            api.getGiftHistory(userId).unwrap()
                .data.mapNotNull {
                    // Argument order: avatar, name, nameMM, title, package name, received date,
                    // phone, country code. avatar comes from receiver, while the other person
                    // fields come from receiver.user.
                    GiftHistoryEntity(
                        it.receiver.avatar,
                        it.receiver.user.name,
                        it.receiver.user.nameMM,
                        it.receiver.user.title,
                        it.receivedPackage.name,
                        it.receivedDate,
                        it.receiver.user.phone,
                        it.receiver.user.countryCode
                    )
                }
        }
    }
}
