package localbackend

import com.squareup.moshi.Moshi
import coupon.api.CouponApi
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import packageapi.PackageApi
import app.payment3.PaymentApi
import dev.quatavel.heal.network.appointment.response.AppointmentCreatedResponse
import api.AppointmentRemoteApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import request.toRequestField

/** The app's Retrofit interfaces against the local backend, built as AppComponent builds them. */
class LocalBackendApiTest {
    private val patientId = 1L
    private lateinit var backend: LocalBackend
    private lateinit var token: String

    @Before
    fun start() {
        backend = LocalBackend().start(0)
        System.setProperty("heal.baseUrl", backend.baseUrl())
        val phone = "9420000001"
        backend.requestOtp(phone, "login")
        token = backend.verifyOtp(phone, "login", backend.lastOtp(phone))
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("heal.baseUrl")
    }

    /** A plain client adding the bearer token as the app's TokenInterceptor does, Moshi as the app's converter. */
    private fun client(bearer: String) = OkHttpClient.Builder()
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $bearer").build()) }
        .build()

    private inline fun <reified T> api(bearer: String = token): T = Retrofit.Builder()
        .baseUrl(System.getProperty("heal.baseUrl", "https://api.clinic.example/"))
        .client(client(bearer))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(T::class.java)

    /** Buys package 1 at facility 1 and opens its payment; returns the sale id and the invoice id. */
    private suspend fun buyPackageUnpaid(): Pair<Long, String> {
        val sale = api<PackageApi>().purchasePackage(patientId, 1, 0, "", 1).body()!!.data!!.id!!
        val url = api<PaymentApi>().createPackagePayment(sale, patientId, "kbzpay", "package", patientId, null).body()!!.data!!.paymentUrl!!
        return sale to url.substringAfterLast('/')
    }

    private suspend fun myPackageIds() =
        api<PackageApi>().getMyPackages(1, 15, patientId, 0).body()!!.data.dataList.map { it.id }

    @Test
    fun couponAppliesOnlyToThePackageItsRuleNames() = runBlocking {
        val coupons = api<CouponApi>()

        val accepted = coupons.applyCoupon(patientId, "package", "HEALTH10", 1, null, "", null)
        val refused = coupons.applyCoupon(patientId, "package", "HEALTH10", 2, null, "", null)

        assertEquals("5000", accepted.body()!!.data.couponBatch.discountAmount)
        assertEquals(400, refused.code())
    }

    @Test
    fun unpaidPaymentStaysUnpaid() = runBlocking {
        val (sale, _) = buyPackageUnpaid()

        val confirm = api<PaymentApi>().confirmPackagePayment(sale, "kbzpay", "package", patientId, "", patientId)

        assertEquals(402, confirm.code())
        assertFalse(sale in myPackageIds())
    }

    @Test
    fun packageIsListedOnceItsPaymentIsPaid() = runBlocking {
        val (sale, invoice) = buyPackageUnpaid()
        val paid = Request.Builder().url(backend.baseUrl() + "_local/payments/$invoice/paid").post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(paid).execute().close()

        val confirm = api<PaymentApi>().confirmPackagePayment(sale, "kbzpay", "package", patientId, "", patientId)

        assertEquals("kbzpay", confirm.body()!!.data!!.paymentType)
        assertTrue(sale in myPackageIds())
    }

    @Test
    fun anAppointmentCouponIsPricedOnTheFeeOfTheBookingsType() = runBlocking {
        // Patient 1's ONLINE5K made 25 % off a visit of any type.
        val batch = backend.table("coupon_batches").single { it["id"].toString() == "2" }
        batch.putAll(mapOf("benefit_type" to "percentage", "value_number" to "25"))
        @Suppress("UNCHECKED_CAST")
        (batch["couponcondition"] as MutableMap<String, Any?>)["appointment_type"] = null

        // The on-demand doctor on duty (Dr Min Min) charges 8,000 on demand (10,000 online).
        val quote = api<CouponApi>().applyCoupon(patientId, "appointment", "ONLINE5K", null, null, "ONDEMAND", null)

        assertEquals("2000", quote.body()!!.data.couponBatch.discountAmount)
    }

