/*
 * Declares suspending reads and writes for health packages. The patient id is a Long in most
 * calls, an Int in purchasePackage, and nullable in the two detail calls.
 */
package datasource

import app.data.entity2.BelmeDexEntity
import app.data.entity2.GiftHistoryEntity
import app.data.entity2.GiftReceiverEntity
import app.data.entity2.MyPackageDetailEntity
import app.data.entity2.MyPackageQueryParamEntity
import app.data.entity2.PackageDetailEntity
import app.data.entity2.PurchasePackageEntity
import app.hospital.HospitalEntity

/** The health-package calls of the backend, as entities. */
interface SalePackageNetworkDataSource {
    suspend fun getMyPackages(patientId: Long, status: Int): List<BelmeDexEntity>
    /**
     * Returns the same BelmeDexEntity list as getMyPackages, but takes its criteria in one query
     * entity instead of a patient id and status.
     */
    suspend fun getSearchAndFilterMyPackages(query: MyPackageQueryParamEntity): List<BelmeDexEntity>
    suspend fun getPackageDetail(packageId: Long, patientId: Long?): PackageDetailEntity
    suspend fun getMyPackageDetail(packageId: Long, patientId: Long?): MyPackageDetailEntity
    /**
     * Reports activation as a Boolean rather than an entity.
     */
    suspend fun activatePackage(packageId: Long, patientId: Long): Boolean
    /**
     * This is the only call whose result may be null.
     */
    suspend fun findGiftReceiver(keyword: String): GiftReceiverEntity?
    suspend fun purchasePackage(packageId: Long, userId: Long, patientId: Int, paymentType: String, serviceId: Long): PurchasePackageEntity
    suspend fun getAvailableHospitals(id: Long): List<HospitalEntity>
    suspend fun getRecentGiftReceivers(userId: Long): List<GiftReceiverEntity>
    suspend fun getGiftHistory(userId: Long): List<GiftHistoryEntity>
}
