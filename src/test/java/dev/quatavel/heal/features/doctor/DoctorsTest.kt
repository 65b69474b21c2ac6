/*
 * Starts a local backend per test, signs in by one-time code and builds one repository that all
 * the doctor and hospital view models share, over an in-memory Room database. View model results
 * are read with await, which idles the main looper until a value shows. Paged flows are read
 * through names, which feeds them to a differ and compares sorted item names. After each test the
 * scope is cancelled, then the database closed, then the backend stopped.
 */
package dev.quatavel.heal.features.doctor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.doctor.DoctorSearchEvent
import app.doctor.usecase.DoctorUseCase
import app.common.DispatcherProvider
import app.error2.ErrorMessageMapper
import app.model.doctor.DoctorSearch
import cachemapper.CacheToDomainDoctorMapper
import com.squareup.moshi.Moshi
import detailmapper.NotificationNetworkToCacheMapper
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.doctor.datasourceImpl.DoctorCacheDataSourceImpl
import dev.quatavel.heal.data.doctor.repository_impl.DoctorRepositoryImpl
import dev.quatavel.heal.features.doctor.doctorprofile.DoctorProfileViewModel
import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel
import dev.quatavel.heal.features.doctor.paging.DoctorPagingViewModel
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorViewModel
import dev.quatavel.heal.network.doctor.datasource_impl.DoctorNetworkDataSourceImpl
import doctormapper.NetworkToDomainDoctorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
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
import androidx.paging.PagingData
import api.ClinicService
import app.mapper.EntityMapper
import dev.quatavel.heal.cache.findhospital.datasource_impl.FindHospitalCacheDataSourceImpl
import dev.quatavel.heal.features.findhospitalclinic.hospital.tab.FindHospitalViewModel
import hospitaldata.FindHospitalRepository
import mapper.FindClinicMapper
import mapper.FindHospitalMapper