    @Test
    fun pharmacyOrdersAreOfTheTypeAskedAndAllWithoutOne() {
        for ((id, type) in listOf(801L to "DELIVERY", 802L to "PICKUP")) backend.table("pharmacy_orders").add(mutableMapOf("id" to id, "pharmacy_id" to 600L,
            "patient_id" to patientId, "order_id" to "PH-$id", "order_type" to type, "status" to "PENDING", "created_at" to "2030-01-01 09:00:00"))
        fun orders(type: String) = Regex("PH-80\\d").findAll(client(token).newCall(Request.Builder()
            .url(backend.baseUrl() + "api/pharmacy/orders?patient_id=$patientId&status=ALL$type").build()).execute().body!!.string()).map { it.value }.toSet()

        assertEquals(listOf(setOf("PH-801"), setOf("PH-801", "PH-802")), listOf(orders("&type=DELIVERY"), orders("")))
    }

    @Test
    fun paymentPackagesAreTheActivatedPurchasesAndServiceAsked() = runBlocking {
        for ((id, activated) in listOf(901L to 1L, 902L to 0L)) backend.table("package_sales").add(mutableMapOf("id" to id, "patient_id" to patientId,
            "package_id" to 1L, "status" to "paid", "has_activated" to activated, "expire_date" to "2099-12-31", "package_code" to "HC0$id"))
        suspend fun offered(service: Long?, sale: Long?) = api<AppointmentRemoteApi>().getPaymentPackages(11, 0, patientId, service, sale).body()!!.data!!
            .map { p -> p!!.value to p.services!!.map { it!!.id } }.filter { it.first != 900L } // (the seeded 900 has expired)

        // 902 is not activated; asked for 901's blood test, 901 offers it alone.
        assertEquals(listOf(listOf(901L to listOf(11L, 12L)), listOf(901L to listOf(12L))), listOf(offered(null, null), offered(12, 901)))
    }

    /** Patient 1's activated Basic Health Check 901 (General Medicine); its doctor visit, of one use, pays [percent] % under [terms] (none: all). */
    private fun holdBasicHealthCheck(terms: String? = null, percent: Int = 0) {
        backend.table("package_sales").add(mutableMapOf("id" to 901L, "patient_id" to patientId, "package_id" to 1L, "status" to "paid",
            "has_activated" to 1L, "expire_date" to "2099-12-31", "package_code" to "HC0901"))
        @Suppress("UNCHECKED_CAST")
        val visit = (backend.table("packages").single { it["id"].toString() == "1" }["services"] as List<MutableMap<String, Any?>>).first()
        if (terms != null) visit.putAll(mapOf("payment_type" to terms, "discount_amount" to percent, "discount_type" to "PERCENTAGE"))
    }

    /** Books the first free on-demand slot of EMR speciality [emr] paid by 901's doctor visit, as the on-demand step sends it. */
    private suspend fun bookVisitWith901(emr: Int): retrofit2.Response<AppointmentCreatedResponse> {
        val slots = api<AppointmentRemoteApi>().getOnDemandTimeSlot().body()!!.data
        val times = slots.timeslots.first().fromTimeToTime.split("-")
        return api<AppointmentRemoteApi>().createOnDemandAppointment(patientId.toRequestField(), null, slots.date.toRequestField(),
            times[0].trim().toRequestField(), times[1].trim().toRequestField(), "ONDEMAND".toRequestField(), "Fever".toRequestField(), "".toRequestField(),
            "".toRequestField(), emr.toRequestField(), emptyList(), 501.toRequestField(), 15.toRequestField(), 11.toRequestField(), 901.toRequestField(), null)
    }

    private suspend fun offered901(emr: Int) = api<AppointmentRemoteApi>().getPaymentPackages(emr, 0, patientId, null, null).body()!!.data!!
        .filter { it!!.value == 901L }.map { p -> p!!.services!!.map { it!!.id } }

    @Test
    fun aPackageOfOneSpecialityPaysNoVisitOfAnother() = runBlocking {
        holdBasicHealthCheck()

        // A paediatric visit (EMR 12): the General Medicine package is not offered, and a booking that names its doctor visit is refused.
        assertEquals(listOf<List<Long?>>(), offered901(12))
        assertEquals(400, bookVisitWith901(12).code())
    }

