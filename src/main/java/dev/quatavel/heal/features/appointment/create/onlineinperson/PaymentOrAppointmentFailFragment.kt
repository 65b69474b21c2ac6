/*
 * Shows a failure screen for the appointment passed in as a navigation argument. It fills a
 * message line and a sentence built from the doctor's name, date and time, and its try-again
 * button leaves this screen.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.appointment.navigation.PaymentOrAppointmentFailFragmentArgs
import com.punhlaing.healapp.databinding.FragmentPaymentOrAppointmentFailBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment

@AndroidEntryPoint
class PaymentOrAppointmentFailFragment : BaseFragment<FragmentPaymentOrAppointmentFailBinding>() {
    /**
     * The navArgs delegate reads the arguments lazily on first access, so it is safe to use from
     * onViewCreated onward.
     */
    private val navArgs: PaymentOrAppointmentFailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appointment = navArgs.appointment
        // failMsg defaults to an empty string, so this view stays blank unless a caller set the
        // message.
        binding.tvMessage.text = appointment.failMsg
        val doctorName = appointment.doctor.name
        val appointmentDate = appointment.appointmentDate
        val time = appointment.time

        // The time field fills this sentence; fromTime and toTime are not used here.
        binding.tvBody.text =
            "Your appointment with $doctorName on $appointmentDate $time failed."
        binding.btnTryAgain.setOnClickListener {
            // This pops only this fragment, which returns the user to the screen that navigated
            // here so they can try again.
            findNavController().popBackStack()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentPaymentOrAppointmentFailBinding =
        FragmentPaymentOrAppointmentFailBinding.inflate(inflater)
}
