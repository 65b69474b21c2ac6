/*
 * Puts an AppointmentSuccessFragment's three arguments in a bundle, attaches the fragment to Host
 * and checks the online layout through its binding. Host implements GeneratedComponentManager, so
 * asking it for its generated component yields a builder. That builder ignores the fragment it is
 * given and builds a Screen. Screen is a FragmentComponent that also implements both
 * AppointmentSuccessListener interfaces with empty callbacks. The payment-success test reuses Host
 * for the same purpose.
 */
package dev.quatavel.heal.features.appointment.success

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.punhlaing.healapp.R
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dev.quatavel.heal.features.login.LoginFragmentTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.AppointmentSuccessListener

/** The booking's last step: its success screen shows what was booked and how it was paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoginFragmentTest.App::class)
class AppointmentSuccessFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aPaidOnlineBookingShowsItsDoctorTimeAndPaymentMethod() {
        val screen = AppointmentSuccessFragment().apply {
            // The three keys must match the ones the fragment reads. AppointmentType.ONLINE
            // selects the online title and the hidden subtitle checked below.
            arguments = bundleOf(
                "params" to AppointmentSuccessNavParams(AppointmentType.ONLINE),
                "generalData" to AppointmentSuccessUiData(1, 7, "ONLINE", "11", "Dr Min Min", "", "en,mm", doctorExperience = "10 years",
                    specialityName = "General", appointmentDate = "10 Jan, 2030", appointmentFromTime = "11:00 AM", appointmentToTime = "11:30 AM",
                    reasonForVisit = "Check-up", attachments = null),
                "paymentData" to AppointmentSuccessPaymentUiData("INV-7", "TX-7", "10 Jan, 2030", "10:00 AM", "10000", "", 10000.0, "wave", "", "0",
                    "NORMAL-PAYMENT", "", "10000", null, null, null, null),
            )
        }
        // Host is used rather than a plain FragmentActivity, so the fragment's component lookup
        // finds a builder.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()

        // A synchronous commit ensures the view and binding exist before the checks.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        with(screen.binding) {
            assertEquals(context.getString(R.string.lbl_payment_online_appointment), tvTitle.text.toString())
            // An online booking carries no facility, so the subtitle line is GONE rather than
            // empty.
            assertEquals(View.GONE, tvSubTitle.visibility)
            assertEquals("Dr Min Min", layoutDoctorProfile.name.text.toString())
            assertEquals(context.getString(R.string.lbl_appointment_time_template, "11:00 AM", "11:30 AM"), tvTime.text.toString())
            // The payment group is shown, and its text is the method string from the payment data,
            // shown unchanged.
            assertEquals(View.VISIBLE, groupPaymentMethod.visibility)
            assertEquals("wave", tvPay.text.toString())
        }
    }

    /** A Hilt-style activity whose fragment component is the success screens' injector. */
    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so every view inflated in this activity,
            // including the fragment's Material widgets, gets a MaterialComponents theme.
            setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * The returned object is both the entry point that exposes a fragment component builder
         * and a GeneratedComponent, which this manager's return must satisfy.
         */
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                // The fragment argument is ignored and the builder returns itself, so every
                // fragment gets an identical component.
                override fun fragment(fragment: Fragment) = this
                // Each build call creates a fresh Screen.
                override fun build(): FragmentComponent = Screen()
            }
        }
    }

    /** Answers both success screens' injectors (the on-demand one and the paid online/in-person one). */
    class Screen : FragmentComponent, GeneratedComponent, AppointmentSuccessListener,
        appointment.success.AppointmentSuccessListener {
        /**
         * Both callbacks are empty; the tests only check what is displayed, not which listener is
         * called.
         */
        override fun onSuccessDone() {}
        override fun onContinue() {}
    }
}
