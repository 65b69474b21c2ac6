/*
 * Runs the appointment screens' view models and repository under Robolectric, against an
 * in-process LocalBackend and an in-memory Room database. Lazy fields build one signed-in chain in
 * a fixed order: an OTP login gives a token, the token feeds a proxied UserDataStoreProvider, that
 * store feeds the auth interceptor and the Retrofit client, and the client feeds the repository.
 * Most tests trigger a load or a change, then poll with await, which idles the main looper, until
 * a flow value, replay cache or callback result appears. The pool and book helpers read the
 * backend's free on-demand slots and book one, so several tests change that shared slot pool. Host
 * and Screen let a Hilt fragment receive the view model stored in the companion's screenModel.
 */
package dev.quatavel.heal.features.appointment

import analytics.AnalyticsEvents
import android.annotation.SuppressLint
import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.appointment.model.AppointmentQueryEntity
import dev.quatavel.heal.cache.appointment.mediator.AppointmentRemoteMediator
import id.AppointmentDbEntity
import kotlinx.coroutines.runBlocking
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.AppointmentRemoteApi
import app.appointment.params.AppointmentUseCase
import app.common.DispatcherProvider
import app.coupon.mapping.CouponMapper
import cache.CacheProvider
import dev.quatavel.heal.cache.config.UserGeneralDataProviderImpl
import dev.quatavel.heal.domain.config.AcceptSpTermsAndConditions
import dev.quatavel.heal.domain.config.SetSpShowedDialogFlag
import settings.UserFlagUseCase
import app.dashboard.ProfileSource
import app.error2.ErrorMessageMapper
import app.locale.TextFormatter
import app.mapper2.ItemMapper
import app.mapper2.ResponseMapper
import app.network.auth.AuthHeaderInterceptor
import app.result2.LanguageState
import appointment.Appointment
import appointment.OnDemandTimeSlot
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.appointment.datasource_impl.AppointmentCacheDataSourceImpl
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.data.appointment.repository_impl.AppointmentRepositoryImpl
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandAppointmentUiData
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandViewModel
import dev.quatavel.heal.features.appointment.create.ondemand.nornevia.NorneViaViewModel
import dev.quatavel.heal.features.appointment.create.ondemand.paymentselection.PaymentMethodForOnDemandViewModel
import dev.quatavel.heal.features.appointment.detail.rescheduledhistory.RescheduledHistoryViewModel
import dev.quatavel.heal.features.appointment.listing.AppointmentUiData
import dev.quatavel.heal.features.appointment.listing.tabs.UpcomingAppointmentViewModel
import android.widget.TextView
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.reschedule.ondemand.OnDemandRescheduleViewModel
import dev.quatavel.heal.network.appointment.datasource_impl.AppointmentNetworkDataSourceImpl
import dispatch.AdsMapper
import shape.DataMapper
import app.device.security.MedicalRecordDetailMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import localbackend.LocalBackend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import provider.UserDataStoreProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy
import android.app.NotificationManager
import app.nav.home.RingtoneWrapper
import appointment.AppointmentDetail
import appstatus.AppStatus
import auth.AuthRepository
import call.PickUpState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import datasource.PusherEventDataSource
import dev.quatavel.heal.domain.appointment.usecase.NotifyDoctorMissedCall
import dev.quatavel.heal.domain.appointment.usecase.NotifyPatientMissedCall
import dev.quatavel.heal.domain.appointment.usecase.RejectCall
import dev.quatavel.heal.domain.appointment.model.Attachment
import dev.quatavel.heal.features.appointment.detail.AppointmentDetailViewModel
import java.io.File
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineAppointmentViewModel
import app.doctor.usecase.DoctorUseCase
import appointment.OnlineInPersonTimeSlotRequest
import dev.quatavel.heal.domain.config.SetOnlineInPersonShowedDialogFlag
import dev.quatavel.heal.features.appointment.reschedule.onlineinperson.OnlineInPersonRescheduleViewModel
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.TestViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dev.quatavel.heal.features.appointment.rescheduled.RescheduledAppointmentFragment
import dev.quatavel.heal.features.appointment.rescheduled.RescheduledAppointmentViewModel
import org.robolectric.Robolectric
import javax.inject.Provider
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandTypeViewModel
import dev.quatavel.heal.data.doctor.repository_impl.DoctorRepositoryImpl
import dev.quatavel.heal.network.doctor.datasource_impl.DoctorNetworkDataSourceImpl
import dev.quatavel.heal.cache.doctor.datasourceImpl.DoctorCacheDataSourceImpl
import cachemapper.CacheToDomainDoctorMapper
import detailmapper.NotificationNetworkToCacheMapper
import doctormapper.NetworkToDomainDoctorMapper
import localizedmappers.LocalizedMapper
import modelmappers.ModelMapper
import sm.DoctorApi
import specialitymapper.NetworkToDomainDoctorSpecialityMapper
import storage.PreferenceStorage
import appointment.Payment
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.AppointmentPaymentMethodViewModel

