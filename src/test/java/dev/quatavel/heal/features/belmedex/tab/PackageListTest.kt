/*
 * Checks the package screen's tabs and per-category package lists against a local backend.
 * PackageViewModel and PackageChildViewModel are built over one shared BelmeDexDelegateImpl.
 * Retrofit sends the token that signIn() saves in the user DataStore, and the repository combines
 * network sources with in-memory Room caches. Loading runs in an IO scope, so the tests poll with
 * await() until a view model's state becomes what they expect. The second test checks that a tab
 * opened before any load still fills once PackageViewModel starts fetching.
 */
package dev.quatavel.heal.features.belmedex.tab

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.ApiService
import app.device.security.MedicalRecordDetailMapper
import app.error2.ErrorMessageMapper
import app.mapper2.ResponseMapper
import app.network.auth.AuthHeaderInterceptor
import app.result2.Resource
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl
import dev.quatavel.heal.data.data.DataRepositoryImpl
import dev.quatavel.heal.features.belmedex.PackageViewModel
import dev.quatavel.heal.features.delegation.BelmeDexDelegateImpl
import dev.quatavel.heal.network.data.NetworkDataSourceImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import dispatch.AdsMapper
import familymembercache.FamilyMemberEntityMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService
import shape.DataMapper
import storage.PreferenceStorage

/** The package tabs through PackageViewModel and PackageChildViewModel over one BelmeDexDelegateImpl, as AppComponent shares it. */
@RunWith(RobolectricTestRunner::class)
class PackageListTest {
    /**
     * Kotlin runs init blocks and property initializers in textual order, so the data stores are
     * reset before store is built from them.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The interceptor below is given this store, the same one signIn() writes the token into.
     */
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    /**
     * A single Retrofit instance serves both NotificationService and ApiService.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
    private val general = retrofit.create(NotificationService::class.java)
    private val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
    /**
     * network fills both the first and the last parameter of the repository.
     */
    private val network = NetworkDataSourceImpl(retrofit.create(ApiService::class.java), MedicalRecordDetailMapper(28), store, Any(),
        ResponseMapper(text, 26), ResponseMapper(text, 20), context)
    private val repository = DataRepositoryImpl(network, FamilyMemberCacheDataSourceImpl(db, FamilyMemberEntityMapper()), store,
        DataMapper(22), MedicalRecordDetailMapper(20), GeneralCacheDataSourceImpl(db, context, general, store),
        GeneralNetworkDataSourceImpl(general, ResponseMapper(text, 24), MedicalRecordDetailMapper(22), ApiConfig(22), ApiConfig(21),
            MedicalRecordDetailMapper(25), text, store, text, context, AdsMapper(26), AdsMapper(27), DataMapper(24)),
        DataMapper(21), network)
    /**
     * SupervisorJob keeps one failed load from cancelling the delegate's other work.
     * Dispatchers.IO runs that work off the test thread, which await() keeps polling.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Both view models in each test take this one delegate, so a load started by one is seen by
     * the other.
     */
    private val delegate = BelmeDexDelegateImpl(repository, scope, ErrorMessageMapper(context))

    @After
    fun stop() {
        // The scope is cancelled before the database closes, so no pending load writes to a closed
        // Room.
        scope.cancel()
        db.close()
        backend.stop()
    }

    /**
     * Polls up to 500 times, 20 ms apart, so it waits about 10 s. It returns the first non-null
     * value and throws AssertionError("timed out") after that.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(500) { value()?.let { return it }; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /**
     * runBlocking makes the token saved before the test goes on.
     */
    private fun signIn() = runBlocking {
        backend.requestOtp("9420000001", "login")
        store.saveToken(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001")))
    }

    @Test
    fun theTabsAreAllThenThePackageCategoriesAndEachTabListsItsCategorysPackages() {
        signIn()
        val packages = PackageViewModel(delegate)
        // Selecting "All" starts the category and package load on the shared delegate.
        packages.selectTab("All")
        await { (packages.categoryState.value as? Resource.Success)?.value }
        // One tab fragment per category, the first being "All"; they are added just after the categories are published.
        await { packages.fragments().size.takeIf { it == 3 } }
        assertEquals(listOf("All", "Check-up", "Child care"), packages.categories().map { it.name })

        val tab = PackageChildViewModel(delegate)
        // setCategoryId is called again on every poll, so the selection is re-applied once the
        // packages have arrived.
        fun listed(category: Long) = await {
            tab.setCategoryId(category)
            (tab.packages.value as? Resource.Success)?.value
        }.map { it.name }
        // Index 2 is "Child care", so only its package is listed.
        assertEquals(listOf("Child Care Plan"), listed(packages.categories()[2].id))
        // Category 0 is the "All" tab, which lists every package.
        assertEquals(listOf("Basic Health Check", "Child Care Plan"), listed(0))
        tab.clear()
        // After clear(), an id no category has, such as 99, leaves the tab Empty.
        tab.setCategoryId(99)
        assertEquals(true, tab.packages.value is Resource.Empty)
    }

    @Test
    fun aTabInFrontBeforeThePackagesComeListsThemWhenTheyArrive() {
        signIn()
        val tab = PackageChildViewModel(delegate)
        // Nothing is loaded yet, so the tab is Empty at once.
        tab.setCategoryId(0)
        assertEquals(true, tab.packages.value is Resource.Empty)
        PackageViewModel(delegate).selectTab("All")
        // setCategoryId is not called again here: the tab has to update by itself when the shared
        // delegate publishes the packages.
        assertEquals(listOf("Basic Health Check", "Child Care Plan"), await { (tab.packages.value as? Resource.Success)?.value }.map { it.name })
    }
}
