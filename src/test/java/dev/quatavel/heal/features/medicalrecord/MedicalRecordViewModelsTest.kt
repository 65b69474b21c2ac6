/*
 * Builds the records view models by hand around a real repository, Retrofit service and OkHttp
 * client that all point at a local backend. It then checks what each view model publishes.
 * repository signs a patient in through the backend's OTP flow and passes the token to the auth
 * interceptor through a proxy store, and useCase wraps that repository with a variant number. Each
 * test starts a load, waits with awaitUntil while pumping the main looper, and then reads the
 * LiveData values. The work runs on Dispatchers.IO, and idling the main looper delivers any
 * results posted back to the main thread.
 */
package dev.quatavel.heal.features.medicalrecord

import analytics.AnalyticsEvents
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.error2.ErrorMessageMapper
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import config.ApiConfig
import dev.quatavel.heal.data.medicalrecord.repository_impl.MedicalRecordRepositoryImpl
import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailQuery
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel
import dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingDetailViewModel
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationDetailViewModel
import dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainViewModel
import dev.quatavel.heal.network.medicalrecord.datasource_impl.MedicalRecordNetworkDataSourceImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
import localbackend.LocalBackend
import medicalrecordapi.MedicalRecordService
import medicalrecordusecase.MedicalRecordUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import provider.UserDataStoreProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import shape.DataMapper
import java.lang.reflect.Proxy

/** The records screens' view models, built as the Hilt graph builds them, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class MedicalRecordViewModelsTest {
    /**
     * Each test instance gets a fresh backend, which is stopped after the test.
     */
    private val backend = LocalBackend().start(0)
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Every use case runs its work on the IO dispatcher, off the test thread.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.IO
    }
    private val errors = ErrorMessageMapper(context)
    /**
     * A Java proxy that answers every call with null. That suits methods returning Unit or
     * objects, but a method with a primitive return type would throw a NullPointerException.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsEvents::class.java)) { _, _, _ -> null } as AnalyticsEvents

    @After
    fun stop() = backend.stop()

    /** AppViewModelFactoryModule.medicalRecordRepository(), signed in as the patient with this phone. */
    private fun repository(phone: String): MedicalRecordRepositoryImpl {
        // Requests a login OTP and verifies it with the code the backend last issued, so the token
        // belongs to this patient.
        backend.requestOtp(phone, "login")
        val token = backend.verifyOtp(phone, "login", backend.lastOtp(phone))
        // The store proxy answers only getAuthToken. Any other call throws an
        // UnsupportedOperationException naming the method, so an unexpected use fails loudly.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataStoreProvider::class.java)) { _, m, _ ->
            if (m.name == "getAuthToken") token else throw UnsupportedOperationException(m.name)
        } as UserDataStoreProvider
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build()
        // Retrofit uses the backend's base URL, the authenticated client and a plain Moshi
        // converter with no extra adapters.
        val service = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(MedicalRecordService::class.java)
        return MedicalRecordRepositoryImpl(MedicalRecordNetworkDataSourceImpl(service), DataMapper(17), Any(),
            DataMapper(16), Any(), ApiConfig(14), AdsMapper(18))
    }

    /**
     * Wraps the repository with the variant number as each test passes it; one repository, and so
     * one token, can back several use cases.
     */
    private fun <T> useCase(repository: MedicalRecordRepositoryImpl, variant: Int) = MedicalRecordUseCase<T>(dispatchers, repository, variant)

    /**
     * Polls for up to 10 seconds and idles the main looper each round so posted results are
     * delivered. It asserts at the end, so a timeout fails with "timed out" and not with a later
     * null.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun recordsHomeListsTheActivePatientsVisitsOnly() {
        val main = MedicalRecordMainViewModel(useCase(repository("9420000002"), 7), analytics, errors)
        main.getMedicalRecord(2, false)
        awaitUntil { main.isLoading.value == false }
        // Only encounter 9101 comes back for this patient.
        assertEquals(listOf(9101L), main.medicalRecords.value!!.map { it.encounterId })

        // The second request sets the secondary loading flag, so the wait watches that flag; the
        // request ends in the backend's refusal message.
        main.getMedicalRecord(1, true)
        awaitUntil { main.isSecondaryLoading.value == false }
        assertEquals("This action is unauthorized.", main.errorMessage.value)
    }

    @Test
    fun aVisitsDetailFillsItsSubTabsAndAnotherPatientsVisitIsRefused() {
        val detail = MedicalRecordDetailViewModel(useCase(repository("9420000001"), 8), analytics, errors)
        detail.getMedicalRecordDetail("501", "9001", null)
        awaitUntil { detail.loading.value == false }
        val record = detail.detailResult.value!!
        // Each sub-list of the visit holds exactly one entry; single() fails on zero entries or
        // several.
        assertEquals("Sore throat", record.patientChiefComplaint.single().problemDescription)
        assertEquals("Pharyngitis", record.patientProvisionalDiagnosis.single().provisionalDiagnosis)
        assertEquals("Full blood count", record.patientOrder.single().serviceName)
        assertEquals("Paracetamol", record.patientPrescription.single().genericName)

        // The same visit, requested with a different patient's token.
        val other = MedicalRecordDetailViewModel(useCase(repository("9420000002"), 8), analytics, errors)
        other.getMedicalRecordDetail("501", "9001", null)
        awaitUntil { other.loading.value == false }
        // A refused detail publishes no result, only the error message.
        assertNull(other.detailResult.value)
        assertEquals("Unknown encounter 9001", other.errorMessage.value)
    }

    @Test
    fun anInvestigationsResultsShowAndItsReportDownloads() {
        val repository = repository("9420000001")
        // The detail and the download use separate use cases built on one repository.
        val investigation = InvestigationDetailViewModel(useCase(repository, 6), errors, useCase(repository, 1))
        val query = InvestigationDetailQuery("501", "3001", "4001", "101", "O", 7)
        investigation.getInvestigationDetail(query)
        awaitUntil { investigation.isLoading.value == false }
        assertEquals(listOf("13.2", "11.5"), investigation.investigationDetail.value!!.resultList)

        investigation.downloadInvestigationForComment(query)
        // The state is a Resource; the wait holds until it is the Success case.
        awaitUntil { investigation.commentDownloadState.value is app.result2.Resource.Success }
        val pdf = (investigation.commentDownloadState.value as app.result2.Resource.Success).value
        // Decoded byte for byte, the download must begin with the PDF magic header.
        assertTrue(String(pdf, Charsets.ISO_8859_1).startsWith("%PDF-"))
    }

    @Test
    fun aBillsHistoryViewAndDocumentLoad() {
        val repository = repository("9420000001")
        val bill = BillingDetailViewModel(useCase(repository, 3), useCase(repository, 4), useCase(repository, 0), errors)
        bill.getBilling(1, "8002")
        // The underscored LiveData fields are read directly; each wait ends once its value is
        // non-null.
        awaitUntil { bill._billingData.value != null }
        // A delta of 0.0 demands an exact match.
        assertEquals(5000.0, bill._billingData.value!!.data.balanceAmount, 0.0)
        bill.getBillingHistoryWebView("8002")
        awaitUntil { bill._billingHistoryHtml.value != null }
        // The history HTML must contain the bill's number.
        assertTrue(bill._billingHistoryHtml.value!!.contains("INV-8002"))
        bill.downloadBillingDocument("8002", "INV-8002")
        awaitUntil { bill._billingDocumentBytes.value != null }
        assertTrue(String(bill._billingDocumentBytes.value!!, Charsets.ISO_8859_1).startsWith("%PDF-"))
    }
}
