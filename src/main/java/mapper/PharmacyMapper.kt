package mapper

import app.db.entities.PharmacyDbEntity
import dev.quatavel.heal.data.pharmacy.entity.PharmacyEntity
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy
import dev.quatavel.heal.domain.pharmacy.model.PharmacyMedicine

/**
 * Maps cached pharmacy orders for the order lists: a history row to the data layer's order, and
 * that order to the screens' model.
 */
class PharmacyMapper {

    fun map(item: PharmacyDbEntity): PharmacyEntity = PharmacyDbEntityMapper().map(item)

    fun mapToDomain(item: PharmacyEntity): Pharmacy = Pharmacy(
        id = item.id,
        orderId = item.orderId,
        createdAt = item.createdAt,
        prescribedBy = item.prescribedBy,
        orderType = item.orderType,
        status = item.status,
        totalAmount = item.totalAmount,
        medicineList = item.medicineList.map {
            PharmacyMedicine(drugName = it.drugName, netAmount = it.netAmount, qty = it.qty, sellPrice = it.sellPrice)
        },
        appointmentId = item.appointmentId,
        deliveryFee = "",
        deliveryAddress = ""
    )
}
