/*
 * Checks that filtering the service-doctor pager by package service 11 lists just that service's
 * doctors. The stack is real: a local backend reached through Retrofit with a bearer token, an
 * in-memory Room database, and the doctor repository built over both. The api property signs in
 * while the test instance is being built, so every request carries that token. names() feeds the
 * view model's paging flow into an AsyncPagingDataDiffer and polls its snapshot until the sorted
 * names match or time runs out. Each poll idles Robolectric's main looper so that the collection
 * can advance.
 */
package dev.quatavel.heal.features.belmedex.servicedoctor

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.model.doctor.DoctorSearch
import cachemapper.CacheToDomainDoctorMapper
import com.squareup.moshi.Moshi
import detailmapper.NotificationNetworkToCacheMapper
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.doctor.datasourceImpl.DoctorCacheDataSourceImpl
import dev.quatavel.heal.data.doctor.repository_impl.DoctorRepositoryImpl
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterViewModel
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingViewModel
import dev.quatavel.heal.network.doctor.datasource_impl.DoctorNetworkDataSourceImpl
import doctormapper.NetworkToDomainDoctorMapper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import localbackend.LocalBackend
import localizedmappers.LocalizedMapper
import modelmappers.ModelMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sm.DoctorApi
import specialitymapper.NetworkToDomainDoctorSpecialityMapper
import storage.PreferenceStorage

/** A package service's doctors through ServiceDoctorPagingViewModel over the doctor repository, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class ServiceDoctorsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Started before api is built, because baseUrl() and the OTP calls below need it running.
     */
    private val backend = LocalBackend().start(0)
    /**
     * Main-thread queries are allowed because paging work driven from MainScope can reach Room on
     * the main looper.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Work launched here runs on the main dispatcher, so it only progresses while names() idles
     * the main looper.
     */
    private val scope = MainScope()
    /**
     * Sign-in order matters: requestOtp issues a code, lastOtp reads it back, and verifyOtp trades
     * it for the token. The interceptor adds that one token to every request's Authorization
     * header.
     */
    private val api = run {
        backend.requestOtp("9420000001", "login")
        val token = backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001"))
        Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(DoctorApi::class.java)
    }
    /**
     * One LocalizedMapper instance fills several mapper parameters of the data sources below.
     */
    private val mapper = LocalizedMapper(PreferenceStorage(context.getSharedPreferences("locale", 0)))
    /**
     * The network and cache sources share the same api and the cache source writes into db, so the
     * pager reads what the backend returned.
     */
    private val repository = DoctorRepositoryImpl(
        DoctorNetworkDataSourceImpl(api, mapper, mapper, mapper), NotificationNetworkToCacheMapper(),
        DoctorCacheDataSourceImpl(mapper, ModelMapper(), api, db), CacheToDomainDoctorMapper(),
        NetworkToDomainDoctorSpecialityMapper(), NetworkToDomainDoctorMapper()
    )

    @After
    fun stop() {
        // The scope is cancelled first so no collector is still using the database or backend when
        // they close.
        scope.cancel()
        db.close()
        backend.stop()
    }

    /** The doctor names the paged list shows once they are [expected], or what it shows after 30 s. */
    private fun names(expected: List<String>, viewModel: ServiceDoctorPagingViewModel): List<String> {
        // Items count as the same only when equal in full. The update callback does nothing
        // because only snapshot() is read.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<DoctorSearch>() {
            override fun areItemsTheSame(oldItem: DoctorSearch, newItem: DoctorSearch) = oldItem == newItem
            override fun areContentsTheSame(oldItem: DoctorSearch, newItem: DoctorSearch) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        // collectLatest cancels a pending submitData when the view model emits newer PagingData.
        val job = scope.launch { viewModel.pagingFlow.collectLatest { differ.submitData(it) } }
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 30_000
        var polls = 0
        // Each poll sleeps 20 ms, so a refresh comes about every 150 polls, roughly every 3 s plus
        // idle time, and at most about ten times within the 30 s.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sorting makes the comparison independent of page order, so expected must be given
            // sorted.
            shown = differ.snapshot().items.map { it.name }.sorted()
            if (shown == expected) break
            // As in the doctor list, a refresh that lands while Room reads the first page waits for the next one.
            if (++polls % 150 == 0) differ.refresh()
            Thread.sleep(20)
        }
        // Stops the collection so the differ gets nothing after the names are returned.
        job.cancel()
        return shown
    }

    @Test
    fun aPackageServiceListsOnlyItsOwnDoctors() {
        val viewModel = ServiceDoctorPagingViewModel(repository, SavedStateHandle())
        // Package service 11 is expected to hold two of the seed's doctors.
        viewModel.applyFilter(ServiceDoctorFilterViewModel.DoctorFilter(packageServiceId = 11))
        // expected is also the stop target. On a timeout names() returns whatever was listed last,
        // so the failure message shows it.
        assertEquals(listOf("Hla Hla", "Min Min"), names(listOf("Hla Hla", "Min Min"), viewModel))
    }
}
