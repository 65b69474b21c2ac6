package datasource

import qf.City
import qf.MedicineInfoEntity
import qf.PharmacyEntity
import qf.Township

/**
 * The pharmacy service: an appointment's prescription, the delivery cities and townships, orders
 * for delivery or pickup (each answered with the server's message) and one order's detail.
 */
interface PharmacyNetworkDataSource {

    suspend fun createPharmacyOrder(appointmentId: String, hrn: String, doctorId: String, deliveryLocation: String, orderType: String): String

    suspend fun createPharmacyPickupOrder(appointmentId: String, townshipId: Long, hrn: String, pickupLocation: String): String

    suspend fun getDeliveredCity(pharmacyId: String): List<City>

    suspend fun getDeliveredTownship(cityId: String): List<Township>

    suspend fun getMedicine(hrn: String): MedicineInfoEntity

    suspend fun getPharmacyHistoryDetail(orderNumber: String): PharmacyEntity
}
