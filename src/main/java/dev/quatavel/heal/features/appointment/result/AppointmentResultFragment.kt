package dev.quatavel.heal.features.appointment.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostViewModel

/**
 * The outcome of an online or in-person booking (appointmentResultFragment): the title, message and
 * icon that the payment step left in NavHostViewModel before navigating here; Done leads home.
 */
class AppointmentResultFragment : Fragment() {

    private val navHostViewModel: NavHostViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_appointment_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navHostViewModel.appointmentResult?.let { result ->
            view.findViewById<ImageView>(R.id.iv_result_icon).setImageResource(result.icon)
            view.findViewById<TextView>(R.id.tv_result_title).text = result.title
            view.findViewById<TextView>(R.id.tv_result_message).text = result.message
        }
        view.findViewById<Button>(R.id.btn_result_done).setOnClickListener { navigateToHome() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) { navigateToHome() }
    }

    /** Opens the home graph, popping up to the home screen (inclusive), as the booking success screens do. */
    private fun navigateToHome() {
        NavHostFragment.findNavController(this).navigate(
            R.id.home_nav_graph,
            null,
            NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build(),
        )
    }
}
