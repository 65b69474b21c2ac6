/*
 * Exercises AppointmentRemoteApi over HTTP against a LocalBackend that each test instance starts
 * and stop shuts down afterwards. The flows covered are on-demand booking, refusal of a double
 * booking, adding and deleting attachments, and rescheduling. api() signs in through the backend's
 * OTP flow and builds a Retrofit client whose auth interceptor takes the token from a proxy store.
 * bookFirstOnDemandSlot books the first free slot in the form the payment step sends. Every
 * response is unwrapped, so an error status throws NetworkException with its HTTP code.
 */
package api

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.network.exception.NetworkException
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.UserDataStoreProvider
import request.asRequestFile
import request.toRequestField
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import util.unwrap
import java.io.File
import java.lang.reflect.Proxy

/** The appointment calls as the data source makes them, against the local backend, signed in as patient 1. */
@RunWith(RobolectricTestRunner::class)
class AppointmentRemoteApiTest {
    private val backend = LocalBackend().start(0)

    @After
    fun stop() = backend.stop()

    private fun api(): AppointmentRemoteApi {
        // Signs in the way the app does: an OTP is requested for the number, then the code the
        // backend last issued for it is verified to get a token.
        backend.requestOtp("9420000001", "login")
        val token = backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001"))
        // The store is a dynamic proxy that answers only getAuthToken. Any other call the
        // interceptor makes throws UnsupportedOperationException, so the tests fail if the
        // interceptor needs more than the token.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataStoreProvider::class.java)) { _, method, _ ->
            if (method.name == "getAuthToken") token else throw UnsupportedOperationException(method.name)
        } as UserDataStoreProvider
        // The interceptor also takes a LocalBroadcastManager, built here from Robolectric's
        // application context.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())))
            .build()
        return Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(AppointmentRemoteApi::class.java)
    }

    /** Books the first free on-demand slot the way the payment step sends it (display date and times). */
    private suspend fun AppointmentRemoteApi.bookFirstOnDemandSlot(): Long {
        // fromTimeToTime holds a range. Splitting on the dash gives two halves, so "A - B" yields
        // "A " and " B", which are trimmed into the from and to fields.
        val slots = getOnDemandTimeSlot().unwrap().data
        val times = slots.timeslots.first().fromTimeToTime.split("-")
        // slots.date is turned into display form by formatDate before sending. The doctor, package
        // and coupon stay null for an on-demand visit.
        return createOnDemandAppointment(
            patientId = 1.toRequestField(), doctorId = null, appointmentDate = slots.date.formatDate().toRequestField(),
            fromTime = times[0].trim().toRequestField(), toTime = times[1].trim().toRequestField(), type = "ONDEMAND".toRequestField(),
            norneVia = "Fever".toRequestField(), reasonForVisit = "High fever".toRequestField(), norneViaDetail = "".toRequestField(),
            emrSpecialityId = 11.toRequestField(), attachments = emptyList(), emrFacilityId = 501.toRequestField(),
            interval = 15.toRequestField(), packageSaleId = null, packageId = null, couponCode = null,
        ).unwrap().data.id
    }

    @Test
    fun anOnDemandBookingTakesItsSlotAndShowsInTheUpcomingList() = runBlocking {
        val api = api()
        // The slot's text is kept from before the booking so the test can check afterwards that it
        // left the free list.
        val slot = api.getOnDemandTimeSlot().unwrap().data.timeslots.first().fromTimeToTime

        val id = api.bookFirstOnDemandSlot()

        // Booking takes the slot: no free slot with the same range remains.
        assertFalse(api.getOnDemandTimeSlot().unwrap().data.timeslots.any { it.fromTimeToTime == slot })
        // The confirmed list holds the new booking as an unpaid ONDEMAND visit, and nothing has
        // reached the cancelled list.
        val upcoming = api.fetchAppointments(1, 10, "CONFIRMED", null, null, null, 1L).unwrap().data?.data.orEmpty()
        assertTrue(upcoming.any { it.id == id && it.type == "ONDEMAND" && it.payment?.status == "unpaid" })
        assertTrue(api.fetchAppointments(1, 10, "CANCELLED", null, null, null, 1L).unwrap().data?.data.orEmpty().isEmpty())
    }

    @Test
    fun aBookedSlotCannotBeBookedTwice() = runBlocking {
        val api = api()
        // The slots are read before the helper books, so the request below targets the very slot
        // the helper has just taken.
        val slots = api.getOnDemandTimeSlot().unwrap().data
        val times = slots.timeslots.first().fromTimeToTime.split("-")
        api.bookFirstOnDemandSlot()

        val refused = assertThrows(NetworkException::class.java) {
            runBlocking {
                // Same date and times as the booking, passed by position. unwrap turns the
                // server's refusal into the NetworkException caught above.
                api.createOnDemandAppointment(
                    1.toRequestField(), null, slots.date.formatDate().toRequestField(), times[0].trim().toRequestField(),
                    times[1].trim().toRequestField(), null, "Cough".toRequestField(), "".toRequestField(), "".toRequestField(),
                    11.toRequestField(), emptyList(), 501.toRequestField(), 15.toRequestField(), null, null, null,
                ).unwrap()
            }
        }
        // errorCode carries the HTTP status that unwrap passed on.
        assertEquals(400, refused.errorCode)
    }

    @Test
    fun attachmentsAreListedInTheDetailAndCanBeDeleted() = runBlocking {
        val api = api()
        // The file's content doesn't matter here, since the test compares only attachment ids.
        val file = File.createTempFile("scan", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // Appointment 1 is used directly, so it must already exist in the backend.
        // getAppointmentDetail(1) below relies on that too with !!.
        val added = api.addAttachments(1, listOf(MultipartBody.Part.createFormData("attachments[0]", "attachment", file.asRequestFile())))
            .unwrap().data.orEmpty()

        val detail = api.getAppointmentDetail(1).unwrap().data!!
        // The detail lists exactly the attachment just added, matched by id.
        assertEquals(listOf(added.single().id), detail.attachmentData?.map { it.id })
        // deleteAttachments takes the ids as strings.
        api.deleteAttachments(listOf(added.single().id.toString())).unwrap()
        assertTrue(api.getAppointmentDetail(1).unwrap().data!!.attachmentData.orEmpty().isEmpty())
    }

    @Test
    fun aRescheduleMovesTheAppointmentAndIsKeptInItsHistory() = runBlocking {
        val api = api()
        val id = api.bookFirstOnDemandSlot()
        val before = api.getAppointmentDetail(id).unwrap().data!!
        // The booked slot has left the free list, so the first free slot now differs from the one
        // booked.
        val next = api.getOnDemandTimeSlot().unwrap().data
        val times = next.timeslots.first().fromTimeToTime.split("-")

        api.updateOnDemandAppointment(
            id, "Fever".toRequestField(), "11".toRequestField(), next.date.formatDate().toRequestField(), 1.toRequestField(),
            times[0].trim().toRequestField(), times[1].trim().toRequestField(), "ONDEMAND".toRequestField(), "Later please".toRequestField(),
            emptyList(), null, 15, 501.toRequestField(), null, null, null,
        ).unwrap()

        val after = api.getAppointmentDetail(id).unwrap().data!!
        // Either the time or the date must differ, because the next free slot may fall on the same
        // day.
        assertTrue(after.fromTime != before.fromTime || after.appointmentDate != before.appointmentDate)
        assertEquals(true, after.hasRescheduled)
        // The history holds one entry, which keeps the time the appointment had before the
        // reschedule.
        val history = api.getRescheduledHistory(1, 1, id).unwrap().data?.data.orEmpty()
        assertEquals(before.fromTime, history.single()?.fromTime)
    }
}
