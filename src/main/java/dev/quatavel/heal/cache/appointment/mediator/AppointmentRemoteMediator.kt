/*
 * Keeps a Room cache of appointments in step with the remote API for Paging, storing one remote
 * key per cached record that holds the page it came from. load picks a page number from the load
 * type, fetches ten records, and writes keys and mapped rows in one transaction. A refresh first
 * deletes the cached rows and keys for the filter's status. A later prepend or append finds the
 * page to request by looking up the key of the first or last cached item.
 */
package dev.quatavel.heal.cache.appointment.mediator

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import api.AppointmentRemoteApi
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.PageResponse
import dev.quatavel.heal.network.appointment.response.AppointmentSource
import dispatch.AdsMapper
import id.AppointmentDbEntity
import mapping.toIntOrZero as intOrZero
import mapping.toLongOrZero as longOrZero
import dev.quatavel.heal.helper.formatLanguage
import remotekeys.AppointmentRemoteKeys
import app.appointment.model.AppointmentQueryEntity
import util.parseDate
import util.unwrap

/**
 * The filter decides which status's cache a refresh clears and which query parameters are sent;
 * the mapper is not used by the code here.
 */
@OptIn(ExperimentalPagingApi::class)
class AppointmentRemoteMediator(
    val filter: AppointmentQueryEntity,
    val service: AppointmentRemoteApi,
    val database: AppDatabase,
    val mapper: AdsMapper,
) : RemoteMediator<Int, AppointmentDbEntity>() {
    /**
     * Returns Success with the end flag, or Error when the fetch or database write throws; it
     * never fetches when there is no key to page from.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, AppointmentDbEntity>,
    ): MediatorResult {
        val page =
            when (loadType) {
                LoadType.REFRESH -> {
                    val anchor = state.anchorPosition
                    var remoteKey: AppointmentRemoteKeys? = null
                    if (anchor != null) {
                        Log.i("my-tag","anchorPosition: $anchor")
                        // closestItemToPosition yields null when no page is loaded near the
                        // anchor, which leaves remoteKey null.
                        state.closestItemToPosition(anchor)?.let { item ->
                            remoteKey = database.getAppointmentRemoteKeysDao().findByRepoId(item.recordId)
                        }
                    }
                    Log.i("my-tag","${remoteKey==null}")
                    // Reloads the page the anchor item came from: a key with nextKey 4 gives page
                    // 3. When no key is found, it starts from page 1.
                    remoteKey?.nextKey?.minus(1) ?: 1
                }
                LoadType.PREPEND -> {
                    val firstItem =
                        state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
                    val remoteKey =
                        if (firstItem != null) database.getAppointmentRemoteKeysDao().findByRepoId(firstItem.recordId) else null
                    // With no key found, the result reports that more may follow. A key with a
                    // null prevKey belongs to page 1, so prepending reports the end.
                    val prevKey =
                        remoteKey?.prevKey ?: return MediatorResult.Success(
                            endOfPaginationReached = remoteKey != null,
                        )
                    prevKey
                }

                LoadType.APPEND -> {
                    val lastItem =
                        state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
                    val remoteKey =
                        if (lastItem != null) database.getAppointmentRemoteKeysDao().findByRepoId(lastItem.recordId) else null
                    // Mirrors the prepend case: a found key with a null nextKey ends appending,
                    // and no key at all returns without fetching.
                    val nextKey =
                        remoteKey?.nextKey ?: return MediatorResult.Success(
                            endOfPaginationReached = remoteKey != null,
                        )
                    nextKey
                }
            }
        return try {
            // The page size is fixed at 10, and type is sent as an empty string only when
            // resetLoad is set.
            val apiResult =
                service.fetchAppointments(
                    page = page,
                    size = 10,
                    type = if (filter.resetLoad) "" else null,
                    status = filter.status,
                    patientId = filter.patientId,
                    to = null,
                    query = null,
                ).unwrap()
            // If the unwrapped result is not this type, the cast throws and the catch below turns
            // it into Error.
            val pageResponse = (apiResult as DataResponse<PageResponse<AppointmentSource>>).data
            val dto = pageResponse?.data ?: emptyList()

            // An empty page marks the end, and it also makes nextKey null below.
            val endOfPaginationReached = dto.isEmpty()
            // Invalidate cache
            database.withTransaction {
                // Keys and rows are cleared in the same transaction as the insert, so observers
                // never see the emptied table. Only rows matching filter.status, and their keys, are removed.
                if (loadType == LoadType.REFRESH) {
                    database.getAppointmentRemoteKeysDao().deleteByKey(filter.status)
                    database.getListingDao().deleteByKey(filter.status)
                }
                // Page 1 has no previous page. For page 3, prevKey is 2 and nextKey is 4 unless
                // the page came back empty.
                val prevKey = if (page == 1) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val recordKeys =
                    dto.map {
                        // A record with no id gets key 0, the same value its entity id receives,
                        // so the lookup by recordId still pairs them.
                        var repoId = it.id ?: 0
                        AppointmentRemoteKeys(
                            repoId,
                            prevKey,
                            nextKey,
                        )
                    }
                // Every record on a page stores the same prev and next keys. This is what lets the
                // prepend and append branches map a single item back to its page.
                database.getAppointmentRemoteKeysDao().insertAll(recordKeys)

                // Missing strings become empty and missing numbers become 0. The integer flags
                // rescheduled, hasPharmacy and hasOrder become true at 1 or more, and isSelected
                // always starts false.
                database.getListingDao().insertItems(
                    dto.map { item ->
                        AppointmentDbEntity(
                            id = item.id ?: 0,
                            doctorId = item.doctorId.longOrZero(),
                            patientId = item.patientId.longOrZero(),
                            norneVia = item.norneVia.orEmpty(),
                            appointmentDate = parseDate(item.appointmentDate.orEmpty(), "yyyy-MM-dd"),
                            fromTime = item.fromTime.orEmpty(),
                            fromTimeSdf = parseDate("${item.appointmentDate.orEmpty()} ${item.fromTime}", "yyyy-MM-dd HH:mm:ss"),
                            toTime = item.toTime.orEmpty(),
                            toTimeSdf = parseDate("${item.appointmentDate.orEmpty()} ${item.toTime}", "yyyy-MM-dd HH:mm:ss"),
                            followUp = item.followUp.intOrZero(),
                            emrFacilityId = item.emrFacilityId.intOrZero(),
                            emrAppointmentId = item.emrAppointmentId.intOrZero(),
                            norneViaDetail = item.norneViaDetail.orEmpty(),
                            reasonForVisit = item.reasonForVisit.orEmpty(),
                            status = item.status.orEmpty(),
                            emrSpecialityId = item.emrSpecialityId.intOrZero(),
                            type = item.type.orEmpty(),
                            doctorName = item.doctorName.orEmpty(),
                            doctorAvatar = item.doctor?.avatar.orEmpty(),
                            doctorExperience = item.doctor?.experience.orEmpty(),
                            doctorLanguage = item.doctor?.language.orEmpty().formatLanguage(),
                            patientName = item.patientName.orEmpty(),
                            patientAvatar = item.patient?.avatar.orEmpty(),
                            specialityName = item.specialityName.orEmpty(),
                            facilityName = item.facilityName.orEmpty(),
                            price = item.payment?.amount.orEmpty(),
                            attachments = item.attachments.orEmpty(),
                            isSelected = false,
                            facilityId = item.facility?.id.longOrZero(),
                            facilityAddress = item.facility?.address.orEmpty(),
                            patientFHIRId = item.patient?.hospitalRegistrationNumber.orEmpty(),
                            chatId = item.chatId.orEmpty(),
                            roomName = item.roomName.orEmpty(),
                            rescheduled = (item.rescheduled ?: 0)>=1,
                            showPharmacy = (item.hasPharmacy ?: 0)>=1,
                            chatActive = item.chatActivate ?: false,
                            roomActive = item.roomActivate ?: false,
                            reason = item.reason.orEmpty(),
                            reasonMessage = item.reasonMessage.orEmpty(),
                            hasOrder = (item.hasOrder ?: 0)>=1,
                            doctorCallCount = item.doctorCallCount.intOrZero(),
                        )
                    },
                )
            }
            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Throwable) {
            // Any Throwable, including network and database failures, is logged and returned as
            // Error, so Paging reports a load error instead of the exception propagating.
            e.printStackTrace()
            MediatorResult.Error(e)
        }
    }
}
