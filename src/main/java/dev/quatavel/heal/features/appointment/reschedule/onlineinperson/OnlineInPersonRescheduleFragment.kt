/*
 * Moves an online or in-person appointment to a new date and time. Picking a date calls
 * selectDate, which clears the chosen slot and asks the view model for that date's slots. The view
 * model's timeslots flow keeps a local slot cache that the slot dialog lists. submit then checks
 * the date and slot and writes the new date, times, note, attachments, interval and EMR facility
 * into the navigation argument's UI data before handing it to updateAppointment with success and
 * failure callbacks. Files come from a FilePicker, and the camera needs a permission grant first;
 * the Continue button is enabled only while the confirmation box is checked.
 */
package dev.quatavel.heal.features.appointment.reschedule.onlineinperson

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import app.launcher.IntentLauncher
import app.locator.TypedPath
import dev.quatavel.heal.helper.createImageFile
import filepicker.FilePicker
import filepicker.PickerListener
import java.io.File
import permission.CvpPermissionHelper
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
import com.punhlaing.healapp.R
import reschedule.ActionToRescheduledAppointmentFragment
import reschedule.RescheduleClickListener
import reschedule.OnlineInPersonRescheduleFragmentArgs
import java.util.Calendar
import java.util.Locale

/**
 * Reschedules an online or in-person appointment from its detail: a new date, one of that date's
 * free slots, an optional note; on success it opens the rescheduled-appointment screen.
 */
@AndroidEntryPoint
class OnlineInPersonRescheduleFragment : Hilt_OnlineInPersonRescheduleFragment<FragmentOnlineInPersonRescheduleBinding>() {

    /**
     * Static entry point for a checked-change listener held outside the fragment; it needs the
     * fragment passed in to reach its view model.
     */
    companion object {
        /** The "don't show again" box of the reschedule dialog (OnDemandCheckedListener kind 9). */
        @JvmStatic
        fun handleCheckedChange(fragment: OnlineInPersonRescheduleFragment, button: CompoundButton, checked: Boolean) {
            button.isChecked = checked
            // The box state is stored in the view model, so the choice outlives this listener.
            fragment.viewModel.setShowedDialog(checked)
        }
    }

    /**
     * Scoped to this fragment, so the slots and loading state last as long as the fragment does.
     */
    val viewModel: OnlineInPersonRescheduleViewModel by viewModels()
    /**
     * Holds the appointment being moved; submit edits this same object before sending it.
     */
    private val navArgs: OnlineInPersonRescheduleFragmentArgs by navArgs()

    /**
     * A yyyy-MM-dd string from the picker; an empty value means no date has been chosen, and
     * submit stops there.
     */
    var selectedDate = ""
    /**
     * The latest slots for the selected date; a null emission becomes an empty list.
     */
    private var slots: List<Timeslot2> = emptyList()
    /**
     * The slot chosen in the dialog; it is reset each time the date changes.
     */
    private var slotInfo: Timeslot2? = null
    private val attachmentPaths = ArrayList<String>()
    private val cameraLauncher = IntentLauncher(this)
    private val permissionHelper = CvpPermissionHelper(this)
    /**
     * Set in onViewCreated, so openGallery and the camera result must not run before the view
     * exists.
     */
    private lateinit var picker: FilePicker