/** The doctor screens' view models, built as AppViewModelFactoryModule builds them, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class DoctorsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit builds a new instance for each test method, so every test gets its own backend and
     * database.
     */
    private val backend = LocalBackend().start(0)
    /**
     * Main-thread queries are allowed because the assertion on the doctor table queries Room
     * directly from the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Work launched here runs on the main dispatcher, which under Robolectric advances only when
     * await idles the main looper.
     */
    private val scope = MainScope()

    /**
     * The code must be requested before lastOtp can return it. The verified token is then added as
     * a bearer header to every request this client sends.
     */
    private val retrofit = run {
        backend.requestOtp("9420000001", "login")
        val token = backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001"))
        Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
    }
    private val api = retrofit.create(DoctorApi::class.java)
    /**
     * One mapper instance fills every localized-mapper parameter below. Its locale comes from the
     * "locale" shared preferences.
     */
    private val mapper = LocalizedMapper(PreferenceStorage(context.getSharedPreferences("locale", 0)))
    /**
     * The network and cache data sources share the same api, and the cache writes into db, which
     * the first test counts.
     */
    private val repository = DoctorRepositoryImpl(
        DoctorNetworkDataSourceImpl(api, mapper, mapper, mapper), NotificationNetworkToCacheMapper(),
        DoctorCacheDataSourceImpl(mapper, ModelMapper(), api, db), CacheToDomainDoctorMapper(),
        NetworkToDomainDoctorSpecialityMapper(), NetworkToDomainDoctorMapper()
    )
    /**
     * Use-case work runs on IO, while its results reach the view models' state only as the main
     * looper is idled.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.IO
    }

    @After
    fun stop() {
        // Collectors are cancelled first, so none is still reading when the database is closed.
        scope.cancel()
        db.close()
        backend.stop()
    }

    /** Runs the main looper until [value] gives a non-null result. */
    private fun <T : Any> await(value: () -> T?): T {
        // Each wait has a 30-second deadline.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Pending main-thread tasks such as coroutine resumptions and state updates run before
            // each check.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // Past the deadline this throws IllegalStateException("timed out").
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * The names a paged list shows once they are [expected]: a list first shows what Room holds from an earlier
     * load until the network refresh replaces it; after the time-out, whatever it shows then.
     */
    private fun <T : Any> names(expected: List<String>, flow: Flow<PagingData<T>>, name: (T) -> String): List<String> {
        // Items compare by equality only. The update callbacks are empty because only snapshot()
        // is read.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        // With collectLatest, a newer PagingData cancels the submission of the previous one.
        val job = scope.launch { flow.collectLatest { differ.submitData(it) } }
        var shown = emptyList<String>()
        var polls = 0
        // Room can miss the table change of a refresh that lands while the first page is being read (a race of the
        // paging library); then the list waits for the next refresh, which the screen's pull-to-refresh gives.
        runCatching { await {
            // The sorted names are kept in shown on every poll and returned only once they equal
            // expected. Each 150th failing poll forces a refresh: at 20 ms of sleep per poll, that
            // is about every 3 seconds or more.
            differ.snapshot().items.map(name).sorted().also { shown = it }.takeIf { it == expected }
                ?: null.also { if (++polls % 150 == 0) differ.refresh() }
        } }
        job.cancel()
        return shown
    }

    /**
     * Shorthand for doctor search results, named by their name field.
     */
    private fun names(expected: List<String>, flow: Flow<PagingData<DoctorSearch>>) = names(expected, flow) { it.name }

    @Test
    fun doctorListPagesThroughRoomAndASpecialityFilterNarrowsIt() {
        // The unfiltered list shows all three of the backend's doctors.
        assertEquals(listOf("Hla Hla", "Min Min", "Su Su"), names(listOf("Hla Hla", "Min Min", "Su Su"), DoctorPagingViewModel(repository, SavedStateHandle()).pagingFlow))
        // takeIf turns a count of 0 into null, so the loop polls until Room has cached rows. Three
        // are expected.
        assertEquals(3, await { db.query("SELECT COUNT(*) FROM doctor", null).use { it.moveToFirst(); it.getInt(0).takeIf { n -> n > 0 } } })

        val filtered = DoctorPagingViewModel(repository, SavedStateHandle())
        // The filter is applied before pagingFlow is read, so the list loads already narrowed.
        filtered.applyFilter(DoctorFilterViewModel.DoctorFilter(speciality = "12", specialityName = "Paediatrics"))
        assertEquals(listOf("Su Su"), names(listOf("Su Su"), filtered.pagingFlow))
    }

    @Test
    fun filterOffersTheActiveSpecialities() {
        val viewModel = DoctorFilterViewModel(DoctorUseCase(dispatchers, repository, 3), ErrorMessageMapper(context))
        viewModel.getSpecialities()
        // The as? cast yields null for any other state, so polling continues until the language
        // list arrives.
        val state = await { viewModel.specialitiesFlow.value as? app.result2.LanguageState.LanguageList }
        assertEquals(listOf("General Medicine", "Paediatrics"), state.items.map { it.name })
    }

    @Test
    fun profileShowsTheDoctorsDetails() {
        val viewModel = DoctorProfileViewModel(DoctorUseCase(dispatchers, repository, 0), ErrorMessageMapper(context))
        // The detail name carries the "Dr " prefix that the paged names above lack.
        viewModel.getDoctorDetail(2)
        val detail = await { viewModel.doctorDetail.value }
        assertEquals("Dr Su Su", detail.name)
        assertEquals("Paediatrics", detail.specialityName)
        assertEquals(listOf("Central Clinic"), detail.facilities.map { it.name })
    }

    @Test
    fun theHospitalFilterAppliedReloadsTheHospitalsDoctorsNarrowed() {
        val viewModel = HospitalDoctorViewModel(repository, SavedStateHandle(), ErrorMessageMapper(context))
        // The facility id is set before the filter, so the reload the filter triggers uses it.
        viewModel.facilityId = 2
        viewModel.applyFilter(DoctorFilterViewModel.DoctorFilter(femaleSelected = true))
        assertEquals(listOf("Hla Hla"), names(listOf("Hla Hla"), viewModel.doctors))
    }

    @Test
    fun finderListsHospitalsAndClinicsInTheirOwnTabs() {
        // A second repository built on the clinic service shares db and the same mapper.
        val viewModel = FindHospitalViewModel(FindHospitalRepository(FindHospitalCacheDataSourceImpl(
            retrofit.create(ClinicService::class.java), db, mapper, mapper, FindClinicMapper(), FindHospitalMapper()
        ), EntityMapper()))
        assertEquals(listOf("North Hospital"), names(listOf("North Hospital"), viewModel.hospitalList) { it.name })
        assertEquals(listOf("Central Clinic"), names(listOf("Central Clinic"), viewModel.clinicList) { it.name })
    }
}
