/*
 * Declares suspend calls over the package catalogue and the patient's own packages. Every list
 * comes back whole, not paged.
 */
package repository

import app.model.BelmeDex
import app.model.GiftHistory
import app.model.MyPackageQueryParam
import app.model.PurchasePackageResult
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import dev.quatavel.heal.domain.belmedex.model.MyPackageDetail
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import hospital.Hospital

/** Health packages: the catalogue's details, purchases, gifts and the patient's own packages. */
interface SalePackageRepository {
    /**
     * The result is nullable, so callers must handle an HRN lookup that yields no receiver.
     */
    suspend fun findGiftReceiver(hrn: String): GiftReceiver?
    suspend fun getMyPackageDetail(patientId: Long, packageId: Long?): MyPackageDetail
    suspend fun getPackageDetail(patientId: Long, packageId: Long?): PackageDetail
    suspend fun getSearchAndFilterMyPackages(param: MyPackageQueryParam): List<BelmeDex>
    /**
     * isCorporateSale is an Int flag rather than a Boolean, and price is a Long.
     */
    suspend fun purchasePackage(packageId: Long, patientId: Long, isCorporateSale: Int, idNumber: String, price: Long): PurchasePackageResult
    suspend fun getAvailableHospital(packageId: Long): List<Hospital>
    suspend fun getGiftHistory(patientId: Long): List<GiftHistory>
    suspend fun getMyPackages(patientId: Long, tab: Int): List<BelmeDex>
    suspend fun getRecentGiftReceivers(patientId: Long): List<GiftReceiver>
}
