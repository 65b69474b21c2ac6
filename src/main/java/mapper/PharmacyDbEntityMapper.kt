/*
 * Copies a cached order row into the data layer's order field by field. The missing medicine list
 * is the only value given a default.
 */
package mapper

import app.db.entities.PharmacyDbEntity
import dev.quatavel.heal.data.pharmacy.entity.PharmacyEntity

/** Maps a cached pharmacy order row to the data layer's order. */
class PharmacyDbEntityMapper {

    /**
     * PharmacyMapper.mapToDomain maps this list directly.
     */
    fun map(item: PharmacyDbEntity): PharmacyEntity = PharmacyEntity(
        id = item.id,
        orderId = item.orderId,
        createdAt = item.createdAt,
        prescribedBy = item.prescribedBy,
        orderType = item.orderType,
        status = item.status,
        totalAmount = item.totalAmount,
        medicineList = item.medicineList ?: emptyList(),
        appointmentId = item.appointmentId
    )
}