/** The appointment screens' view models, built with the arguments AppViewModelFactoryModule gives them, against the local backend as patient 1. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = dev.quatavel.heal.features.login.LoginFragmentTest.App::class)
class AppointmentsTest {
    /**
     * Kotlin runs init blocks and property initializers in textual order, so the fake keystore is
     * installed before any field below is constructed.
     */
    init { testing.FakeAndroidKeyStore.install() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Each test instance starts its own backend here and stops it in stop(); retrofit reads its
     * baseUrl() only later, on first use.
     */
    private val backend = LocalBackend().start(0)
    /**
     * In-memory, so each test starts with an empty cache; allowMainThreadQueries stops Room from
     * rejecting the direct DAO and mediator calls made on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * MainScope dispatches on Dispatchers.Main, which runs on the Robolectric main looper, so
     * collectors launched by shown only make progress when await idles that looper.
     */
    private val scope = MainScope()
    /**
     * Every use case built below takes this provider, so their work runs on Dispatchers.IO, off
     * the test thread, and results must be polled for.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.IO
    }
    private val errors = ErrorMessageMapper(context)
    /**
     * Any AnalyticsEvents call returns null, so view models can log events here without any
     * analytics backend; a proxied method with a primitive return type would throw on that null.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsEvents::class.java)) { _, _, _ -> null } as AnalyticsEvents

    /** AppViewModelFactoryModule.appointmentRepository(), signed in as patient 1. */
    private val store: UserDataStoreProvider by lazy {
        // The login must go in this order: request a code, then verify with the code the backend
        // last issued for that number; the lazy runs once, so every request reuses this one token.
        backend.requestOtp("9420000001", "login")
        val token = backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001"))
        // Only getAuthToken and getPatientId are answered; any other method throws
        // UnsupportedOperationException with its name, so a new call on the store fails loudly
        // instead of getting a default.
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataStoreProvider::class.java)) { _, m, _ ->
            when (m.name) {
                "getAuthToken" -> token
                "getPatientId" -> 1L
                else -> throw UnsupportedOperationException(m.name)
            }
        } as UserDataStoreProvider
    }
    private val retrofit by lazy {
        // Building the interceptor reads store, so the first use of retrofit is also what performs
        // the OTP login.
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build()
        // The base URL comes from the running backend, and Moshi is built with no added adapters.
        Retrofit.Builder().baseUrl(backend.baseUrl()).client(client).addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
    }
    private val repository: AppointmentRepositoryImpl by lazy {
        val api = retrofit.create(AppointmentRemoteApi::class.java)
        // localize returns the English text, or an empty string when it is null, and ignores the
        // mm argument.
        val mapper = ResponseMapper(object : TextFormatter {
            override fun localize(en: String?, mm: String?) = en.orEmpty()
        }, 20)
        // One ResponseMapper instance fills every mapper slot, in both the network data source and
        // the repository.
        AppointmentRepositoryImpl(
            AppointmentNetworkDataSourceImpl(api, ApiConfig(20), mapper, mapper, mapper, mapper, mapper, store, context),
            DataMapper(12), AppointmentCacheDataSourceImpl(api, db, AdsMapper(10), mapper, ItemMapper()), CouponMapper(), MedicalRecordDetailMapper(11),
            ApiConfig(10), AdsMapper(13), mapper, AppSettingsNavigator()
        )
    }

    /**
     * All use cases share one repository and dispatcher provider; kind picks the operation, e.g. 4
     * detail, 3 delete attachment, 0 add attachment, 6 time slots, 13 online update, 12 in-person
     * update and 1 online create, as this file's comments give them.
     */
    private fun useCase(kind: Int) = AppointmentUseCase(dispatchers, repository, kind)

    /**
     * Only the patient id varies; the user id is 101 both in the User and in getUserId, and
     * categories are always empty.
     */
    private fun profile(patientId: Long) = object : ProfileSource {
        val user = User(101, "Ms", "Aye Aye", "ayeaye", "", "+95", "9420000001", "active", "", "", patientId, "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", false, "", true, "", "")
        // Each getter returns a new MutableStateFlow on every call, so readers see a fixed value
        // that never changes.
        override fun getCategories() = MutableStateFlow(emptyList<String>())
        override fun getUser() = MutableStateFlow(user)
        override fun getUserId() = MutableStateFlow(101L)
    }

    @After
    fun stop() {
        // The scope is cancelled first so paging collectors stop before the database and backend
        // they read are closed.
        scope.cancel()
        db.close()
        backend.stop()
    }

    /**
     * Returns the first non-null value within 60 seconds, or throws IllegalStateException("timed
     * out"); an exception thrown by value propagates at once, which callers use to fail fast on an
     * error callback.
     */
    private fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // Runs pending main-looper tasks first, so StateFlow updates and callbacks posted to
            // Main happen before value is read.
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            // The deadline is checked after the read, so a value that appears right at the limit
            // is still returned; polling every 20 ms means a result ready after about 100 ms takes
            // about five rounds.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** What a paged list shows once [done] holds for it. */
    private fun shown(flow: Flow<PagingData<Appointment>>, done: (List<Appointment>) -> Boolean): List<Appointment> {
        // Items match by id and have equal contents when they are equal; the list callbacks do
        // nothing because only snapshot() is read.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<Appointment>() {
            override fun areItemsTheSame(oldItem: Appointment, newItem: Appointment) = oldItem.id == newItem.id
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Appointment, newItem: Appointment) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        // collectLatest drops an unfinished submitData when a newer PagingData arrives, so the
        // snapshot follows the latest generation.
        val job = scope.launch { flow.collectLatest { differ.submitData(it) } }
        try {
            // takeIf gives null until done accepts the items, which keeps await polling; finally
            // cancels the collection on success and on timeout alike.
            return await { differ.snapshot().items.takeIf(done) }
        } finally {
            job.cancel()
        }
    }

    /**
     * Lazy, so the settings store behind the flag use cases is built only by tests that use it.
     */
    private val settings by lazy { CacheProvider(UserGeneralDataProviderImpl(context)) }

    /** The free on-demand slots as the on-demand screen shows them. */
    private fun pool(): OnDemandTimeSlot {
        // A new view model on each call makes every call fetch the slots from the backend again
        // rather than reuse an earlier answer.
        val viewModel = OnDemandViewModel(AcceptSpTermsAndConditions(dispatchers, settings), UserFlagUseCase(dispatchers, settings, 1),
            SetSpShowedDialogFlag(dispatchers, settings), useCase(5), errors, analytics)
        viewModel.getTimeSlots()
        // Any state other than LanguageList gives null and keeps polling, so an error state shows
        // up as a timeout.
        return await { (viewModel.timeSlots.value as? LanguageState.LanguageList)?.items }
    }

    /** Books [slot] through the payment step; the created appointment's result, or the error shown. */
    private fun book(slot: OnDemandTimeSlot, time: String): Pair<AppointmentResultUiData?, String?> {
        // Stays null until a callback fires; success stores (created, payment status) and failure
        // stores (null, message), so either outcome ends the wait.
        var result: Pair<AppointmentResultUiData?, String?>? = null
        // Between calls only the slot's date and the time change; every other field of the booking
        // is fixed.
        PaymentMethodForOnDemandViewModel(useCase(2), errors, analytics).createAppointment(
            OnDemandAppointmentUiData("Aye Aye", "1", "Fever", "11", time, "", "", "ONDEMAND", "", "High fever", slot.date, emptyList(),
                "KBZPay", 15, 501L, null, null, false, null, null),
            { created, payment, _ -> result = created to payment?.status },
            { message -> result = null to message },
        )
        return await { result }
    }

    @Test
    fun anOnDemandBookingThroughSymptomsAndPaymentShowsInTheUpcomingList() {
        // The symptom list must load and contain "Fever", the symptom name the booking below
        // sends.
        val symptoms = NorneViaViewModel(useCase(9), errors)
        symptoms.getHealthProblems()
        assertTrue(await { symptoms.healthProblems.value }.symptoms.any { it.name == "Fever" })
        val slot = pool()

        // Books the first free time of the first slot day the pool offers.
        val (created, status) = book(slot, slot.timeslots.first().time)

        assertEquals("unpaid", status)
        // profile(1) matches patient 1, whom the store signs in.
        val upcoming = UpcomingAppointmentViewModel(repository, errors, profile(1))
        // Waits for the new id itself rather than any item, so already-seeded appointments on an
        // earlier page cannot end the wait early.
        val ids = shown(upcoming.pagingDataFlow) { list -> list.any { it.id == created!!.appointmentId } }.map { it.id }
        assertTrue(created!!.appointmentId in ids)
    }

    @Test
    fun aBookedSlotCannotBeBookedTwiceAndLeavesThePool() {
        val slot = pool()
        val time = slot.timeslots.first().time
        // The first booking must succeed before the repeat is tried.
        assertTrue(book(slot, time).first != null)

        // The same slot and time again must fail with the backend's message and return no
        // appointment.
        val (again, message) = book(slot, time)

        assertEquals(null, again)
        assertEquals("The time slot is already booked.", message)
        // A fresh read of the pool after the booking.
        val after = pool()
        // Also passes when the pool has moved on to another date, for example when the booked time
        // was the last one on its day.
        assertTrue(after.date != slot.date || after.timeslots.none { it.time == time })
    }

    @Test
    fun searchByStatusFindsOnlyThatStatus() {
        // The search screen's query for family member patient 2 with the status sheet's CANCELLED.
        val found = shown(repository.getAppointmentsFilter("", "CANCELLED", listOf("CANCELLED"), 2L, null, null)) { it.isNotEmpty() }

        // For patient 2 with CANCELLED, only appointment 3 may appear.
        assertEquals(listOf(3L), found.map { it.id })
        assertTrue(found.all { it.status == "CANCELLED" })
    }

    @Test
    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    fun refreshingTheCancelledTabLeavesTheCompletedTabAbleToLoadItsNextPage() = runBlocking {
        val api = retrofit.create(AppointmentRemoteApi::class.java)
        // Each call builds a new mediator over the same api and database; only the status differs.
        fun tab(status: String) = AppointmentRemoteMediator(AppointmentQueryEntity(null, status, listOf(status), 2L, null, null, false), api, db, AdsMapper(10))
        // A refresh state with no loaded pages, no anchor position, a page size of 10 and no
        // leading placeholders.
        val refresh = PagingState<Int, AppointmentDbEntity>(listOf(), null, PagingConfig(10), 0)
        // COMPLETED is refreshed first; the CANCELLED refresh after it must leave COMPLETED's rows
        // and paging state in place.
        tab("COMPLETED").load(LoadType.REFRESH, refresh)
        tab("CANCELLED").load(LoadType.REFRESH, refresh)

        // Reads the DAO's paging source directly with a null key and a load size of 10; the cast
        // throws ClassCastException if the load returned an error.
        val page = db.getListingDao().pagingSourceByIds(listOf("COMPLETED")).load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(2L), page.data.map { it.id })
        // The append state holds the page just read, as paging would pass it after showing that
        // page.
        val append = tab("COMPLETED").load(LoadType.APPEND, PagingState(listOf(page), null, PagingConfig(10), 0))
        // The cast fails unless the mediator returned Success, and that Success must report the
        // end of the list.
        assertTrue((append as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
    }

    @Test
    fun anOnDemandRescheduleMovesTheAppointmentAndShowsInItsHistory() {
        // A slot is booked first, and only then is the pool read again, so the new time comes from
        // the pool as it stands after that booking.
        val slot = pool()
        val booked = book(slot, slot.timeslots.first().time).first!!
        val nextPool = pool()
        // A slot time of the form "from - to" is split at the dash and trimmed, e.g. "11:00 AM -
        // 11:30 AM" gives ["11:00 AM", "11:30 AM"].
        val next = nextPool.timeslots.first().time.split("-").map { it.trim() }
        var moved: AppointmentResultUiData? = null
        var failure: String? = null

        // Takes the UserFlagUseCase with flag 1, the on-demand dialog flag, use case 5 and use
        // case 14.
        OnDemandRescheduleViewModel(UserFlagUseCase(dispatchers, settings, 1), SetSpShowedDialogFlag(dispatchers, settings), useCase(5), useCase(14), errors).updateAppointment(
            AppointmentUiData(booked.appointmentId, nextPool.date, next[0], next[1], "ONDEMAND", "", 0, "", "", "", null, "", null, "11", "",
                "High fever", emptyList(), "Fever", "", "Aye Aye", 1, null, 0, null, null, false, false, false, false, "", "", "", null, emptyList(),
                false, 0, true, false, 15, 501L),
            { moved = it }, { failure = it })
        // A failure message is rethrown through error, so the test stops with the backend's
        // message instead of waiting for the timeout.
        await { moved ?: failure?.let { error(it) } }

        // The appointment's start time must change after the move.
        assertNotEquals(booked.appointmentFromTime, moved!!.appointmentFromTime)
        val history = RescheduledHistoryViewModel(useCase(8), errors)
        history.getRescheduledHistory(booked.appointmentId)
        // The history entry keeps the start time the appointment had before the move.
        assertEquals(booked.appointmentFromTime, await { history.historyState.value }.fromTime)
    }

    /** AppViewModelFactoryModule case 4: detail (4), delete (3) and add (0) attachment use cases; the call pieces are unused here. */
    private fun detailViewModel(calls: PusherEventDataSource? = null): AppointmentDetailViewModel {
        // Builds a proxy that throws UnsupportedOperationException on every call, so any use of
        // these unused dependencies fails loudly.
        fun <T> none(type: Class<T>) = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> throw UnsupportedOperationException(m.name) })
        // Reads sun.misc.Unsafe's theUnsafe field through reflection; allocateInstance then makes
        // a FirebaseCrashlytics object without running any constructor, so every field keeps its
        // default value.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val crashlytics = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, FirebaseCrashlytics::class.java) as FirebaseCrashlytics
        // When calls is null, the call-events source is also a throwing proxy.
        return AppointmentDetailViewModel(useCase(4), errors, none(AuthRepository::class.java), RejectCall(dispatchers, repository), crashlytics,
            LocalBroadcastManager.getInstance(context), useCase(3), useCase(0), calls ?: none(PusherEventDataSource::class.java),
            context.getSystemService(NotificationManager::class.java), RingtoneWrapper(null), AppStatus(),
            NotifyPatientMissedCall(dispatchers, repository), NotifyDoctorMissedCall(dispatchers, repository),
            MutableStateFlow(PickUpState(false)), profile(1))
    }

    @Test
    fun anAttachmentAddedToAnAppointmentIsListedInItsDetailAndCanBeDeleted() {
        val slot = pool()
        val booked = book(slot, slot.timeslots.first().time).first!!
        val viewModel = detailViewModel()
        // Writes a real 8x8 PNG (type 1 is BufferedImage.TYPE_INT_RGB) into the cache directory,
        // so the upload sends a valid image file.
        val image = File(context.cacheDir, "scan.png").also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, 1), "png", it) }
        // Each call fetches the detail again, so each check sees the backend's state after the add
        // or the delete.
        fun detail(): AppointmentDetail {
            var shown: AppointmentDetail? = null
            viewModel.getAppointmentDetail(booked.appointmentId, { shown = it }, { error(it) })
            return await { shown }
        }

        var added: List<Attachment>? = null
        viewModel.addAttachment(booked.appointmentId, listOf(image.path), { added = it }, { error(it) })
        // single() requires the add to return exactly one attachment, whose id is then tracked.
        val id = await { added }.single().id!!
        // Attachments are strings matched by their trailing "/id" part.
        assertTrue(detail().attachments.any { it.endsWith("/$id") })

        var deleted = false
        viewModel.deleteAttachments(listOf(id), { deleted = true }, { error(it) })
        // takeIf turns false into null, so await keeps polling until the delete callback fires.
        await { deleted.takeIf { it } }
        // After the delete, the fetched detail must no longer list the attachment.
        assertTrue(detail().attachments.none { it.endsWith("/$id") })
    }

    @Test
    fun anOnlineRescheduleMovesTheAppointmentAndShowsInItsHistory() {
        // AppViewModelFactoryModule case 56: time slots (6), online update (13), in-person update (12).
        val viewModel = OnlineInPersonRescheduleViewModel(UserFlagUseCase(dispatchers, settings, 0), SetOnlineInPersonShowedDialogFlag(dispatchers, settings),
            useCase(6), useCase(13), useCase(12), errors)
        // Seeded appointment 1: patient 1's confirmed online visit with doctor 1, moved to the doctor's free 11:00 slot.
        viewModel.getOnlineInPersonTimeSlot(OnlineInPersonTimeSlotRequest("ONLINE", 1L, 0L, ""))
        // Waits for the first emitted day of free slots.
        val free = await { viewModel.dayTimeslotDate.value }
        val slot = free.firstTimeSlot
        // Splits the slot's "from - to" label into the start and end times the update sends.
        val times = slot.time.split("-").map { it.trim() }
        var moved: AppointmentResultUiData? = null
        var failure: String? = null

        viewModel.updateAppointment(
            AppointmentUiData(1L, free.date, times[0], times[1], "ONLINE", "", 1, "", "", "", null, "", null, "11", "",
                "Check-up", emptyList(), "Fever", "", "Aye Aye", 1, null, 0, null, null, false, false, false, false, "", "", "", null, emptyList(),
                false, 0, true, false, slot.interval, slot.emrFacilityId),
            { moved = it }, { failure = it })
        // Either the move arrives or the failure message stops the test at once.
        await { moved ?: failure?.let { error(it) } }

        val history = RescheduledHistoryViewModel(useCase(8), errors)
        history.getRescheduledHistory(1L)
        val before = await { history.historyState.value }
        // The day and start time that history records from before the move must differ from the
        // moved ones.
        assertNotEquals(before.appointmentDate + before.fromTime, moved!!.appointmentDate + moved!!.appointmentFromTime)

        // The rescheduled-appointment screen the reschedule leads to shows the new time (AppViewModelFactoryModule: detail use case 4).
        screenModel = RescheduledAppointmentViewModel(useCase(4), errors)
        val screen = RescheduledAppointmentFragment().apply { arguments = bundleOf("appointmentId" to 1L) }
        // setup() takes the activity through to resumed, and commitNow attaches the fragment at
        // once, so its view and binding exist right after this line.
        Robolectric.buildActivity(Host::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The fragment loads the detail asynchronously, so its time label is polled until it is no
        // longer empty.
        assertEquals("11:00 AM - 11:30 AM", await { screen.binding.tvTime.text.toString().takeIf { it.isNotEmpty() } })
        // The doctor's name is read once the time has appeared, so it comes from the same loaded
        // detail.
        assertEquals("Min Min", screen.binding.includeDoctorProfile.name.text.toString())
    }

    /** A Hilt-style activity whose fragment component hands the screens [screenModel]. */
    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The theme is set before super.onCreate so Material component views can inflate in
            // the hosted fragment.
            setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * The fragment finds its component through this entry point; the builder ignores which
         * fragment asks.
         */
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                // Every build returns a new Screen, and each Screen serves the same shared
                // screenModel.
                override fun build(): FragmentComponent = Screen()
            }
        }
    }

    /**
     * Acts as the fragment component, as a RescheduleListener whose onReschedule does nothing, and
     * as the entry point for the fragment's view-model factory.
     */
    class Screen : FragmentComponent, GeneratedComponent, appointment.reschedule.RescheduleListener, DefaultViewModelFactories.FragmentEntryPoint {
        override fun onReschedule() {}

        /**
         * Marks screenModel's class as a Hilt view model and supplies a view-model component
         * builder, so the fragment's Hilt factory returns the instance the test built; if
         * screenModel is null, the !! throws NullPointerException.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            TestViewModelFactories.of(mapOf<Class<*>, Boolean>(screenModel!!.javaClass to true), object : ViewModelComponentBuilder {
                // The saved-state handle and the lifecycle are ignored, since the provided view
                // model is already built.
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
                override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                    // The provider hands out the one existing instance each time rather than
                    // building a new one.
                    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(screenModel!!.javaClass to Provider { screenModel!! })
                    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
                }
            })
    }

    companion object {
        /**
         * Held in the companion object, so it is shared across tests; it is set before a fragment
         * is created and is never reset.
         */
        var screenModel: ViewModel? = null
    }

    @Test
    fun theOnlineBookingOffersOnlyTheDoctorsFreeSlots() {
        // AppViewModelFactoryModule case 55: doctor detail (DoctorUseCase 0, unused here), time slots (6), slot label (10).
        val viewModel = OnlineAppointmentViewModel(UserFlagUseCase(dispatchers, settings, 0), SetOnlineInPersonShowedDialogFlag(dispatchers, settings),
            DoctorUseCase(dispatchers, null, 0), useCase(6), errors, useCase(10), analytics)

        // Doctor 1's online slots are 9:00 (held by seeded appointment 1) and 11:00.
        viewModel.getOnlineInPersonTimeSlotBySelectedDate(OnlineInPersonTimeSlotRequest("ONLINE", 1L, 0L, ""))
        // Reads the replayed value without collecting; it stays null until the view model has
        // emitted a day.
        val day = await { viewModel.timeSlotBySelectedDateEventFlow.replayCache.firstOrNull() }

        // Only the 11:00 slot may be offered; the 9:00 slot held by appointment 1 must be left
        // out.
        assertEquals(listOf("11:00 AM - 11:30 AM"), day.timeslots.map { it.time })
        assertEquals("ONLINE", day.type)
    }

    @Test
    fun choosingASpecialityAndASlotBooksTheOnDemandAppointmentForThem() {
        // AppViewModelFactoryModule: OnDemandTypeViewModel(DoctorUseCase 2, DoctorUseCase 1, errors) over doctorRepository().
        val doctorApi = retrofit.create(DoctorApi::class.java)
        // The localized mapper reads the "locale" preferences, opened in mode 0,
        // Context.MODE_PRIVATE.
        val mapper = LocalizedMapper(PreferenceStorage(context.getSharedPreferences("locale", 0)))
        // The doctor repository shares this test's Retrofit client and in-memory database with the
        // appointment repository.
        val doctors = DoctorRepositoryImpl(DoctorNetworkDataSourceImpl(doctorApi, mapper, mapper, mapper), NotificationNetworkToCacheMapper(),
            DoctorCacheDataSourceImpl(mapper, ModelMapper(), doctorApi, db), CacheToDomainDoctorMapper(), NetworkToDomainDoctorSpecialityMapper(), NetworkToDomainDoctorMapper())
        val types = OnDemandTypeViewModel(DoctorUseCase(dispatchers, doctors, 2), DoctorUseCase(dispatchers, doctors, 1), errors)
        types.getOnDemandDoctors()
        // The first on-demand speciality loaded is the one the booking must carry.
        val speciality = await { types.spDoctors.value?.firstOrNull() }

        // The booking form: the first free slot, then on to the payment step with the chosen speciality, as the screen hands it on.
        val form = OnDemandViewModel(AcceptSpTermsAndConditions(dispatchers, settings), UserFlagUseCase(dispatchers, settings, 1),
            SetSpShowedDialogFlag(dispatchers, settings), useCase(5), errors, analytics)
        form.getTimeSlots()
        val day = await { (form.timeSlots.value as? LanguageState.LanguageList)?.items }
        // The form's createAppointment only prepares the booking; appointmentResult is read right
        // after without waiting, so a null value throws at the !! below.
        form.createAppointment("1", day.timeslots.first(), "High fever", "Fever", "ONDEMAND", emptyList(), emptyList())
        // copy swaps in the patient name and the chosen speciality's id as a string; paymentType
        // is then set separately on the copy.
        val appointment = form.appointmentResult.value!!.copy(patientName = "Aye Aye", emrSpecialityId = speciality.emrSpecialityId.toString())
        appointment.paymentType = "KBZPay"
        var created: AppointmentResultUiData? = null
        var failure: String? = null
        // The payment step sends the prepared booking to the backend.
        PaymentMethodForOnDemandViewModel(useCase(2), errors, analytics).createAppointment(appointment, { result, _, _ -> created = result }, { failure = it })

        // The created appointment must carry back the speciality id that was chosen.
        assertEquals(speciality.emrSpecialityId.toString(), await { created ?: failure?.let { error(it) } }.emrSpecialityId)
        val after = pool()
        // The booked time must no longer be offered on that day, unless the pool has moved on to
        // another date.
        assertTrue(after.date != day.date || after.timeslots.none { it.time == day.timeslots.first().time })
    }

    @Test
    fun anOnlineBookingThroughThePaymentStepCreatesAnUnpaidAppointment() {
        // Doctor 1 as its detail screen has it (the detail's only id is user 201), on its free online 11:00 slot.
        val doctor = DoctorDetail("", "MBBS", "10 years", "male", true, "en,mm", "Dr Min Min", true, "10000", true, "8000", "General", "11", "201",
            null, emptyList(), null)
        // Books the 11:00 to 11:30 online slot with KBZPay, a 30-minute interval and facility 501.
        val booking = OnlineInPersonAppointmentUiData("1", "Aye Aye", "HRN-1", "11", doctor, Facility("0", "", "", ""), "11:00 AM - 11:30 AM",
            "11:00", "11:30", "ONLINE", "Check-up", "2030-01-10", emptyList(), paymentType = "KBZPay", attachmentIds = emptyList(), interval = 30,
            emrFacilityId = 501L)
        var result: Pair<AppointmentResultUiData, Payment>? = null

        // AppViewModelFactoryModule: the payment step's view model on the create use case (1).
        AppointmentPaymentMethodViewModel(useCase(1), errors, analytics).createOnlineAppointment(booking, { created, payment, _ -> result = created to payment }, { error(it) })

        // Waits until the success callback has stored the created appointment and its payment.
        val (created, payment) = await { result }
        assertEquals(1L, created.doctorId)
        assertEquals("11:00 AM", created.appointmentFromTime)
        // A booking that has not been paid yet comes back with payment status "unpaid".
        assertEquals("unpaid", payment.status)
    }
}
