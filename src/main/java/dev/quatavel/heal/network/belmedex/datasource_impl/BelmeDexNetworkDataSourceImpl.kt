package dev.quatavel.heal.network.belmedex.datasource_impl

import datasource.SalePackageNetworkDataSource
import app.datastore.FlowUtils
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
import navigation.NavHelper
import navigation.toIntValue
import util.unwrap
import packageapi.PackageApi
import app.payment2.PaymentSuccessEntity
import text.formatBilingual

/**
 * Calls PackageApi, unwraps each response and maps it to domain entities. Absent values are
 * replaced with 0, "" or empty lists instead of surfacing as nulls.
 */
class BelmeDexNetworkDataSourceImpl(
    val api: PackageApi,
    val purchaseMapper: NavHelper,
    val packageDetailMapper: ResponseMapper,
    val myPackageDetailMapper: ResponseMapper,
    val packageListMapper: ResponseMapper,
    val hospitalMapper: ResponseMapper,
    val giftReceiverMapper: ResponseMapper,
    val giftHistoryMapper: FlowUtils,
    val formatter: TextFormatter

) : SalePackageNetworkDataSource {
    /**
     * Asks only for page 1 with 100 per page, and no later page is fetched. The server's first 100
     * packages for this patient and status are all that is returned.
     */
    override suspend fun getMyPackages(
        patientId: Long,
        status: Int
    ): List<BelmeDexEntity> {
        return packageListMapper.mapSalePackages(
            api.getMyPackages(1, 100, patientId, status)
                .unwrap()
        )
    }

    /**
     * Uses the same single page of 100 as getMyPackages. Search text, date range and expiry come
     * straight from the query entity.
     */
    override suspend fun getSearchAndFilterMyPackages(
        query: MyPackageQueryParamEntity
    ): List<BelmeDexEntity> {
        return packageListMapper.mapSalePackages(
            api.searchMyPackages(
                page = 1,
                perPage = 100,
                patientId = query.patientId,
                search = query.search,
                from = query.from,
                to = query.to,
                expire = query.expire
            ).unwrap()
        )
    }

    override suspend fun getPackageDetail(
        packageId: Long,
        patientId: Long?
    ): PackageDetailEntity {
        val response = api.getPackageDetail(packageId, patientId).unwrap()

        // inside run, formatter is the mapper's own
        return packageDetailMapper.run {
            // Built before the entity so a null body or a null facilities list both give an empty
            // list rather than null.
            val facilities = ArrayList<FacilityEntity>()
            response.data?.facilities?.forEach {
                facilities.add(FacilityEntity(it.id, it.name, it.image, it.location))
            }
            // Every absent field falls back to 0, "" or an empty list, so a missing response body
            // still builds an entity. An id of 0 therefore means the data was absent. The two
            // percentage fields go through toIntValue only when non-null, otherwise 0.
            PackageDetailEntity(
                categoryId = response.data?.categoryId ?: 0,
                code = response.data?.code ?: 0,
                corporateDiscountEndDate = response.data?.corporateDiscountEndDate ?: "",
                corporateDiscountPrice = response.data?.corporateDiscountPrice ?: "",
                corporatePrice = response.data?.corporatePrice ?: "",
                description = formatter.formatBilingual(
                    response.data?.description,
                    response.data?.descriptionMm
                ),
                digitCount = response.data?.digitCount ?: 0,
                discountEndDate = response.data?.discountEndDate ?: "",
                discountPrice = response.data?.discountPrice ?: "",
                duration = response.data?.duration ?: 0,
                durationType = response.data?.durationType ?: "",
                id = response.data?.id ?: 0,
                image = response.data?.image ?: "",
                isNew = response.data?.isNew ?: 0,
                level = response.data?.level ?: "",
                name = formatter.formatBilingual(response.data?.name, response.data?.nameMm),
                prefix = response.data?.prefix ?: "",
                price = response.data?.price ?: "",
                purchaseImage = response.data?.purchaseImage ?: "",
                services = response.data?.services
                    ?.takeIf { it.isNotEmpty() }
                    ?.map {
                        // A null element in the services list is not dropped. It still yields a
                        // ServiceEntity with every field at its default: 0, "" or an empty list.
                        ServiceEntity(
                            discount = it?.discount ?: 0,
                            discountType = it?.discountType ?: "",
                            displayLabelMobile = it?.displayLabelMobile ?: "",
                            doctors = it?.doctors ?: emptyList(),
                            duration = it?.duration ?: 0,
                            durationType = it?.durationType ?: "",
                            frequency = it?.frequency ?: 0,
                            noCharge = it?.noCharge ?: 0,
                            noLimit = it?.noLimit ?: 0,
                            packageId = it?.packageId ?: 0,
                            serviceId = it?.serviceId ?: 0,
                            specialityId = it?.specialityId ?: 0,
                            serviceDoctors = it?.serviceDoctors ?: emptyList(),
                            serviceImage = it?.serviceImage ?: "",
                            serviceName = formatter.formatBilingual(it?.serviceName, it?.serviceNameMm),
                            serviceDescription = formatter.formatBilingual(
                                it?.serviceDescription,
                                it?.serviceDescriptionMm
                            ),
                            packageServiceId = it?.packageServiceId.toLongOrZero(),
                            remainingFrequency = it?.remainingFrequency.toIntOrZero()
                        )
                    } ?: emptyList(),
                status = response.data?.status ?: 0,
                discountPercentage = if (response.data?.discountPercentage != null) response.data?.discountPercentage!!.toIntValue() else 0,
                corporateDiscountPercentage = if (response.data?.corporateDiscountPercentage != null) response.data?.corporateDiscountPercentage!!.toIntValue() else 0,
                packagePurchaseDate = response.data?.packagePurchaseDate ?: "",
                expireDate = response.data?.expireDate ?: "",
                packageExpireIn = response.data?.packageExpireIn.toIntOrZero(),
                type = response.data?.type ?: "",
                packageCode = response.data?.packageCode ?: "",
                hasActivated = response.data?.hasActivated.toBooleanOrFalse(),
                payment = response.data?.payment?.let {
                    // The constructor is positional, so argument order must match
                    // PaymentSuccessEntity exactly. userId and packageId go through toString(), so
                    // a null there becomes the text "null" rather than an empty string. invoiceNo,
                    // invoiceUrl and remark are passed on without defaults. When the response has
                    // no payment, the field stays null.
                    PaymentSuccessEntity(
                        it.transactionId ?: "",
                        it.merchantOrderId ?: "",
                        it.userId.toString(),
                        it.paymentMethod ?: "",
                        it.paymentStatus ?: "",
                        it.packageId.toString(),
                        it.amount ?: 0.0,
                        it.currency ?: "",
                        it.currency ?: "",
                        it.paymentDate ?: "",
                        it.packageName ?: "",
                        it.patientName ?: "",
                        it.userId.toString(),
                        it.invoiceNo,
                        it.invoiceUrl,
                        it.remark
                    )
                },
                gender = response.data?.gender ?: "",
                tnc = formatter.formatBilingual(response.data?.tnc, response.data?.tncMm),
                subTitle = formatter.formatBilingual(response.data?.subTitle, response.data?.subTitle),
                facilities = facilities
            )
        }
    }

    /**
     * Maps the same fields as getPackageDetail, with one difference: facilities becomes a single
     * nullable FacilityEntity, not a list.
     */
    override suspend fun getMyPackageDetail(
        packageId: Long,
        patientId: Long?
    ): MyPackageDetailEntity {
        val response = api.getMyPackageDetail(packageId, patientId).unwrap()

        // inside run, formatter is the mapper's own
        return myPackageDetailMapper.run {
            MyPackageDetailEntity(
                categoryId = response.data?.categoryId ?: 0,
                code = response.data?.code ?: 0,
                corporateDiscountEndDate = response.data?.corporateDiscountEndDate ?: "",
                corporateDiscountPrice = response.data?.corporateDiscountPrice ?: "",
                corporatePrice = response.data?.corporatePrice ?: "",
                description = formatter.formatBilingual(
                    response.data?.description,
                    response.data?.descriptionMm
                ),
                digitCount = response.data?.digitCount ?: 0,
                discountEndDate = response.data?.discountEndDate ?: "",
                discountPrice = response.data?.discountPrice ?: "",
                duration = response.data?.duration ?: 0,
                durationType = response.data?.durationType ?: "",
                id = response.data?.id ?: 0,
                image = response.data?.image ?: "",
                isNew = response.data?.isNew ?: 0,
                level = response.data?.level ?: "",
                name = formatter.formatBilingual(response.data?.name, response.data?.nameMm),
                prefix = response.data?.prefix ?: "",
                price = response.data?.price ?: "",
                purchaseImage = response.data?.purchaseImage ?: "",
                services = response.data?.services
                    ?.takeIf { it.isNotEmpty() }
                    ?.map {
                        ServiceEntity(
                            discount = it?.discount ?: 0,
                            discountType = it?.discountType ?: "",
                            displayLabelMobile = it?.displayLabelMobile ?: "",
                            doctors = it?.doctors ?: emptyList(),
                            duration = it?.duration ?: 0,
                            durationType = it?.durationType ?: "",
                            frequency = it?.frequency ?: 0,
                            noCharge = it?.noCharge ?: 0,
                            noLimit = it?.noLimit ?: 0,
                            packageId = it?.packageId ?: 0,
                            serviceId = it?.serviceId ?: 0,
                            specialityId = it?.specialityId ?: 0,
                            serviceDoctors = it?.serviceDoctors ?: emptyList(),
                            serviceImage = it?.serviceImage ?: "",
                            serviceName = formatter.formatBilingual(it?.serviceName, it?.serviceNameMm),
                            serviceDescription = formatter.formatBilingual(
                                it?.serviceDescription,
                                it?.serviceDescriptionMm
                            ),
                            packageServiceId = it?.packageServiceId.toLongOrZero(),
                            remainingFrequency = it?.remainingFrequency.toIntOrZero()
                        )
                    } ?: emptyList(),
                status = response.data?.status ?: 0,
                discountPercentage = if (response.data?.discountPercentage != null) response.data?.discountPercentage!!.toIntValue() else 0,
                corporateDiscountPercentage = if (response.data?.corporateDiscountPercentage != null) response.data?.corporateDiscountPercentage!!.toIntValue() else 0,
                packagePurchaseDate = response.data?.packagePurchaseDate ?: "",
                expireDate = response.data?.expireDate ?: "",
                packageExpireIn = response.data?.packageExpireIn.toIntOrZero(),
                type = response.data?.type ?: "",
                packageCode = response.data?.packageCode ?: "",
                hasActivated = response.data?.hasActivated.toBooleanOrFalse(),
                payment = response.data?.payment?.let {
                    PaymentSuccessEntity(
                        it.transactionId ?: "",
                        it.merchantOrderId ?: "",
                        it.userId.toString(),
                        it.paymentMethod ?: "",
                        it.paymentStatus ?: "",
                        it.packageId.toString(),
                        it.amount ?: 0.0,
                        it.currency ?: "",
                        it.currency ?: "",
                        it.paymentDate ?: "",
                        it.packageName ?: "",
                        it.patientName ?: "",
                        it.userId.toString(),
                        it.invoiceNo,
                        it.invoiceUrl,
                        it.remark
                    )
                },
                gender = response.data?.gender ?: "",
                tnc = formatter.formatBilingual(
                    response.data?.tnc,
                    response.data?.tncMm
                ),
                subTitle = formatter.formatBilingual(
                    response.data?.subTitle,
                    response.data?.subTitle
                ),
                facilities = response.data?.facilities?.let {
                    // Here facilities is a single object rather than a list, so the result is one
                    // FacilityEntity, or null when the response has none.
                    FacilityEntity(it.id, it.name, it.image, it.location)
                }
            )
        }
    }


    /**
     * The result is data passed through toBooleanOrFalse, so a missing value yields false.
     */
    override suspend fun activatePackage(packageId: Long, patientId: Long): Boolean {
        return api.activatePackage(packageId, patientId).unwrap().data.toBooleanOrFalse()
    }

    /**
     * Returns null when the response has no data. When user is missing, the receiver is still
     * built, with empty avatar, phone, name, country code and email.
     */
    override suspend fun findGiftReceiver(keyword: String): GiftReceiverEntity? {
        return api.findGiftReceiver(keyword).unwrap().data?.let { source ->
            val user = source.user
            GiftReceiverEntity(
                source.id.toLongOrZero(),
                user?.avatar ?: "",
                user?.phone ?: "",
                formatter.formatBilingual(user?.name ?: "", user?.nameMm ?: ""),
                user?.countryCode ?: "",
                user?.email ?: "",
                source.createdAt ?: ""
            )
        }
    }

    override suspend fun purchasePackage(
        packageId: Long,
        userId: Long,
        patientId: Int,
        paymentType: String,
        serviceId: Long
    ): PurchasePackageEntity {
        // patientId is an Int here, unlike the Long used by the other calls. The arguments are
        // passed in the order PackageApi expects.
        val response = api.purchasePackage(packageId, userId, patientId, paymentType, serviceId)
            .unwrap()

        return purchaseMapper.run {
            // The fields are positional and every missing one defaults: id to 0L, status to 0, and
            // the rest to "". Callers cannot tell an empty paymentUrl or qrCode from a missing
            // one.
            PurchasePackageEntity(
                response.data?.invoiceNo ?: "",
                response.data?.id ?: 0L,
                response.data?.paymentType ?: "",
                response.data?.status ?: 0,
                response.data?.createdAt ?: "",
                response.data?.updatedAt ?: "",
                response.data?.amount ?: "",
                response.data?.currency ?: "",
                response.data?.merchantOrderId ?: "",
                response.data?.paymentUrl ?: "",
                response.data?.qrCode ?: "",
                response.data?.transactionId ?: ""
            )
        }
    }


    /**
     * Fetches page 1 with 100 per page for the given id. A null outer or inner data yields an
     * empty list, and missing text fields become "".
     */
    override suspend fun getAvailableHospitals(id: Long): List<HospitalEntity> {
        // inside run, formatter is the mapper's own
        return hospitalMapper.run {
            api.findHospitals(id, 1, 100).unwrap().data?.data?.mapNotNull { hospitalItems ->
                HospitalEntity(
                    id = hospitalItems.id.toLongOrZero(),
                    address = formatter.formatBilingual(
                        hospitalItems.address.orEmpty(),
                        hospitalItems.addressMm.orEmpty()
                    ),

                    name = formatter.formatBilingual(hospitalItems.name.orEmpty(), hospitalItems.nameMm.orEmpty()),
                    createdAt = hospitalItems.createdAt.orEmpty(),
                    email = hospitalItems.email.orEmpty(),
                    emrId = hospitalItems.emrId.toIntOrZero(),
                    facilityType = hospitalItems.facilityType.orEmpty(),
                    facilityTypeId = hospitalItems.facilityTypeId.toLongOrZero(),
                    latitude = hospitalItems.latitude.orEmpty(),
                    location = hospitalItems.location.orEmpty(),
                    longitude = hospitalItems.longitude.orEmpty(),
                    phone = hospitalItems.phone.orEmpty(),
                    photo = hospitalItems.photo.orEmpty(),
                    website = hospitalItems.website.orEmpty()
                )
            } ?: emptyList()
        }
    }

    /**
     * A null data list becomes an empty list. An entry with no user still produces a receiver with
     * empty contact fields, so the result has one item per server entry.
     */
    override suspend fun getRecentGiftReceivers(userId: Long): List<GiftReceiverEntity> {
        // inside run, formatter is the mapper's own
        return giftReceiverMapper.run {
            api.getRecentGiftReceivers(userId).unwrap()
                .data.orEmpty().map { source ->
                    val user = source.user
                    GiftReceiverEntity(
                        source.id.toLongOrZero(),
                        user?.avatar ?: "",
                        user?.phone ?: "",
                        formatter.formatBilingual(user?.name ?: "", user?.nameMm ?: ""),
                        user?.countryCode ?: "",
                        user?.email ?: "",
                        source.createdAt ?: ""
                    )
                }
        }

    }

    /**
     * No null-safe calls are used here. This relies on data, receiver, receiver.user and
     * receivedPackage being non-null in the response model, and a null at any of them throws
     * instead of defaulting.
     */
    override suspend fun getGiftHistory(userId: Long): List<GiftHistoryEntity> {
        return giftHistoryMapper.run {
            api.getGiftHistory(userId).unwrap()
                .data.mapNotNull {
                    GiftHistoryEntity(
                        avatar = it.receiver.avatar,
                        name = it.receiver.user.name,
                        nameMm = it.receiver.user.nameMm,
                        receivedPackage = it.receivedPackage.name,
                        receivedDate = it.receivedDate,
                        phone = it.receiver.user.phone,
                        title = it.receiver.user.title,
                        countryCode = it.receiver.user.countryCode
                    )
                }
        }
    }
}
