package dev.quatavel.heal.network.medicalrecord

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.network.medicalrecord.datasource_impl.MedicalRecordNetworkDataSourceImpl
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import medicalrecordapi.MedicalRecordService
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.UserDataStoreProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MedicalRecordNetworkDataSourceTest {
    private val backend = LocalBackend().start(0)

    @After
    fun stop() = backend.stop()

    /** The record service as the Hilt graph creates it, signed in as the patient with this phone. */
    private fun signedIn(phone: String): MedicalRecordNetworkDataSourceImpl {
        backend.requestOtp(phone, "login")
        val token = backend.verifyOtp(phone, "login", backend.lastOtp(phone))
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataStoreProvider::class.java)) { _, m, _ ->
            if (m.name == "getAuthToken") token else throw UnsupportedOperationException(m.name)
        } as UserDataStoreProvider
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())))
            .build()
        val service = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
            .create(MedicalRecordService::class.java)
        return MedicalRecordNetworkDataSourceImpl(service)
    }

    @Test
    fun visitsAreThePatientsOwnAndADateRangeFindsOnlyTheVisitsInIt() = runBlocking {
        val records = signedIn("9420000001")
        assertEquals(listOf(9002L, 9001L), records.getMedicalRecord(1, "", "", "").map { it.encounterId })
        assertEquals(listOf(9001L), records.getMedicalRecord(1, "2025-01-01", "2025-03-31", null).map { it.encounterId })
        val refused = assertThrows(NetworkException::class.java) { runBlocking { records.getMedicalRecord(2, "", "", "") } }
        assertEquals(403, refused.errorCode)
    }

    @Test
    fun aVisitsDetailFillsItsSectionsAndAnotherPatientsVisitIsRefused() = runBlocking {
        val detail = signedIn("9420000001").getMedicalRecordDetail("501", "9001", null).mDataEntity
        assertEquals("Sore throat", detail.patientChiefComplaint.single().problemDescription)
        assertEquals("Pharyngitis", detail.patientProvisionalDiagnosis.single().provisionalDiagnosis)
        assertEquals("CBC", detail.patientOrder.single().serviceCode)
        assertEquals("Paracetamol 500mg", detail.patientPrescription.single().itemName)
        val refused = assertThrows(NetworkException::class.java) {
            runBlocking { signedIn("9420000002").getMedicalRecordDetail("501", "9001", null) }
        }
        assertEquals(404, refused.errorCode)
    }

    @Test
    fun anInvestigationIsListedDetailedAndDownloadedAsAPdf() = runBlocking {
        val records = signedIn("9420000001")
        val lab = records.getInvestigation(1, "501", "3001", "9001").single()
        val detail = records.getInvestigationDetail("501", "3001", lab.diagSampleId.toString(), lab.serviceId.toString(), lab.oPIP, lab.departmentId)
        assertEquals(listOf("Haemoglobin", "WBC"), detail.details.testName)
        val pdf = records.downloadInvestigation("501", "3001", lab.diagSampleId.toString(), lab.serviceId.toString(), lab.oPIP, lab.departmentId, "")
        assertTrue(String(pdf, Charsets.ISO_8859_1).startsWith("%PDF-"))
    }

    @Test
    fun aBillIsListedWithItsHistoryAndDownloads() = runBlocking {
        val records = signedIn("9420000001")
        val bill = records.getBillingList(1, "3001", "9001").single()
        assertEquals(22500.0, bill.netAmount!!, 0.0)
        val history = records.getBillingHistory(1, bill.invoiceId.toString()).data
        assertEquals("INV-8001", history.billNumber)
        assertEquals(0.0, history.balanceAmount, 0.0)
        assertTrue(records.downloadReport(bill.invoiceId.toString()).contains("INV-8001"))
        assertTrue(String(records.downloadBill(bill.invoiceId.toString(), ""), Charsets.ISO_8859_1).startsWith("%PDF-"))
    }
}
