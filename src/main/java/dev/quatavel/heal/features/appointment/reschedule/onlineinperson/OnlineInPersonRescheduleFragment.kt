package dev.quatavel.heal.features.appointment.reschedule.onlineinperson

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.appointment.model.Timeslot2
import app.listdialog.DialogConfigs
import app.utils.showToast
import appointment.OnlineInPersonTimeSlotRequest
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOnlineInPersonRescheduleBinding
import dev.quatavel.heal.helper.formatTime
import dev.quatavel.heal.listdialog.ListDialogs
import kotlinx.coroutines.launch
import reschedule.ActionToRescheduledAppointmentFragment
import reschedule.OnlineInPersonRescheduleFragmentArgs
import java.util.Calendar

/**
 * Reschedules an online or in-person appointment from its detail: a new date, one of that date's
 * free slots, an optional note; on success it opens the rescheduled-appointment screen.
 */
@AndroidEntryPoint
class OnlineInPersonRescheduleFragment : Hilt_OnlineInPersonRescheduleFragment<FragmentOnlineInPersonRescheduleBinding>() {

    companion object {
        /** The index the shared observers of this screen start from. */
        const val DEFAULT_INDEX = 0

        /** The "don't show again" box of the reschedule dialog (OnDemandCheckedListener kind 9). */
        @JvmStatic
        fun handleCheckedChange(fragment: OnlineInPersonRescheduleFragment, button: CompoundButton, checked: Boolean) {
            button.isChecked = checked
            fragment.viewModel.setShowedDialog(checked)
        }
    }

    val viewModel: OnlineInPersonRescheduleViewModel by viewModels()
    private val navArgs: OnlineInPersonRescheduleFragmentArgs by navArgs()

    var selectedDate = ""
    private var slots: List<Timeslot2> = emptyList()
    private var slotInfo: Timeslot2? = null

    override fun createBinding(inflater: LayoutInflater) = FragmentOnlineInPersonRescheduleBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = navArgs.appointmentUiData
        with(binding) {
            tvAppointmentType.text = data.appointmentType
            tvPatientName.text = data.patientName
            etNote.setText(data.reasonForVisit)
            ivBackArrow.setOnClickListener { findNavController().navigateUp() }
            tvAppointmentDate.setOnClickListener { pickDate() }
            tvTimeSlot.setOnClickListener { showTimeSlotDialog() }
            btnContinue.setOnClickListener { submit() }
            (checkboxLayout.checkBox as CheckBox).setOnCheckedChangeListener { _, checked -> btnContinue.isEnabled = checked }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading != null) binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) showErrorMessage(message)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.timeslots.collect { slots = it.orEmpty() }
        }
    }

    fun showErrorMessage(message: String) = showToast(context = requireContext(), message = message)

    /** Loads the free slots of the date picked; the old slot is cleared so it can't be sent. */
    fun selectDate(date: String) {
        val data = navArgs.appointmentUiData
        selectedDate = date
        slotInfo = null
        binding.tvAppointmentDate.text = date
        binding.tvTimeSlot.text = ""
        val type = data.appointmentType.uppercase()
        val facilityId = if (type == "ONLINE") null else data.facilityId
        viewModel.isLoading.value = true
        viewModel.getOnlineInPersonTimeSlotBySelectedDate(OnlineInPersonTimeSlotRequest(type, data.doctorId, facilityId, date))
    }

    private fun pickDate() {
        val now = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            selectDate("%04d-%02d-%02d".format(year, month + 1, day))
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun showTimeSlotDialog() {
        if (slots.isEmpty()) {
            showErrorMessage("No available timeslot!")
            return
        }
        ListDialogs.showSearchListDialogWithoutCancel(childFragmentManager, DialogConfigs(ArrayList(slots))) { _, it ->
            slotInfo = it as? Timeslot2
            binding.tvTimeSlot.text = slotInfo?.time ?: ""
        }
    }

    /** Checks date then slot (the first missing one is told), then sends the moved appointment. */
    fun submit() {
        val slot = slotInfo
        when {
            selectedDate.isEmpty() -> showErrorMessage("Choose Date!")
            slot == null -> showErrorMessage("Choose timeslot!")
            else -> {
                val times = slot.time.split("-")
                val data = navArgs.appointmentUiData.apply {
                    appointmentDate = selectedDate
                    appointmentFromTime = times[0].trim()
                    appointmentToTime = times.getOrElse(1) { times[0] }.trim()
                    reasonForVisit = binding.etNote.text.toString()
                    interval = slot.interval
                    emrFacilityId = slot.emrFacilityId
                }
                viewModel.updateAppointment(data, { result ->
                    findNavController().navigate(ActionToRescheduledAppointmentFragment(result.appointmentId))
                }, { message -> showErrorMessage(message) })
            }
        }
    }
}
