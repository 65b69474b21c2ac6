/*
 * Runs PharmacyRemoteMediator refreshes for the HISTORY and ALL statuses against a LocalBackend
 * and reads each list back from Room by that status. The helper listed builds a mediator for one
 * status, requires a successful REFRESH, and returns "orderId orderType" strings from that
 * status's paging source. The tests sign in first. They then check which orders each list holds,
 * and that refreshing ALL after HISTORY still lets the HISTORY mediator APPEND.
 */
package dev.quatavel.heal.cache.pharmacy

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.PharmacyApi
import app.db.entities.PharmacyDbEntity
import app.device.security.MedicalRecordDetailMapper
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.pharmacy.mediator.PharmacyRemoteMediator
import dev.quatavel.heal.data.pharmacy.entity.PharmacyRequest
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dispatch.AdsMapper
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import mapper.PharmacyMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import shape.DataMapper

/** The order lists' mediator keeps current and delivered orders apart in Room. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class PharmacyRemoteMediatorTest {
    /**
     * The init block runs before the store property is initialized, so the data stores are reset
     * first.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val backend = LocalBackend().start(0)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    private val service = Retrofit.Builder().baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build().create(PharmacyApi::class.java)
    /**
     * This is a first-refresh state: no pages, no anchor, page size 10.
     */
    private val refresh = PagingState<Int, PharmacyDbEntity>(listOf(), null, PagingConfig(10), 0)

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    /**
     * Each call builds a fresh mediator for patient 1 and the given status. It reads the rows back
     * only through pagingByQueryType with the same status string, so each list sees just its own
     * rows.
     */
    private fun listed(status: String): List<String> = runBlocking {
        val mediator = PharmacyRemoteMediator(PharmacyRequest(1, null, null, "", status), service, db,
            MedicalRecordDetailMapper(28), AdsMapper(0), DataMapper())
        assertTrue(mediator.load(LoadType.REFRESH, refresh) is RemoteMediator.MediatorResult.Success)
        // Each row becomes one string, such as "PH-701 DELIVERY". The runBlocking here nests
        // inside the callers' own runBlocking.
        val page = db.getPharmacyDao().pagingByQueryType(status).load(PagingSource.LoadParams.Refresh(null, 10, false))
        (page as PagingSource.LoadResult.Page).data.map(PharmacyMapper()::map).map { it.orderId + " " + it.orderType }
    }

    @Test
    fun deliveredOrdersAreListedApartFromCurrentOnes() = runBlocking {
        backend.requestOtp("9420000001", "login")
        store.saveToken(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001")))
        store.updateCurrentPatientId(1)
        // The pickup order is created before either list loads, so a refresh can already see it.
        service.createPharmacyPickupOrder(1, "601", 501, "Central Clinic", "PICKUP")

        // HISTORY must hold only the delivered order, and not the pickup created above.
        assertEquals(listOf("PH-701 DELIVERY"), listed("HISTORY"))
        val current = listed("ALL")
        assertEquals(1, current.size)
        // Only the type is checked, because the new order's id is assigned by the backend.
        assertTrue(current.single().endsWith(" PICKUP"))
    }

    @Test
    fun refreshingTheCurrentOrdersLeavesTheDeliveredListAbleToLoadItsNextPage() = runBlocking {
        backend.requestOtp("9420000001", "login")
        store.saveToken(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001")))
        store.updateCurrentPatientId(1)
        // HISTORY is refreshed first and ALL second; the ALL refresh must leave HISTORY's stored
        // state intact.
        listed("HISTORY")
        listed("ALL")

        val history = PharmacyRemoteMediator(PharmacyRequest(1, null, null, "", "HISTORY"), service, db,
            MedicalRecordDetailMapper(28), AdsMapper(0), DataMapper())
        val page = db.getPharmacyDao().pagingByQueryType("HISTORY").load(PagingSource.LoadParams.Refresh(null, 10, false))
        // The APPEND gets the page just read from Room as its loaded page. The cast fails the test
        // on an Error result, and the flag is expected to be true because no page follows.
        val append = history.load(LoadType.APPEND, PagingState(listOf(page as PagingSource.LoadResult.Page), null, PagingConfig(10), 0))
        assertTrue((append as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
    }
}
