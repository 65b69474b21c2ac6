/*
 * Adapts a downstream collector of Pharmacy pages into a collector of PharmacyEntity pages,
 * converting every emitted PagingData before forwarding it. The conversion copies fields one by
 * one and rebuilds the medicine list as PharmacyMedicine values.
 */
package dev.quatavel.heal.data.pharmacy.repository_impl

import androidx.paging.PagingData
import androidx.paging.map
import dev.quatavel.heal.data.pharmacy.entity.PharmacyEntity
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy
import dev.quatavel.heal.domain.pharmacy.model.PharmacyMedicine
import kotlinx.coroutines.flow.FlowCollector

internal class PharmacyFlowCollector(
    private val collector: FlowCollector<PagingData<Pharmacy>>
) : FlowCollector<PagingData<PharmacyEntity>> {
    override suspend fun emit(value: PagingData<PharmacyEntity>) {
        // PagingData.map transforms items as pages load, so mapPharmacy runs per item rather than
        // once here.
        collector.emit(value.map(::mapPharmacy))
    }

    /**
     * A null createdAt becomes an empty string; medicines must be non-null, since !! throws
     * NullPointerException otherwise.
     */
    private fun mapPharmacy(item: PharmacyEntity): Pharmacy =
        Pharmacy(
            pharmacyId = item.pharmacyId,
            orderId = item.orderId,
            createdAt = item.createdAt ?: "",
            prescribedBy = item.prescribedBy,
            pharmacyName = item.pharmacyName,
            pharmacyPhone = item.pharmacyPhone,
            pharmacyAddress = item.pharmacyAddress,
            medicines = item.medicines!!.map {
                PharmacyMedicine(
                    drugName = it.drugName,
                    netAmount = it.netAmount,
                    qty = it.qty,
                    sellPrice = it.sellPrice
                )
            },
            status = item.status,
            totalPrice = item.totalPrice,
            deliveryFee = item.deliveryFee
        )

}
