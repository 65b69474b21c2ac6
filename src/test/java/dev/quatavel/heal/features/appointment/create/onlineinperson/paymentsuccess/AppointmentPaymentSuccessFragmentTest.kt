/*
 * Builds the navigation action that the payment step would fire, gives its argument bundle to an
 * AppointmentPaymentSuccessFragment, and attaches the fragment to the Host activity from
 * AppointmentSuccessFragmentTest, which supplies the fragment component the screen needs. It then
 * checks the in-person layout through the fragment's binding. The arguments must be set before the
 * fragment is added, and the host activity must be set up before the synchronous commit.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentsuccess

import dev.quatavel.heal.features.appointment.success.AppointmentSuccessFragmentTest
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import appointment.payment.PaymentToSuccessNavAction
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.create.onlineinperson.FacilityUIData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessUiData
import dev.quatavel.heal.features.login.LoginFragmentTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The booking's last step: the payment step's action hands the paid in-person booking to its success screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoginFragmentTest.App::class)
class AppointmentPaymentSuccessFragmentTest {
    /**
     * Expected texts are resolved from the same string resources the screen uses, so a wording
     * change in the resources does not break the test.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aPaidInPersonBookingShowsItsDoctorFacilityAndInvoice() {
        // The payment step's handlers hand the invoice over as transactionId and the transaction as invoiceId.
        val action = PaymentToSuccessNavAction(
            AppointmentSuccessPaymentUiData(invoiceId = "TX-9", transactionId = "INV-9", "10 Jan, 2030", "10:00 AM", "15000", "", 15000.0, "2c2p", "", "0",
                "NORMAL-PAYMENT", "", "15000", null, null, null, null),
            AppointmentSuccessUiData(2, 9, "INPERSON", "11", "Dr Aye", "", "en", doctorExperience = "5 years",
                specialityName = "General", appointmentDate = "10 Jan, 2030", appointmentFromTime = "11:00 AM", appointmentToTime = "11:30 AM",
                reasonForVisit = "Check-up", attachments = null),
            FacilityUIData("Heal Clinic", "Yangon"),
        )
        // The bundle comes from the action itself, so the keys checked are the ones the navigation
        // action writes, not hand-picked ones.
        val screen = AppointmentPaymentSuccessFragment().apply { arguments = action.arguments }
        // setup() drives the activity to resumed, so the fragment added next gets its view created
        // at once.
        val activity = Robolectric.buildActivity(AppointmentSuccessFragmentTest.Host::class.java).setup().get()

        // commitNow runs the transaction synchronously; with a plain commit the binding could
        // still be unset when the assertions run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // The binding is nullable here; !! makes a missing view fail the test immediately.
        with(screen.binding!!) {
            assertEquals(context.getString(R.string.lbl_payment_inperson_appointment), tvTitle.text.toString())
            // The facility's name becomes the subtitle and stays visible, unlike the online case
            // where it is hidden.
            assertEquals("Heal Clinic", tvSubTitle.text.toString())
            assertEquals(View.VISIBLE, tvSubTitle.visibility)
            // The time line uses the booking's from and to times, not the payment's time.
            assertEquals(context.getString(R.string.lbl_appointment_time_template, "11:00 AM", "11:30 AM"), tvTime.text.toString())
            // Because of that swap, this view must show the value passed as transactionId, and the
            // next view the one passed as invoiceId.
            assertEquals("INV-9", paymentDetail.tvInvoiceNumber.text.toString())
            assertEquals("TX-9", paymentDetail.tvTransactionId.text.toString())
            assertEquals("2c2p", tvPay.text.toString())
        }
    }
}
