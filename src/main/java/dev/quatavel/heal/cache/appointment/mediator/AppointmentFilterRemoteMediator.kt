/*
 * Pages appointments for one filter from the remote API into the Room cache, which the paging
 * source then reads. Each load picks a page number from the per-appointment remote-key rows. It
 * requests ten items for that page and, in one transaction, writes one key row and one appointment
 * row per item. A refresh first empties both the key table and the listing table. Every key row
 * links an appointment's record id to the previous and next page numbers, so later loads can find
 * their page from any loaded item.
 */
package dev.quatavel.heal.cache.appointment.mediator

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.appointment.model.AppointmentQueryEntity
import app.mapper2.ResponseMapper
import dev.quatavel.heal.cache.database.AppDatabase
import id.AppointmentDbEntity
import remotekeys.AppointmentRemoteKeys
import api.AppointmentRemoteApi
import util.toLocalDate
import util.unwrap
import mapping.toIntOrZero
import mapping.toLongOrZero
import dev.quatavel.heal.helper.formatLanguage as languageLabel
import text.toMyanmarText
import text.formatBilingual

/**
 * The filter is fixed at construction and its status, search, date range and patient id are sent
 * on every request, so showing a different filter needs a new mediator.
 */
@OptIn(ExperimentalPagingApi::class)
class AppointmentFilterRemoteMediator(
    val filter: AppointmentQueryEntity,
    val service: AppointmentRemoteApi,
    val database: AppDatabase,
    val mapper: ResponseMapper
) : RemoteMediator<Int, AppointmentDbEntity>() {

    /**
     * Each branch either yields a page number or returns early with Success. Only a chosen page
     * number leads to a network call and a database write.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, AppointmentDbEntity>
    ): MediatorResult {

        val currentPage = when (loadType) {
            LoadType.REFRESH -> {
                // A refresh reloads the page holding the item nearest the anchor, found through
                // that item's key row.
                val remoteKeys = state.anchorPosition?.let {
                    it.run {
                        Log.i("my-tag", "anchorPosition: $it")
                        state.closestItemToPosition(this)
                    }?.let { item ->
                        database.getAppointmentRemoteKeysDao().findByRepoId(item.recordId)
                    }
                }
                Log.i("my-tag", (remoteKeys == null).toString())
                // The page is nextKey minus one: a key with nextKey 4 reloads page 3. With no
                // anchor, no nearby item or no key row, it loads page 1. An item from the last
                // page has a null nextKey, so it also reloads from page 1.
                remoteKeys?.nextKey?.run { this - 1 } ?: 1
            }

            LoadType.PREPEND -> {
                Log.i("gg", state.pages.firstOrNull()?.data.toString())
                // The first item of the first non-empty page has the smallest page number loaded,
                // so its prevKey is the page to prepend.
                val remoteKeys = state.pages
                    .firstOrNull { it.data.isNotEmpty() }
                    ?.data?.firstOrNull()
                    ?.let { item ->
                        database.getAppointmentRemoteKeysDao().findByRepoId(item.recordId)
                    }
                // A missing key row is not treated as the end, so prepending may be tried again
                // later. A null prevKey, which only page 1 stores, ends prepending.
                if (remoteKeys == null) return MediatorResult.Success(endOfPaginationReached = false)
                remoteKeys.prevKey ?: return MediatorResult.Success(endOfPaginationReached = true)
            }

            LoadType.APPEND -> {
                Log.i("gg", state.pages.lastOrNull()?.data.toString())
                val remoteKeys = state.pages
                    .lastOrNull { it.data.isNotEmpty() }
                    ?.data?.lastOrNull()
                    ?.let { item ->
                        database.getAppointmentRemoteKeysDao().findByRepoId(item.recordId)
                    }
                // Without a key row this returns Success with end false. With a key row whose
                // nextKey is null, the last fetched page was empty, so appending stops.
                remoteKeys?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
        }

        // Any failure from the request, unwrapping or the database write comes back as
        // MediatorResult.Error and nothing is committed.
        return try {
            val response = service.fetchAppointments(
                page = currentPage,
                size = 10,
                status = filter.status,
                query = filter.search,
                from = filter.from,
                to = filter.to,
                patientId = filter.patientId
            )

            val paged = response.unwrap().data
            // A null body or null data list counts as an empty page, which marks the end of
            // pagination.
            val pageItems = paged?.data.orEmpty()
            val isEndReached = pageItems.isEmpty()

            // Keys and items are written together, so the key lookups above always find rows
            // matching the cached appointments.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.getAppointmentRemoteKeysDao().deleteAll()
                    database.getListingDao().clearCache()
                }
                // For page 3 with items, nextKey is 4 and prevKey is 2. For page 1, prevKey is
                // null. If page 3 were empty, nextKey would be null, but then no key rows are
                // written at all.
                val nextKey = if (isEndReached) null else currentPage + 1
                val prevKey = if (currentPage == 1) null else currentPage - 1
                database.getAppointmentRemoteKeysDao().insertAll(
                    pageItems.map {
                        // repoId is built from the same id as recordId, so the findByRepoId
                        // lookups above locate this row.
                        AppointmentRemoteKeys(
                            it.id.toLongOrZero(),
                            prevKey,
                            nextKey
                        )
                    }
                )
                database.getListingDao().insertItems(
                    pageItems.map {
                    // Missing numeric fields become 0 and missing strings become empty. Flags
                    // stored as numbers are true when they are 1 or more. The combined date-time
                    // strings join the date and time with a space before they are parsed.
                    AppointmentDbEntity(
                        recordId = it.id.toLongOrZero(),
                        doctorId = it.doctorId.toLongOrZero(),
                        patientId = it.patientId.toLongOrZero(),
                        name = it.norneVia.orEmpty(),
                        appointmentDate = it.appointmentDate.orEmpty()
                            .toLocalDate("yyyy-MM-dd"),
                        fromTime = it.fromTime.orEmpty(),
                        fromDateTime = "${it.appointmentDate.orEmpty()} ${it.fromTime}"
                            .toLocalDate("yyyy-MM-dd HH:mm:ss"),
                        toTime = it.toTime.orEmpty(),
                        toDateTime = "${it.appointmentDate.orEmpty()} ${it.toTime}"
                            .toLocalDate("yyyy-MM-dd HH:mm:ss"),
                        followUp = it.followUp.toIntOrZero(),
                        emrFacilityId = it.emrFacilityId.toIntOrZero(),
                        emrAppointmentId = it.emrAppointmentId.toIntOrZero(),
                        norneViaDetail = it.norneViaDetail.orEmpty(),
                        reasonForVisit = it.reasonForVisit.orEmpty(),
                        status = it.status.orEmpty(),
                        emrSpecialityId = it.emrSpecialityId.toIntOrZero(),
                        type = it.type.orEmpty(),
                        doctorName = it.doctorName.orEmpty(),
                        doctorAvatar = it.doctor?.avatar.orEmpty(),
                        doctorSpeciality = mapper.resources
                            .formatBilingual(it.doctor?.experience, it.doctor?.experience.toMyanmarText()),
                        doctorLanguage = it.doctor?.language
                            .orEmpty()
                            .languageLabel(),
                        patientName = it.patientName.orEmpty(),
                        patientAvatar = it.patient?.avatar.orEmpty(),
                        specialityName = mapper.resources
                            .formatBilingual(it.speciality?.name, it.speciality?.nameMm),
                        facilityName = it.facilityName.orEmpty(),
                        cost = it.payment?.amount.orEmpty(),
                        attachments = it.attachments.orEmpty(),
                        isFuture = true,
                        facilityId = it.facility?.id.toLongOrZero(),
                        facilityAddress = it.facility?.address.orEmpty(),
                        hospitalRegistrationNumber = it.patient?.hospitalRegistrationNumber.orEmpty(),
                        chatId = it.chatId.orEmpty(),
                        roomName = it.roomName.orEmpty(),
                        rescheduled = it.rescheduled.toIntOrZero() >= 1,
                        hasPharmacy = it.hasPharmacy.toIntOrZero() >= 1,
                        chatActivate = it.chatActivate ?: false,
                        roomActivate = it.roomActivate ?: false,
                        reason = it.reason.orEmpty(),
                        reasonMessage = it.reasonMessage.orEmpty(),
                        hasOrder = it.hasOrder.toIntOrZero() >= 1,
                        doctorCallCount = it.doctorCallCount.toIntOrZero()
                    )
                })
            }
            // The end is reported only once a page comes back empty, so a full last page is
            // followed by one more request.
            MediatorResult.Success(endOfPaginationReached = isEndReached)

        } catch (e: Throwable) {
            e.printStackTrace()
            MediatorResult.Error(e)
        }
    }

    /**
     * Every time the mediator starts it refreshes, and that refresh clears the cached listing and
     * keys.
     */
    override suspend fun initialize() = InitializeAction.LAUNCH_INITIAL_REFRESH

}
