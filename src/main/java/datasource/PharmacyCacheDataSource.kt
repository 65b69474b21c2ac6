package datasource

import androidx.paging.PagingData
import dev.quatavel.heal.data.pharmacy.entity.PharmacyEntity
import dev.quatavel.heal.data.pharmacy.entity.PharmacyRequest
import kotlinx.coroutines.flow.Flow

/**
 * The pharmacy orders kept in Room for the order lists; its members come with the list screens.
 */
interface PharmacyCacheDataSource {

    fun getPharmacies(query: PharmacyRequest): Flow<PagingData<PharmacyEntity>>
}
