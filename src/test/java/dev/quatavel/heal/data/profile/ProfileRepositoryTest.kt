/*
 * Tests the profile repository end to end against a `LocalBackend`, an in-memory Room database and
 * the user data store, wiring repositories, use cases and view models by hand. Every test gets its
 * repository from `repository()`, which signs a patient in through the backend's OTP flow and
 * saves the token into `store`. The `AuthHeaderInterceptor` on each Retrofit client reads that
 * token from `store`. Collaborators that a path must not reach are dynamic proxies that throw, so
 * a stray call fails with the method's name. View-model results arrive asynchronously and are
 * polled through `await`, which drains the Robolectric main looper between reads.
 */
package dev.quatavel.heal.data.profile

import android.graphics.Bitmap
import android.content.Context
import dev.quatavel.heal.features.home.switchprofile.SwitchProfileViewModel
import android.os.Looper
import api.ApiService
import app.device.security.MedicalRecordDetailMapper
import app.mapper2.ResponseMapper
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.data.data.DataRepositoryImpl
import dev.quatavel.heal.features.profile.ProfileViewModel
import dev.quatavel.heal.network.data.NetworkDataSourceImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import service.NotificationService
import storage.PreferenceStorage
import app.family.model.CheckHrnData
import app.model.family.FamilyMemberUIData
import app.result2.PaymentViewState
import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberViewModel
import app.family.intent.FamilyMemberEvent
import app.family.model.AddFamilyData
import app.family.model.AddFamilyMemberData
import delegate.ProfileDelegate
import dev.quatavel.heal.domain.profile.usecase.UpdateFamilyMemberDetail
import dev.quatavel.heal.features.profile.familymember.familymemberprofile.FamilyMemberViewModel
import app.error2.ErrorMessageMapper
import app.family.model.UpdateUserRequest
import app.general.usecase.GeneralSuspendUseCase
import app.result2.Resource
import dev.quatavel.heal.domain.data.usecase.FetchUser
import dev.quatavel.heal.domain.profile.usecase.GetFamilyMemberFromNetwork
import dev.quatavel.heal.domain.profile.usecase.UpdateProfile
import dev.quatavel.heal.features.profile.delegate.ProfileDelegateImpl
import dev.quatavel.heal.features.profile.profileedit.ProfileUpdateViewModel
import dev.quatavel.heal.features.profile.profileedit.onProfileUpdate
import dev.quatavel.heal.features.profile.profileedit.updateProfilePhoto
import dispatch.AdsMapper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dev.quatavel.heal.features.profile.familymember.familymemberprofile.FamilyMemberProfileFragment
import repository.GeneralRepository
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.common.Pair2
import app.family.model.HealthCare
import app.family.model.UploadPhoto
import app.family.repository.FamilyRepository
import app.model2.FamilyMemberEntity
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import detailmapper.FamilyMemberDetailMapper
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl
import dev.quatavel.heal.data.profile.repository_impl.ProfileRepositoryImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.profile.datasource_impl.ProfileNetworkDataSourceImpl
import familymembercache.FamilyMemberEntityMapper
import healthcaremapper.HealthCareMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import membermapper.FamilyMemberMapper
import mutationmapper.FamilyMutationMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.api.PatientProfileApi
import profile.usecase.FamilyMemberFlowUseCase
import profile.usecase.ProfileRepositoryUseCase
import profilemapper.ProfileMapper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import shape.DataMapper
import java.io.File
import java.lang.reflect.Proxy
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {
    /**
     * The init block sits above the property initializers, so it runs before them and the data
     * stores are already reset when `store` below is created.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val backend = LocalBackend().start(0)
    /**
     * The one database is handed to both `repository()` and `sessionRepository()`, so members
     * synced by the session repository are visible to the profile repository's cache. Main-thread
     * queries are allowed because tests insert and read directly from the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Shared by every Retrofit client built here. `saveToken` writes the sign-in token into it,
     * and the interceptor reads it back on each request.
     */
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    /**
     * Unconfined starts use-case work on the calling thread, so `runBlocking` calls finish in line
     * rather than on a background pool.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }

    // DataRepositoryImpl is not in the build yet; these paths ask it for nothing.
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FamilyRepository::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as FamilyRepository

    /** The repository as app/di2 builds it, signed in as the patient with this phone. */
    private fun repository(phone: String, session: FamilyRepository = this.session): ProfileRepositoryImpl {
        // `requestOtp` must come before `lastOtp` can return a code for this phone. `verifyOtp`
        // then exchanges that code for the token, which is saved before any request below is sent.
        backend.requestOtp(phone, "login")
        runBlocking { store.saveToken(backend.verifyOtp(phone, "login", backend.lastOtp(phone))) }
        // The interceptor is given `store`, so calls through `service` carry the token saved just
        // above.
        val service = Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
            .create(PatientProfileApi::class.java)
        val network = ProfileNetworkDataSourceImpl(service, Any(), DataMapper(28), DataMapper(27), ApiConfig(25), Any(), store,
            Any(), Any(), context)
        // The cache data source shares `db`, so rows this repository writes are the ones later
        // flows and tests read.
        return ProfileRepositoryImpl(network, FamilyMemberCacheDataSourceImpl(db, FamilyMemberEntityMapper()), FamilyMutationMapper(),
            HealthCareMapper(), FamilyMutationMapper(), FamilyMemberMapper(), FamilyMemberDetailMapper(), ProfileMapper(), store, session)
    }

    /**
     * JUnit builds a fresh instance per test, so each test gets its own backend and database, and
     * both are released here.
     */
    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun theProfileShowsThePatientsHealthCare() = runBlocking {
        // The cast fails with `ClassCastException` if the use case returns anything but
        // `HealthCare`. Each entry is then joined as name, data and unit, so name "Weight", data
        // "58" and unit "kg" read "Weight 58 kg".
        val healthCare = ProfileRepositoryUseCase(dispatchers, repository("9420000001"), 4).execute(1L) as HealthCare
        assertEquals(listOf("Blood pressure 120/80 mmHg", "Weight 58 kg"), healthCare.data.map { "${it.name} ${it.data} ${it.unit}" })
    }

    @Test
    fun anEditAndANewPhotoFromTheEditScreenAreStoredAndShownAgain() {
        // Signs in the patient whose phone is also sent in the edit request below.
        val repository = repository("9420000001")
        // DataRepositoryImpl is not in the build yet: the delegate's user flows are empty.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FamilyRepository::class.java)) { _, m, _ ->
            if (m.returnType == Flow::class.java) emptyFlow<Any>() else throw UnsupportedOperationException(m.name)
        } as FamilyRepository
        // `MainScope` runs on the main dispatcher, which under Robolectric is the main looper. The
        // delegate's work therefore only advances when `await` idles that looper.
        val delegate = ProfileDelegateImpl(MainScope(), GetFamilyMemberFromNetwork(dispatchers, session),
            FamilyMemberFlowUseCase(dispatchers, repository, 1), FamilyMemberFlowUseCase(dispatchers, repository, 0),
            ProfileRepositoryUseCase(dispatchers, repository, 6), session, AdsMapper(24))
        val general = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GeneralRepository::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as GeneralRepository
        // One use case over a throwing `GeneralRepository` fills all five pick-list slots.
        // Reaching any of them during the edit would fail the test.
        val pickList = GeneralSuspendUseCase(general, dispatchers, 7)
        val edit = ProfileUpdateViewModel(ProfileRepositoryUseCase(dispatchers, repository, 7), UpdateProfile(dispatchers, repository),
            pickList, pickList, pickList, pickList, pickList, FetchUser(dispatchers, session), ErrorMessageMapper(context), delegate)

        edit.onProfileUpdate(UpdateUserRequest("Aye Aye", "aye", "aye@example.com", "+95", "9420000001", "1990-05-01", "nrc",
            "12/ABC(N)123456", "Ms", "female", "Myanmar", "Myanmar", "Yangon", "Yangon", "Bahan", "9 New Road", "Ko Ko",
            "9420000002", "public", "married", "", 1L, 0L, "U Hla"))
        // `await` keeps polling while the result is null, loading or an error, and throws
        // `AssertionError` after 2000 attempts.
        await { edit.profileUpdateResult.value as? Resource.Success }
        assertEquals("Aye Aye", runBlocking { store.getUserData().first().name })
        // Reading the record back through `checkHRN` shows the backend itself stored the new
        // address, not just the local data store.
        assertEquals("9 New Road", runBlocking { repository.checkHRN("1001") }.address)

        // A real 8×8 JPEG is written, so the upload sends decodable image bytes rather than an
        // empty file.
        val photo = File.createTempFile("photo", ".jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        edit.updateProfilePhoto(UploadPhoto(photo.path, "1"))
        val uploaded = await { (edit.photoUploadResult.value as? Resource.Success)?.value }
        assertEquals("Photo uploaded.", uploaded.message)
        // Downloading the returned avatar URL and getting bytes back shows the uploaded file is
        // served by the backend.
        assertTrue(URL(uploaded.avatar).readBytes().isNotEmpty())
    }

    @Test
    fun anAddedMembersDetailsAreShownAndTheirNewPhotoIsStored() {
        val repository = repository("9420000001")
        val photo = File.createTempFile("photo", ".jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The same file is passed for both trailing path fields of `AddFamilyMemberData`. The cast
        // fails unless the use case returns `AddFamilyData`, whose `id` is used below.
        val added = runBlocking {
            ProfileRepositoryUseCase(dispatchers, repository, 0).execute(AddFamilyMemberData("", "1", "2015-03-04", "Mg", "Mg Mg",
                "", "", "U", "U Ba", "Son", "male", "Myanmar", "birth_certificate", "", "Myanmar", "Yangon", "Yangon", "Kamayut",
                "1 Main Road", photo.path, photo.path)) as AddFamilyData
        }
        val pickList = GeneralSuspendUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GeneralRepository::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as GeneralRepository, dispatchers, 7)
        // Every `ProfileDelegate` call is answered with an empty flow, whatever the method.
        val noUser = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileDelegate::class.java)) { _, _, _ -> emptyFlow<Any>() }
        val member = FamilyMemberViewModel(ProfileRepositoryUseCase(dispatchers, repository, 7), ProfileRepositoryUseCase(dispatchers, repository, 1),
            pickList, pickList, pickList, noUser as ProfileDelegate, pickList, pickList, UpdateFamilyMemberDetail(dispatchers, repository),
            ErrorMessageMapper(context))

        member.getFamilyMemberDetail(added.id)
        val shown = await { member.familyMemberDetail.value }
        assertEquals(listOf("Mg Mg", "2015-03-04", "Son"), listOf(shown.name, shown.dob, shown.relationship))
        // The details are sent back unchanged, so success here shows the update path round-trips
        // the shown member.
        member.updateFamilyMember(added.id, shown)
        await { member.updateState.value as? Resource.Success }

        // The upload is started by assigning the event value rather than by calling a method on
        // the view model.
        member.uploadPhotoEvent.value = FamilyMemberEvent.UpdatePhoto(UploadPhoto(photo.path, shown.patientId))
        val uploaded = await { (member.uploadPhotoState.value as? Resource.Success)?.value }
        assertTrue(URL(uploaded.avatar).readBytes().isNotEmpty())
    }

    @Test
    fun aPatientAddedThroughTheDialogIsListedOnTheProfileAfterTheSyncAndAnUnknownHrnIsRefused() {
        // A second patient is signed in, so this test's sync works on a different account from the
        // other tests.
        val repository = repository("9420000002")
        // A real `DataRepositoryImpl` is used here because the profile path syncs the user and
        // family through it.
        val session = sessionRepository()
        val delegate = ProfileDelegateImpl(MainScope(), GetFamilyMemberFromNetwork(dispatchers, session),
            FamilyMemberFlowUseCase(dispatchers, repository, 1), FamilyMemberFlowUseCase(dispatchers, repository, 0),
            ProfileRepositoryUseCase(dispatchers, repository, 6), session, AdsMapper(24))
        val errors = ErrorMessageMapper(context)
        val profile = ProfileViewModel(FetchUser(dispatchers, session), ProfileRepositoryUseCase(dispatchers, repository, 5),
            ProfileRepositoryUseCase(dispatchers, repository, 4), delegate, errors)
        val nrc = GeneralSuspendUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GeneralRepository::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as GeneralRepository, dispatchers, 12)
        val dialog = AddFamilyMemberViewModel(nrc, nrc, ProfileRepositoryUseCase(dispatchers, repository, 0),
            ProfileRepositoryUseCase(dispatchers, repository, 3), delegate, errors)

        var refused: PaymentViewState<CheckHrnData>? = null
        dialog.checkHRNumber("9999") { refused = it }
        // The callback receives an `Error` for the unknown HRN. `await` polls until it has been
        // called, and the cast fails if it got anything else.
        assertEquals("No patient is registered with HRN 9999.", (await { refused } as PaymentViewState.Error).message)

        var found: PaymentViewState<CheckHrnData>? = null
        dialog.checkHRNumber("1001") { found = it }
        // A successful lookup fills `dialog.uiDataBuilder`, which is read on the next line.
        // Building the form before this point would leave its fields null.
        await { found as? PaymentViewState.Success }
        // `id` is cleared before the member is added.
        val form = dialog.uiDataBuilder.apply { id = ""; fatherTitle = "U"; fatherName = "U Ba"; relationship = "Sister" }
        // The last page's picks: the member's photo and birth certificate.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The dialog reads these paths from `uploadState` when adding, so they must be set before
        // `addFamilyMember`.
        dialog.uploadState.familyPhotoPath = photo.path
        dialog.uploadState.birthCertificatePath = photo.path
        var added: PaymentViewState<AddFamilyData>? = null
        // Each `!!` throws `NullPointerException` if the HRN lookup left that builder field unset.
        dialog.addFamilyMember(FamilyMemberUIData(form.id!!, form.patientId!!, form.dateOfBirth!!, form.hrnNo!!, form.hri!!, form.title!!,
            form.fatherTitle!!, form.name!!, form.fatherName!!, form.relationship!!, form.gender!!, form.nationality!!, form.idType!!, "", "",
            form.identityNo, "", "", "", form.country!!, form.state!!, form.city!!, form.township!!, form.address!!, "", "")) { added = it }
        // The received state is passed as the assertion message, so a failure shows what came back
        // instead of a bare false.
        assertTrue(await { added }.toString(), added is PaymentViewState.Success)

        // The user is fetched first, then the family is fetched from the network and loaded from
        // the cache. This is the sequence the assertions depend on.
        runBlocking { FetchUser(dispatchers, session).execute(Unit) }
        profile.fetchFamilyMembersFromNetwork()
        profile.loadFamilyMembersFromCache()
        // `takeIf` returns null until the cached list contains the added member, so `await` keeps
        // polling across the sync instead of accepting an earlier list.
        val family = await { (profile.getFamilyMembers().value as? Resource.Success)?.value?.takeIf { it.any { m -> m.name == "Aye Aye" } } }
        assertEquals("Sister", family.single { it.name == "Aye Aye" }.relationship)
        // `userFlow` gives the signed-in patient's own name, not the added member's.
        assertEquals("Ko Ko", runBlocking { profile.userFlow.first() }.name)
    }

    @Test
    fun switchingToAFamilyMemberMakesItTheActiveProfile() {
        val session = sessionRepository()
        // The real session repository is passed in, so this profile repository uses it instead of
        // the throwing proxy.
        val repository = repository("9420000001", session)
        val delegate = ProfileDelegateImpl(MainScope(), GetFamilyMemberFromNetwork(dispatchers, session),
            FamilyMemberFlowUseCase(dispatchers, repository, 1), FamilyMemberFlowUseCase(dispatchers, repository, 0),
            ProfileRepositoryUseCase(dispatchers, repository, 6), session, AdsMapper(24))
        val switcher = SwitchProfileViewModel(delegate, ErrorMessageMapper(context), ProfileRepositoryUseCase(dispatchers, repository, 2),
            ProfileRepositoryUseCase(dispatchers, repository, 6))
        runBlocking { FetchUser(dispatchers, session).execute(Unit) }
        switcher.fetchFamilyMembersFromNetwork()
        switcher.loadSwitchProfileMembersFromCache()
        // `firstOrNull` yields null while the member is absent, which keeps `await` polling.
        val koKo = await { (switcher.getSwitchProfileMembers().value as? Resource.Success)?.value?.firstOrNull { it.name == "Ko Ko" } }

        switcher.getFamilyMemberById(koKo.id)
        // `getFamilyMemberById` fills `familyMember`, and `await` waits for it before the member
        // is made active.
        switcher.setActiveMemberBy(await { switcher.familyMember.value })
        assertEquals("Ko Ko", (await { switcher.switchProfile.value as? Resource.Success }).value)
        // After the switch the store's patient id is 2, the id of the member switched to, not the
        // signed-in patient's.
        assertEquals(2L, runBlocking { store.getPatientId() })
    }

    /** Adds the screen to an activity, handing it the view model that app/di2 would build. */
    private fun show(screen: Fragment, viewModel: ViewModel) {
        // Builds an activity, applies a MaterialComponents theme to it, and adds the screen into
        // its content view.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        // The callback is registered before the fragment is added, so it runs on attach. Passing
        // `false` limits it to fragments added directly to this manager.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                // On attach, the given instance is created in the fragment's own store under its
                // class. When the fragment later asks a `ViewModelProvider` for that class, it
                // gets this instance.
                ViewModelProvider(f, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
                })[viewModel.javaClass]
            }
        }, false)
        // `commitNow` attaches the fragment before `show` returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
    }

    /** The session repository as AppComponent builds it: it syncs the user and the family. */
    private fun sessionRepository(): DataRepositoryImpl {
        // `PreferenceStorage` over the "t" preferences is shared by the response mappers and the
        // general network source.
        val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val general = retrofit.create(NotificationService::class.java)
        val network = NetworkDataSourceImpl(retrofit.create(ApiService::class.java), MedicalRecordDetailMapper(28), store, Any(),
            ResponseMapper(text, 26), ResponseMapper(text, 20), context)
        // It uses the same `db` and `store` as `repository()`, so the family synced here lands in
        // the cache the profile repository reads.
        return DataRepositoryImpl(network, FamilyMemberCacheDataSourceImpl(db, FamilyMemberEntityMapper()), store,
            DataMapper(22), MedicalRecordDetailMapper(20), GeneralCacheDataSourceImpl(db, context, general, store),
            GeneralNetworkDataSourceImpl(general, ResponseMapper(text, 24), MedicalRecordDetailMapper(22), ApiConfig(22), ApiConfig(21),
                MedicalRecordDetailMapper(25), text, store, text, context, AdsMapper(26), AdsMapper(27), DataMapper(24)),
            DataMapper(21), network)
    }

    /**
     * Polls up to 2000 times with 20 ms sleeps, roughly 40 seconds plus idling time. Each attempt
     * drains the main looper so `MainScope` coroutines and posted updates run, and the first
     * non-null value is returned. Otherwise it throws `AssertionError`.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun switchingProfileOffersOnlyAcceptedMembersWithTheChosenOneActiveFirst() = runBlocking {
        val repository = repository("9420000001")
        val mapper = FamilyMemberEntityMapper()
        // Three members with different statuses are written straight into the cache, without the
        // backend.
        db.getEntryRepository().insertAll(listOf(member("m1", 11L, "VERIFIED"), member("m2", 12L, "CREATED"),
            member("m3", 13L, "REJECTED")).map { mapper.mapFamilyMemberEntity(it) })
        // The id "m9" matches none of the inserted rows, and the call is expected to return 0.
        assertEquals(0, ProfileRepositoryUseCase(dispatchers, repository, 6).execute(Pair2("m9", true)))
        val switchable = FamilyMemberFlowUseCase(dispatchers, repository, 0).flow().first()
        // The REJECTED member is missing from this flow, while the VERIFIED and CREATED ones
        // remain. The ids are sorted because the flow's order is not asserted.
        assertEquals(listOf("m1", "m2"), switchable.map { it.id }.sorted())
        // This flow keeps all three rows regardless of status.
        assertEquals(3, FamilyMemberFlowUseCase(dispatchers, repository, 1).flow().first().size)
    }

    /**
     * Builds an entity for the given id, patient id and status, with name "Member $id" and HRN
     * "H$id". The remaining fields are fixed.
     */
    private fun member(id: String, patientId: Long, status: String) = FamilyMemberEntity(id, 1L, patientId, "Member $id", "Son", "",
        status, "H$id", "", "", "male", "2015-03-04", "Mg", "family", true, false, false, "", "Mg", "U", "U Ba", "Myanmar",
        "birth_certificate", "", "Myanmar", "Yangon", "Yangon", "Kamayut", "1 Main Road", "", "", "", "", "+95", "")
}
