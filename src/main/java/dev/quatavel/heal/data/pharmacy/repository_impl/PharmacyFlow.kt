/*
 * Wraps a paging flow of PharmacyEntity so that collectors receive PagingData of Pharmacy, with
 * PharmacyFlowCollector converting each page.
 */
package dev.quatavel.heal.data.pharmacy.repository_impl

import androidx.paging.PagingData
import dev.quatavel.heal.data.pharmacy.entity.PharmacyEntity
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted page of PharmacyEntity to Pharmacy
class PharmacyFlow(
    private val upstream: Flow<PagingData<PharmacyEntity>>
) : Flow<PagingData<Pharmacy>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Pharmacy>>) {
        // Collection is cold: each collect call starts its own upstream collection.
        upstream.collect(PharmacyFlowCollector(collector))
    }
}