    override fun createBinding(inflater: LayoutInflater) = FragmentOnlineInPersonRescheduleBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = navArgs.appointmentUiData
        // Picked files are kept as paths; at most five are sent with the moved appointment.
        picker = FilePicker(requireContext(), object : PickerListener.SinglePickListener {
            // A file is stored only while fewer than five are held; a sixth is refused with a
            // toast, and nothing is added.
            override fun onFilePicked(pathOz: TypedPath) {
                if (attachmentPaths.size >= 5) showErrorMessage("Only up to five attachments are allowed.")
                else attachmentPaths.add(File(pathOz.path).absolutePath)
            }
        })
        with(binding) {
            tvAppointmentType.text = data.appointmentType
            tvPatientName.text = data.patientName
            // The old reason is filled in, so submitting without editing it keeps it.
            etNote.setText(data.reasonForVisit)
            ivBackArrow.setOnClickListener { findNavController().navigateUp() }
            tvAppointmentDate.setOnClickListener { pickDate() }
            tvTimeSlot.setOnClickListener { showTimeSlotDialog() }
            btnContinue.setOnClickListener { submit() }
            root.findViewById<View>(R.id.tv_attachment).setOnClickListener(RescheduleClickListener(this@OnlineInPersonRescheduleFragment, 1))
            (checkboxLayout.checkBox as CheckBox).setOnCheckedChangeListener { _, checked -> btnContinue.isEnabled = checked }
        }
        // Null values are ignored, so the progress bar keeps its last state.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading != null) binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // Null or empty messages are skipped, so clearing the error shows no blank toast.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) showErrorMessage(message)
        }
        // Collected in the view's lifecycle scope, so the slot cache stops updating when the view
        // is destroyed and starts again with a new view.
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
        // The type is upper-cased, so a lower-case "online" still matches; online slots are
        // requested without a facility, and other types with the appointment's facility.
        val type = data.appointmentType.uppercase()
        val facilityId = if (type == "ONLINE") null else data.facilityId
        // The flag is set before the request, so the progress bar shows at once.
        viewModel.isLoading.value = true
        viewModel.getOnlineInPersonTimeSlotBySelectedDate(OnlineInPersonTimeSlotRequest(type, data.doctorId, facilityId, date))
    }

    private fun pickDate() {
        val now = Calendar.getInstance()
        // DatePickerDialog gives a zero-based month, hence the +1: month index 2 and day 5 format
        // as yyyy-03-05. Locale.US keeps the digits ASCII, and the dialog opens on today.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            selectDate("%04d-%02d-%02d".format(Locale.US, year, month + 1, day))
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun showTimeSlotDialog() {
        // This branch is reached both when no date has been picked yet and when the picked date
        // has no free slots.
        if (slots.isEmpty()) {
            showErrorMessage("No available timeslot!")
            return
        }
        // The dialog gets a copy of the cache; the choice is cast back to Timeslot2, and anything
        // else leaves slotInfo null and the label empty.
        ListDialogs.showSearchListDialogWithoutCancel(childFragmentManager, DialogConfigs(ArrayList(slots))) { _, it ->
            slotInfo = it as? Timeslot2
            binding.tvTimeSlot.text = slotInfo?.time ?: ""
        }
    }

    /** The attachment sheet's photo option: the camera writes into a new file of the app's own. */
    fun takePhoto() {
        // The camera opens only once the permission is granted; a denial does nothing.
        permissionHelper.requestPermissions(arrayOf(Manifest.permission.CAMERA)) { granted ->
            if (granted) {
                // The authority must match a FileProvider declared as packageName plus
                // ".fileprovider", otherwise getUriForFile throws.
                val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", createImageFile(requireContext()))
                // EXTRA_OUTPUT makes the camera write the full image into the new file; on
                // RESULT_OK that URI is passed to the picker, and a cancelled capture adds
                // nothing.
                cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)) { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK) picker.handleUri(uri)
                }
            }
        }
    }

    /** The attachment sheet's gallery option. */
    fun openGallery() = picker.pickImage()

    /** Checks date then slot (the first missing one is told), then sends the moved appointment. */
    fun submit() {
        // Read into a local once, so the smart cast to non-null holds inside the else branch.
        val slot = slotInfo
        when {
            selectedDate.isEmpty() -> showErrorMessage("Choose Date!")
            slot == null -> showErrorMessage("Choose timeslot!")
            else -> {
                // The slot text is split on "-": "09:00 - 09:30" gives a from time of 09:00 and a
                // to time of 09:30 after trimming, and text with no dash uses the same value for
                // both ends.
                val times = slot.time.split("-")
                // apply changes the navigation argument object itself, so a retry after a failure
                // starts from the values already written.
                val data = navArgs.appointmentUiData.apply {
                    appointmentDate = selectedDate
                    appointmentFromTime = times[0].trim()
                    appointmentToTime = times.getOrElse(1) { times[0] }.trim()
                    reasonForVisit = binding.etNote.text.toString()
                    // The attachments are replaced only when files were picked; otherwise the
                    // appointment's existing ones are sent unchanged.
                    if (attachmentPaths.isNotEmpty()) attachments = ArrayList(attachmentPaths)
                    // The interval and EMR facility come from the chosen slot, not from the old
                    // appointment.
                    interval = slot.interval
                    emrFacilityId = slot.emrFacilityId
                }
                // On success it navigates with the id the result returns; on failure the message
                // is toasted and everything entered stays on screen.
                viewModel.updateAppointment(data, { result ->
                    findNavController().navigate(ActionToRescheduledAppointmentFragment(result.appointmentId))
                }, { message -> showErrorMessage(message) })
            }
        }
    }
}
