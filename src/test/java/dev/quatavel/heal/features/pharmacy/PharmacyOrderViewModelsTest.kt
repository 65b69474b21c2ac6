/*
 * Exercises the pharmacy main, pickup and order-detail view models end to end against a local
 * backend, with real repositories and use cases and proxies for collaborators outside the test.
 * Each test instance starts its own backend. The shared repository is built lazily on first use by
 * signedInPharmacyRepository, which signs in through the backend's OTP flow and sends the token
 * through AuthHeaderInterceptor. Work runs on Dispatchers.IO, so results arrive asynchronously;
 * every check first waits in awaitUntil, which idles the main looper until the wanted value
 * appears or ten seconds pass.
 */
package dev.quatavel.heal.features.pharmacy

import analytics.AnalyticsEvents
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import cache.CacheProvider
import app.appointment.params.AppointmentUseCase
import app.common.DispatcherProvider
import app.error2.ErrorMessageMapper
import app.network.auth.AuthHeaderInterceptor
import app.query.PharmacyPickupQuery
import com.squareup.moshi.Moshi
import config.ApiConfig
import datasource.PharmacyCacheDataSource
import dev.quatavel.heal.cache.config.UserGeneralDataProviderImpl
import dev.quatavel.heal.data.pharmacy.repository_impl.PharmacyRepositoryImpl
import dev.quatavel.heal.domain.pharmacy.usecase.SetPharmacyShowedDialogFlag
import dev.quatavel.heal.features.pharmacy.main.PharmacyMainViewModel
import dev.quatavel.heal.features.pharmacy.pickup.PharmacyPickupViewModel
import dev.quatavel.heal.network.pharmacy.datasource_impl.PharmacyNetworkDataSourceImpl
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.shadows.ShadowLooper
import pharmacy.domain.PharmacyUseCase
import pharmacyapi.PharmacyService
import provider.UserDataStoreProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import settings.UserFlagUseCase
import java.lang.reflect.Proxy