    @Test
    fun aUsedUpPackageServiceIsNotOfferedAndPaysNoOtherBooking() = runBlocking {
        holdBasicHealthCheck()
        assertEquals(200, bookVisitWith901(11).code())

        // Its one doctor visit is used: only the blood test is offered, and a second booking that names the visit is refused.
        assertEquals(listOf(listOf(12L)), offered901(11))
        assertEquals(400, bookVisitWith901(11).code())
    }

    @Test
    fun theReceiptOfABookingItsPackagePaysInPartNamesThePackageAndItsShare() = runBlocking {
        // The doctor visit pays 40 % of the 8,000 MMK on-demand fee; the rest is paid on the booking's payment page.
        holdBasicHealthCheck("CASH", 40)
        val id = bookVisitWith901(11).body()!!.data.id
        val url = api<PaymentApi>().createAppointmentPayment(patientId, "wave", id, null, null).body()!!.data!!.paymentUrl!!
        val paid = Request.Builder().url(backend.baseUrl() + "_local/payments/${url.substringAfterLast('/')}/paid").post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(paid).execute().close()

        val receipt = api<PaymentApi>().confirmAppointmentPayment("wave", id, "appointment").body()!!.data!!

        assertEquals(listOf<Any?>(8000.0, 4800, "3200", "PARTIAL-PAYMENT", "HC0901", "Basic Health Check", "CASH"), with(receipt) {
            listOf(originalAmount, amount, discount, paymentTerms, packageCode, packageName, receiveType) })
    }

    @Test
    fun unknownPackageIdIs404() = runBlocking {
        assertEquals(404, api<PackageApi>().getBelmeDexDetail(999, null).code())
    }

    @Test
    fun aLiveFamilyMembersDataIsTheHoldersToReadAndAStrangersOrARemovedMembersIsRefused() {
        // Patient 1's husband Ko Ko (patient 2) has appointment 2 and invoice 8101; patient 1 is not in patient 2's family.
        // Ko Ko's copies of patient 1's purchase 900 and order PH-701.
        backend.table("package_sales").run { add(single() + mapOf("id" to 901L, "patient_id" to 2L, "sender_id" to 2L)) }
        backend.table("pharmacy_orders").run { add(single() + mapOf("id" to 702L, "order_id" to "PH-702", "patient_id" to 2L)) }
        val husband = "9420000002".let { backend.requestOtp(it, "login"); backend.verifyOtp(it, "login", backend.lastOtp(it)) }
        fun codes(bearer: String, patient: Long, appointment: Long, invoice: Long, sale: Long, order: String) = listOf("api/notifications?patient_id=$patient",
            "api/appointments/$appointment/show", "api/medical_history/$invoice/billinghistory/view", "api/packages/2/show?purchase_package_id=$sale", "api/pharmacy/$order/detail")
            .map { client(bearer).newCall(Request.Builder().url(backend.baseUrl() + it).build()).execute().use { r -> r.code } }

        // A photo upload and a profile edit of the patient, as the app sends them (a member's edit brings its family row id).
        fun writes(bearer: String, patient: Long) = listOf("api/patients/$patient/photo" to MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("photo", "p.jpg", byteArrayOf(1).toRequestBody()).build(), "api/patients/profile/update" to FormBody.Builder()
            .add("patient_id", "$patient").add("family_id", "1").add("name", "Someone").build())
            .map { (path, body) -> client(bearer).newCall(Request.Builder().url(backend.baseUrl() + path).post(body).build()).execute().use { r -> r.code } }

        assertEquals(listOf(200, 200, 200, 200, 200), codes(token, 2, 2, 8101, 901, "PH-702"))
        assertEquals(listOf(403, 403, 404, 404, 404), codes(husband, 1, 1, 8001, 900, "PH-701"))
        assertEquals(listOf(403, 403), writes(husband, 1))
        backend.table("family_members").single()["status"] = "REMOVED"
        assertEquals(listOf(403, 403, 404, 404, 404), codes(token, 2, 2, 8101, 901, "PH-702"))
        assertEquals(listOf(403, 403), writes(token, 2))
    }

    @Test
    fun badTokenIs401() = runBlocking {
        assertEquals(401, api<PackageApi>("not-a-token").getMyPackages(1, 15, patientId, 0).code())
    }
}
