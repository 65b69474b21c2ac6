/*
 * Implements the pharmacy repository by turning data-source results into domain models. The
 * pharmacy list is read as paged data from the cache source only, while cities, townships,
 * prescribed medicines and pharmacy detail come from the network source. Each network method makes
 * one call and copies the response field by field, mostly replacing nulls with 0 or empty strings.
 */
package dev.quatavel.heal.data.pharmacy.repository_impl

import androidx.paging.PagingData
import androidx.paging.map
import datasource.PharmacyCacheDataSource
import dev.quatavel.heal.data.pharmacy.entity.PharmacyRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import datasource.PharmacyNetworkDataSource
import dev.quatavel.heal.domain.pharmacy.model.Medicine
import dev.quatavel.heal.domain.pharmacy.model.MedicineInfo
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy
import dev.quatavel.heal.domain.pharmacy.model.PharmacyMedicine
import mapper.PharmacyMapper
import app.query.CityDeliveryQuery
import app.query.TownshipQuery
import repository.PharmacyRepository

class PharmacyRepositoryImpl(
    @JvmField val networkDataSource: PharmacyNetworkDataSource,
    private val localDataSource: PharmacyCacheDataSource,
    private val medicineMapper: Any,
    mapper: Any,
    private val pharmacyMapper: PharmacyMapper
) : PharmacyRepository {

    /**
     * The outer map is Flow.map over emissions and the inner one is PagingData.map over items, so
     * each entity is converted by pharmacyMapper as its page loads.
     */
    override fun getPharmacies(query: PharmacyRequest): Flow<PagingData<Pharmacy>> =
        localDataSource.getPharmacies(query).map { page -> page.map(pharmacyMapper::mapToDomain) }

    override suspend fun getDeliveredCity(departmentCode: String): List<CityDeliveryQuery> {
        val cities = networkDataSource.getDeliveredCity(departmentCode)

        return if (cities.isNotEmpty()) {
            // Each null id becomes 0 and each null name an empty string, so a city with id null
            // and cityName "A" yields CityDeliveryQuery(0, "A").
            cities.map { city ->
                CityDeliveryQuery(city.id?: 0, city.cityName?: "")
            }
        } else emptyList()
    }

    override suspend fun getDeliveredTownship(departmentCode: String): List<TownshipQuery> {
        val townships = networkDataSource.getDeliveredTownship(departmentCode)

        return if (townships.isNotEmpty()) {
            townships.map { township ->
                TownshipQuery(
                    township.city?: "",
                    township.id?: 0,
                    township.price?: "",
                    township.township?: ""
                )
            }
        } else emptyList()
    }

    /**
     * Makes one network call, and each medicine's null fields become empty strings.
     */
    override suspend fun getMedicine(appointmentId: String): MedicineInfo {
        val item = networkDataSource.getMedicine(appointmentId)

        val medicinesList = mutableListOf<Medicine>()

        // An empty medicineList makes takeIf return null, so forEach is skipped and medicinesList
        // stays empty.
        item.medicineList.takeIf { it.isNotEmpty() }?.forEach {
            medicinesList.add(
                Medicine(
                    drugName = it.drugName?: "",
                    netAmount = it.netAmount?: "",
                    prescriptionDateTime = it.prescriptionDateTime ?: "",
                    prescriptionNo = it.prescriptionNo ?: "",
                    qty = it.qty ?: "",
                    schedule = it.schedule ?: "",
                    sellPrice = it.sellPrice?: "",
                    uOM = it.uOM?: ""
                )
            )
        }

        // A missing id becomes 0; every other missing field becomes an empty string.
        return MedicineInfo(
            appointmentDate = item.appointmentDate ?: "",
            appointmentId = item.appointmentId ?: "",
            doctorName = item.doctorName ?: "",
            hrn = item.hrn ?: "",
            id = item.id ?: 0,
            medicineList = medicinesList,
            patientName = item.patientName ?: "",
            patientPh = item.patientPh ?: "",
            status = item.status ?: ""
        )
    }

    override suspend fun getPharmacyDetail(pharmacyId: String): Pharmacy {
        val item = networkDataSource.getPharmacyHistoryDetail(pharmacyId)

        // An empty medicineList falls through to emptyList via the elvis operator.
        val medicines = item.medicineList.takeIf { it.isNotEmpty() }?.map { med ->
            PharmacyMedicine(
                drugName = med.drugName,
                netAmount = med.netAmount,
                qty = med.qty,
                sellPrice = med.sellPrice
            )
        } ?: emptyList()

        // Unlike getMedicine, no null fallbacks are applied here; deliveryFee comes from the
        // response's price and deliveryAddress from deliveryLocation.
        return Pharmacy(
            id = item.id,
            orderId = item.orderId,
            createdAt = item.createdAt,
            prescribedBy = item.prescribedBy,
            orderType = item.orderType,
            totalAmount = item.totalAmount,
            appointmentId = item.appointmentId,
            medicineList = medicines,
            status = item.status,
            deliveryFee = item.price,
            deliveryAddress = item.deliveryLocation
        )
    }

}