/** The pharmacy order screens' view models, built as the Hilt graph builds them, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class PharmacyOrderViewModelsTest {
    /**
     * Port 0 picks a free port; the backend is stopped after each test.
     */
    private val backend = LocalBackend().start(0)
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val dispatchers = object : DispatcherProvider {
        // IO keeps use case work off the test thread, which is why results are waited for rather
        // than read directly.
        override fun getDispatcher() = Dispatchers.IO
    }
    private val errors = ErrorMessageMapper(context)
    /**
     * A dynamic proxy whose every AnalyticsEvents method returns null, so the pickup view model
     * can log events without any recorder.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsEvents::class.java)) { _, _, _ -> null } as AnalyticsEvents

    @After
    fun stop() = backend.stop()

    /**
     * lazy defers the sign-in until a test first builds a use case, after the backend has started;
     * all use cases within one test share this repository.
     */
    private val repository: PharmacyRepositoryImpl by lazy { signedInPharmacyRepository(backend, context) }

    /**
     * kind is passed unchanged to PharmacyUseCase; each call builds a new use case over the shared
     * repository.
     */
    private fun <T> useCase(kind: Int) = PharmacyUseCase<T>(dispatchers, repository, kind)

    /**
     * Checks done every 10 ms for up to 10 s, idling the main looper on each pass so posted work
     * runs; if done turns true after 40 ms, about four passes run, and if it never does the final
     * assertTrue reports a timeout.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** AppViewModelFactoryModule case 74: the appointment's medicines, and the "dialog shown" flag kept in the user's preferences. */
    @Test
    fun theMainScreenListsTheAppointmentsMedicinesAndKeepsTheDialogFlag() {
        // Installed before the CacheProvider and data provider below are created.
        testing.FakeAndroidKeyStore.install()
        val flags = CacheProvider(UserGeneralDataProviderImpl(context))
        val main = PharmacyMainViewModel(useCase(4), UserFlagUseCase(dispatchers, flags, 3),
            SetPharmacyShowedDialogFlag(dispatchers, flags), AppointmentUseCase(dispatchers, null, 4), errors)
        // showedDialog starts null and is filled from the stored flag, so a non-null value means
        // the read has finished; on fresh preferences it is false.
        awaitUntil { main.showedDialog.value != null }
        assertEquals(false, main.showedDialog.value)

        main.getMedicineList("1", false)
        awaitUntil { main.loading.value == false }
        // The !! relies on medicineInfo being set by the time loading ends; the two drug names are
        // what the backend returns for appointment "1".
        assertEquals(listOf("Paracetamol 500mg", "Vitamin C 100mg"), main.medicineInfo.value!!.medicineList.map { it.drugName })

        main.setShowedDialog(true)
        // Reads the preference directly, so the write has reached storage before a second view
        // model is built.
        awaitUntil { UserGeneralDataProviderImpl(context).sharedPreferences.getBoolean("is_pharmacy_showed_dialog", false) }
        // A second view model over the same flags store, so its showedDialog can only be true if
        // it was read from storage rather than from the first instance.
        val again = PharmacyMainViewModel(useCase(4), UserFlagUseCase(dispatchers, flags, 3),
            SetPharmacyShowedDialogFlag(dispatchers, flags), AppointmentUseCase(dispatchers, null, 4), errors)
        awaitUntil { again.showedDialog.value != null }
        assertEquals(true, again.showedDialog.value)
    }

    @Test
    fun aPickupOrderIsStoredAsPickupAndAPrescriptionIsOrderedOnce() {
        // kind 1 builds the use case behind the pickup order; errors maps failures to the text in
        // errorMessage.
        val pickup = PharmacyPickupViewModel(useCase(1), analytics, errors)
        pickup.createDeliveredPharmacy(PharmacyPickupQuery("601", 501, "Central Clinic"))
        awaitUntil { pickup.isLoading.value == false }
        assertEquals(null, pickup.errorMessage.value)
        assertEquals("Your order has been placed.", pickup.deliveryResult.value)
        // runBlocking calls a separate use case on the test thread to read the new order back by
        // id, checking it was stored as pickup at the chosen facility.
        val order = runBlocking { useCase<dev.quatavel.heal.domain.pharmacy.model.Pharmacy>(5).execute("PH-1001") }
        assertEquals("PICKUP", order.orderType)
        assertEquals("Central Clinic", order.deliveryAddress)

        // The same prescription sent again must fail with the backend's message rather than create
        // a second order.
        pickup.createDeliveredPharmacy(PharmacyPickupQuery("601", 501, "Central Clinic"))
        awaitUntil { pickup.errorMessage.value != null }
        assertEquals("This prescription has already been ordered.", pickup.errorMessage.value)
    }

    /** AppViewModelFactoryModule case 72: one order's detail, and an order the patient doesn't have refused with the server's message. */
    @Test
    fun anOrdersDetailIsShownAndAnUnknownOrderIsRefused() {
        // The detail view model takes the mapper first and the use case second, unlike the other
        // two view models.
        val detail = dev.quatavel.heal.features.pharmacy.detail.PharmacyHistoryDetailViewModel(errors, useCase(5))
        detail.getPharmacyHistoryDetail("PH-701")
        awaitUntil { detail.loading.value == false }
        assertEquals("DELIVERY", detail.pharmacy.value!!.orderType)

        // An unknown id must set error; contains allows the mapped text to hold more than the
        // server's message.
        detail.getPharmacyHistoryDetail("PH-9999")
        awaitUntil { detail.error.value != null }
        assertTrue(detail.error.value!!.contains("Unknown order PH-9999"))
    }
}

/** AppViewModelFactoryModule.pharmacyRepository(), signed in as patient 1 on the given backend. */
internal fun signedInPharmacyRepository(backend: LocalBackend, context: android.content.Context): PharmacyRepositoryImpl {
    // Requests an OTP for patient 1's number, reads it back with lastOtp and verifies it, which
    // yields the token sent with every request.
    backend.requestOtp("9420000001", "login")
    val token = backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001"))
    // The proxy store answers getAuthToken and getPatientId; any other method throws
    // UnsupportedOperationException naming it, so an unexpected call fails the test.
    val store = Proxy.newProxyInstance(LocalBackend::class.java.classLoader, arrayOf(UserDataStoreProvider::class.java)) { _, m, _ ->
        when (m.name) {
            "getAuthToken" -> token
            "getPatientId" -> 1L
            else -> throw UnsupportedOperationException(m.name)
        }
    } as UserDataStoreProvider
    // AuthHeaderInterceptor reads the token from the proxy store; the broadcast manager is the
    // real one for this context.
    val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build()
    val service = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(PharmacyService::class.java)
    // Every cache method returns null.
    val cache = Proxy.newProxyInstance(LocalBackend::class.java.classLoader, arrayOf(PharmacyCacheDataSource::class.java)) { _, _, _ -> null } as PharmacyCacheDataSource
    return PharmacyRepositoryImpl(PharmacyNetworkDataSourceImpl(service, ApiConfig(24), Any(), store), cache,
        Any(), Any(), PharmacyMapper())
}
