/*
 * Turns pharmacy API responses into domain objects for placing medicine orders and reading
 * prescriptions, delivery areas and order history. Each method calls one PharmacyApi endpoint,
 * unwraps the reply into its typed response class with unwrap, and copies the nullable fields into
 * City, Township, MedicineInfoEntity or PharmacyEntity values. The two order methods read the
 * patient id from UserDataStoreProvider and return only the response message as text. No state is
 * shared between calls, so they can be made in any order.
 */
package dev.quatavel.heal.network.pharmacy.datasource_impl

import api.PharmacyApi
import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.pharmacy.response.CreatePharmacyResponse
import dev.quatavel.heal.network.pharmacy.response.GetCityResponse
import dev.quatavel.heal.network.pharmacy.response.GetMedicineListResponse
import dev.quatavel.heal.network.pharmacy.response.GetTownshipResponse
import dev.quatavel.heal.network.pharmacy.response.PharmacySource
import qf.City
import qf.HistoryMedicine
import qf.MedicineEntity
import qf.MedicineInfoEntity
import qf.PharmacyEntity
import qf.Township
import util.unwrap
import datasource.PharmacyNetworkDataSource
import config.ApiConfig
import provider.UserDataStoreProvider

class PharmacyNetworkDataSourceImpl(
    private val pharmacyApi: PharmacyApi,
    private val remoteConfig: ApiConfig,
    medicalRecordDetailMapper: Any,
    private val userDataStoreProvider: UserDataStoreProvider
):PharmacyNetworkDataSource{
    override suspend fun createPharmacyOrder(
        appointmentId: String,
        hrn: String,
        doctorId: String,
        deliveryLocation: String,
        orderType: String
    ): String {
        // The patient id is read from the data store on every call, not taken from the caller.
        return  pharmacyApi.createPharmacyOrder(
            userDataStoreProvider.getPatientId(),
            appointmentId,
            hrn,
            doctorId,
            deliveryLocation,
            orderType
        ).unwrap<CreatePharmacyResponse>().message.toString()
    }

    override suspend fun createPharmacyPickupOrder(
        appointmentId: String,
        townshipId: Long,
        hrn: String,
        pickupLocation: String
    ): String {
        // Same flow as the delivery order, but it sends a township id and pickup location in place
        // of the doctor, delivery location and order type.
        return pharmacyApi.createPharmacyPickupOrder(userDataStoreProvider.getPatientId(),appointmentId,townshipId,hrn,pickupLocation).unwrap<CreatePharmacyResponse>().message.toString()
    }

    override suspend fun getDeliveredCity(pharmacyId: String): List<City> {
       // The reply nests its list one level down, so the rows sit at data.data; the other
       // arguments are fixed values passed on every request.
       val data = pharmacyApi.getCity(pharmacyId, 1, "all", 1).unwrap<GetCityResponse>().data?.data
       // A null or empty list gives an empty result. A null row still maps, giving a City whose
       // name and id are null.
       return data?.takeIf {
           it.isNotEmpty()
       }?.map {
           City(
               cityName = it?.deliveryCity,
               id = it?.id
           )
       }?: emptyList()
    }

    override suspend fun getDeliveredTownship(cityId: String): List<Township> {
        // Works like getDeliveredCity, keyed by city id, and each township keeps its own price.
        val data = pharmacyApi.getTownship(cityId, 1, "all", 1).unwrap<GetTownshipResponse>().data?.data
        return  data?.takeIf {
            it.isNotEmpty()
        }?.map {
            Township(
                city = it?.city,
                id = it?.id,
                price = it?.price,
                township = it?.township
            )
        }?: emptyList()
    }

    override suspend fun getMedicine(hrn: String): MedicineInfoEntity {
        val data = pharmacyApi.getMedicineList(hrn).unwrap<GetMedicineListResponse>().data
        // The list stays empty when the reply has no medicines, so MedicineInfoEntity gets an
        // empty list rather than null.
        val medicineList = ArrayList<MedicineEntity>()
        data?.medicineList?.takeIf {
            it.isNotEmpty()
        }?.forEach {
            medicineList.add(
                MedicineEntity(
                    it?.drugName,
                    it?.netAmount,
                    it?.prescriptionDateTime,
                    it?.prescriptionNo,
                    it?.qty,
                    it?.schedule,
                    it?.sellPrice,
                    it?.uOM
                )
            )
        }
        // The arguments are positional, so their order must match the MedicineInfoEntity
        // constructor. Any null data leaves every field null.
        return MedicineInfoEntity(
            data?.appointmentDate,
            data?.appointmentId,
            data?.doctorName,
            data?.hrn,
            data?.id,
            medicineList,
            data?.patientName,
            data?.patientPh,
            data?.status
        )
    }

    override suspend fun getPharmacyHistoryDetail(orderNumber: String): PharmacyEntity {
        val data = pharmacyApi.getPharmacyDetail(orderNumber).unwrap<DataResponse<PharmacySource>>().data
        // Missing values fall back to 0 for the id and empty strings elsewhere. A reply with no
        // data therefore yields an all-blank entity, not null.
        return PharmacyEntity(
            id = data?.id ?: 0,
            orderId = data?.order?.orderId.orEmpty(),
            createdAt = data?.order?.createdAt.orEmpty(),
            prescribedBy = data?.order?.prescribedBy.orEmpty(),
            orderType = data?.order?.orderType.orEmpty(),
            status = data?.order?.status.orEmpty(),
            totalAmount = data?.order?.totalAmount.orEmpty(),
            medicineList = data?.medicineList?.takeIf {
                it.isNotEmpty()
            }?.map {
                HistoryMedicine(
                    drugName = it?.drugName.orEmpty(),
                    netAmount = it?.netAmount.orEmpty(),
                    qty = it?.qty.orEmpty(),
                    sellPrice = it?.sellPrice.orEmpty()
                )
            }?.toList()?: arrayListOf(),
            appointmentId = data?.appointmentId.orEmpty(),
            price = data?.order?.township?.price.orEmpty(),
            deliveryLocation = data?.deliveryLocation.orEmpty(),
            pharmacyImage = "",
        )
    }
}
