package repository

import androidx.paging.PagingData
import app.query.CityDeliveryQuery
import dev.quatavel.heal.data.pharmacy.entity.PharmacyRequest
import kotlinx.coroutines.flow.Flow
import app.query.TownshipQuery
import dev.quatavel.heal.domain.pharmacy.model.MedicineInfo
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy

/**
 * The pharmacy: the cities and townships it delivers to, an appointment's prescribed medicines and
 * one order's detail.
 */
interface PharmacyRepository {

    suspend fun getDeliveredCity(departmentCode: String): List<CityDeliveryQuery>

    suspend fun getDeliveredTownship(departmentCode: String): List<TownshipQuery>

    suspend fun getMedicine(appointmentId: String): MedicineInfo

    suspend fun getPharmacyDetail(pharmacyId: String): Pharmacy

    fun getPharmacies(query: PharmacyRequest): Flow<PagingData<Pharmacy>>
}
