/*
 * Loads pharmacy orders from the remote API into the Room database page by page for a Paging
 * pager. load first picks a page number from the remote key stored for the anchor, first or last
 * loaded item. It then fetches that page and, in one transaction, clears the current query's rows
 * on refresh, writes one key per order and inserts the mapped PharmacyDbEntity rows tagged "ALL"
 * or "HISTORY". The pager reads the rows back from the database, and load itself returns only
 * success or error.
 */
package dev.quatavel.heal.cache.pharmacy.mediator

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import api.PharmacyApi
import dev.quatavel.heal.cache.database.AppDatabase
import app.db.entities.MedicineDbEntity
import app.db.entities.PharmacyDbEntity
import shape.DataMapper
import dispatch.AdsMapper
import app.device.security.MedicalRecordDetailMapper
import remotekeys.PharmacyRemoteKeys
import dev.quatavel.heal.data.pharmacy.entity.PharmacyRequest
import util.unwrap

@OptIn(ExperimentalPagingApi::class)
class PharmacyRemoteMediator(
    private val query: PharmacyRequest,
    private val service: PharmacyApi,
    private val database: AppDatabase,
    mapper: MedicalRecordDetailMapper,
    private val orderMapper: AdsMapper,
    private val historyMapper: DataMapper,
) : RemoteMediator<Int, PharmacyDbEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PharmacyDbEntity>
    ): MediatorResult {
        // Keys hold the neighbouring page numbers, so the page to load is derived from them rather
        // than stored directly.
        val page = when (loadType) {
            LoadType.REFRESH -> {
                val anchorPosition = state.anchorPosition
                val item = if (anchorPosition != null) {
                    Log.i("my-tag", "anchorPosition: $anchorPosition")
                    state.closestItemToPosition(anchorPosition)
                } else null
                val remoteKey = item?.let { database.getPharmacyRemoteKeyDao().getById(it.id) }
                // nextKey minus one is the page the anchor item came from. For example, an item
                // saved with nextKey 4 reloads page 3. With no anchor, no item or no key, the
                // refresh starts at page 1.
                remoteKey?.nextKey?.minus(1) ?: 1
            }
            LoadType.PREPEND -> {
                val firstItem = state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
                val remoteKey = firstItem?.let { database.getPharmacyRemoteKeyDao().getById(it.id) }
                // If no key is found, the result is Success with endOfPaginationReached false, so
                // paging may ask again later. If a key is found but its prevKey is null, this was
                // page 1 and the result is Success with endOfPaginationReached true.
                remoteKey?.prevKey ?: return MediatorResult.Success(remoteKey != null)
            }
            LoadType.APPEND -> {
                val lastItem = state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
                val remoteKey = lastItem?.let { database.getPharmacyRemoteKeyDao().getById(it.id) }
                // A null nextKey means the last fetched page came back empty, so appending ends. A
                // missing key returns Success with endOfPaginationReached false.
                remoteKey?.nextKey ?: return MediatorResult.Success(remoteKey != null)
            }
        }
        return try {
            // Only the status "ALL" is passed through; any other status sends an empty string.
            val targetStatus = if (query.status == "ALL") "ALL" else ""
            // The page size comes from the pager's config. Anything thrown by the call or by
            // unwrap is caught below.
            val dataResponse = service.getOrders(query.patientId.toString(), page, state.config.pageSize, targetStatus).unwrap()
            val pageResponse = dataResponse.data
            // A null page body becomes an empty list, which is then treated as the end of
            // pagination.
            val pharmacySourceList = pageResponse?.data ?: listOf()

            // Only an empty page ends pagination; a short page that is not empty does not.
            val endOfPaginationReached = pharmacySourceList.isEmpty()

            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // Only this query type's rows and their remote keys are deleted; the other's stay.
                    // Both happen in one transaction with the inserts, so keys and rows change
                    // together.
                    database.getPharmacyRemoteKeyDao().deleteByQuery(query.status)
                    database.getPharmacyDao().deleteByQuery(query.status)
                }
                // Every item on a page gets the same keys. For example, page 3 gives prevKey 2 and
                // nextKey 4, and page 1 gives a null prevKey.
                val prevKey = if (page == 1) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                // An order with a null id is keyed and stored under id 0.
                val keys = pharmacySourceList.map {
                    PharmacyRemoteKeys(
                        it.id ?: 0L,
                        prevKey,
                        nextKey
                    )
                }
                database.getPharmacyRemoteKeyDao().insertAll(keys)
                // The two branches map orders the same way and differ only in the tag written into
                // each row.
                if (query.status == "ALL") {
                    database.getPharmacyDao().insertAll(pharmacySourceList.map { source ->
                        val medicines = ArrayList<MedicineDbEntity>()
                        val medicineSources = source.medicineList
                        if (!medicineSources.isNullOrEmpty()) {
                            // A null medicine entry still produces a MedicineDbEntity with all
                            // fields empty.
                            medicineSources.map { medicine ->
                                medicines.add(
                                    MedicineDbEntity(
                                        medicine?.drugName ?: "",
                                        medicine?.netAmount ?: "",
                                        medicine?.qty ?: "",
                                        medicine?.sellPrice ?: ""
                                    )
                                )
                            }
                        }
                        val order = source.order
                        // Order fields missing from the response are stored as empty strings.
                        PharmacyDbEntity(
                            source.id ?: 0L,
                            order?.orderId ?: "",
                            order?.createdAt ?: "",
                            order?.prescribedBy ?: "",
                            order?.orderType ?: "",
                            source.status ?: "",
                            order?.totalAmount ?: "",
                            medicines,
                            source.appointmentId ?: "",
                            "ALL"
                        )
                    })
                }
                else {
                    database.getPharmacyDao().insertAll(pharmacySourceList.map { source ->
                        val medicines = ArrayList<MedicineDbEntity>()
                        val medicineSources = source.medicineList
                        if (!medicineSources.isNullOrEmpty()) {
                            medicineSources.map { medicine ->
                                medicines.add(
                                    MedicineDbEntity(
                                        medicine?.drugName ?: "",
                                        medicine?.netAmount ?: "",
                                        medicine?.qty ?: "",
                                        medicine?.sellPrice ?: ""
                                    )
                                )
                            }
                        }
                        val order = source.order
                        PharmacyDbEntity(
                            source.id ?: 0L,
                            order?.orderId ?: "",
                            order?.createdAt ?: "",
                            order?.prescribedBy ?: "",
                            order?.orderType ?: "",
                            source.status ?: "",
                            order?.totalAmount ?: "",
                            medicines,
                            source.appointmentId ?: "",
                            "HISTORY"
                        )
                    })
                }
            }
            // Success is returned only after the transaction completes.
            MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached
            )
        } catch (exception: Throwable) {
            exception.printStackTrace()
            // Any Throwable, including a database failure, is returned as an Error result. Room's
            // withTransaction rolls back the writes when its block throws.
            MediatorResult.Error(exception)
        }
    }
}
