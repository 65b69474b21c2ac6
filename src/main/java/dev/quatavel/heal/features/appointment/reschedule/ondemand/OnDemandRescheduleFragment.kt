/*
 * Reschedules an on-demand appointment. The screen is filled from the navigation argument's
 * appointment data. The user picks a new time slot from those the view model loads, edits the
 * reason, attaches camera photos and ticks the terms box, which enables Continue. Continue writes
 * the chosen values back into that same appointment data object and passes it to the view model's
 * updateAppointment, which navigates up on success. Photos go through a camera permission request,
 * a camera intent that writes to a FileProvider file, and then the FilePicker, whose listener
 * appends to the paired lists attachmentUris and attachmentPaths.
 */
package dev.quatavel.heal.features.appointment.reschedule.ondemand

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import dev.quatavel.heal.helper.createImageFile
import app.result2.LanguageState
import app.launcher.IntentLauncher
import app.listdialog.DialogConfigs
import app.locator.TypedPath
import app.remote.RemoteUrl
import app.reschedule.OnDemandRescheduleFragmentArgs
import dev.quatavel.heal.helper.formatTime
import app.ui2.hideGone
import app.ui2.setSafeOnClickListener
import app.ui2.show
import app.utils.showLongToast
import app.utils.showToast

import app.appointment.model.Timeslot2
import kotlin.jvm.internal.Ref

import com.punhlaing.healapp.R

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentOndemandRescheduleBinding
import databinding.LayoutTncBinding

import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.AttachmentLocalUriAdapter
import dev.quatavel.heal.features.appointment.AttachmentRemoteUrlStringAdapter
import dev.quatavel.heal.listdialog.ListDialogs

import filepicker.FilePicker
import filepicker.PickerListener

import kotlinx.coroutines.launch

import app.ui.familymembers.ItemClickListener

import permission.CvpPermissionHelper

import timber.log.Timber

import java.io.File

@AndroidEntryPoint
class OnDemandRescheduleFragment : Hilt_OnDemandRescheduleFragment<FragmentOndemandRescheduleBinding>() {

    /**
     * Static entry points that forward to private members. handleRefClick requires
     * timeSlots.element to hold an ArrayList of Timeslot2, or its cast throws.
     */
    companion object {
        /** The "don't show again" box of the specialist dialog (OnDemandCheckedListener kind 7). */
        @JvmStatic
        fun handleCheckedChange(fragment: OnDemandRescheduleFragment, button: CompoundButton, checked: Boolean) =
            fragment.onDialogCheckChanged(button, checked)

        /** The time slot field: opens the slots loaded last. */
        @JvmStatic
        fun handleRefClick(timeSlots: Ref.ObjectRef<*>, fragment: OnDemandRescheduleFragment) =
            fragment.showTimeSlotDialog(timeSlots.element as ArrayList<Timeslot2>)

        /** The continue button. */
        @JvmStatic
        fun handleClick(fragment: OnDemandRescheduleFragment, binding: FragmentOndemandRescheduleBinding) =
            fragment.saveAppointmentDetails(binding)
    }

    private val viewModel: OnDemandRescheduleViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()
    /**
     * Shows the remote attachment strings that come with the navigation arguments; its item
     * callback does nothing.
     */
    private val attachmentAdapter by lazy { AttachmentRemoteUrlStringAdapter { } }

    private val dataList = ArrayList<Any>()
    private val navArgs: OnDemandRescheduleFragmentArgs by navArgs()

    /**
     * reason, fromTime and toTime are written only by saveAppointmentDetails, just before the
     * appointment data is updated.
     */
    var reason = ""
    var fromTime = ""
    var toTime = ""
    /**
     * Set by the time slot dialog; while it is null, saveAppointmentDetails keeps the stored
     * interval and emrFacilityId.
     */
    private var slotInfo: Timeslot2? = null
    /**
     * attachmentUris and attachmentPaths stay index-aligned, because every add and every removal
     * touches both lists at the same position.
     */
    private var attachmentUris: ArrayList<Uri> = ArrayList()

    private var attachmentPaths: ArrayList<String> = ArrayList()

    /**
     * Lazy, so attachmentListener, which is declared further down, is already initialized when the
     * adapter is first built.
     */
    private val attachmentLocalUriAdapter by lazy { AttachmentLocalUriAdapter(attachmentListener) }

    private val cameraLauncher = IntentLauncher(this)

    private val permissionLauncher = CvpPermissionHelper(this)

    private val permissions by lazy { hashSetOf(Manifest.permission.CAMERA) }
    private lateinit var handlePathOz: FilePicker
    /**
     * Stays Uri.EMPTY until callCameraIntent gets a granted permission.
     */
    private var cameraUri: Uri = Uri.EMPTY
    private val filePickerPathListener =
        object : PickerListener.SinglePickListener {
            override fun onFilePicked(pathOz: TypedPath) {
                // The limit is checked before adding, so five is the maximum: with five already
                // picked, a sixth pick shows the toast with "5" and adds nothing.
                val size = attachmentUris.size
                if (size >= 5) {
                    showLongToast(
                        requireContext(),
                        "$size images have been selected!. Only up to five attachments are allowed."
                    )
                } else {
                    val imageFile = File(pathOz.path)
                    val imageUri = Uri.fromFile(imageFile)
                    Timber.tag("handle_image").d("HandlePathOzListener %s", imageFile.absolutePath)
                    attachmentUris.add(imageUri)
                    attachmentPaths.add(imageFile.absolutePath)
                    // Swaps the list from the remote adapter to the local one on the first pick,
                    // then redraws it to show the new item.
                    binding.rvAttachment.show()
                    binding.rvAttachment.adapter = attachmentLocalUriAdapter
                    attachmentLocalUriAdapter.notifyDataSetChanged()
                }
            }
        }

    private val attachmentListener: ItemClickListener<Uri> = object : ItemClickListener<Uri> {
        override fun onItemClick(data: Uri) {
            val uri = data as Uri
            findNavController().navigate(
                R.id.attachment_preview_nav_graph,
                bundleOf("image_url" to uri.toString()),
            )
        }

        // Removes the same index from both lists to keep them aligned; the position must be a
        // valid index in both.
        override fun onPositionClick(position: Int) {
            attachmentUris.removeAt(position)
            attachmentPaths.removeAt(position)
            attachmentLocalUriAdapter.notifyItemRemoved(position)
        }
    }

    override fun onDestroyView() {
        viewModel.onCleared()
        // The adapter is detached while binding is still used here, before the base class's
        // teardown runs.
        binding.rvAttachment.adapter = null
        super.onDestroyView()
    }

    /**
     * Runs on every start, so the time slot text and patient fields are reset to the argument
     * values each time.
     */
    override fun onStart() {
        super.onStart()
        with(binding) {
            // Views are refilled from the navigation arguments on every start.
            val appointmentUiData = navArgs.appointmentUiData

            val fromTime = appointmentUiData.appointmentFromTime
            val toTime = appointmentUiData.appointmentToTime

            val fromTimeFormatted = fromTime.formatTime()
            val toTimeFormatted = toTime.formatTime()

            // Writes "from - to". saveAppointmentDetails later splits this text on "-", so "9:00 -
            // 9:30" becomes "9:00" and "9:30" after trimming.
            tvTimeSlot.text = "$fromTimeFormatted - $toTimeFormatted"
            tvPatientName.text = appointmentUiData.patientName
            tvNorneVia.text = appointmentUiData.norneVia
            tvAppointmentDate.text = appointmentUiData.appointmentDate

            val attachments = appointmentUiData.attachments

            // Null or empty attachments hide the list. Otherwise each URL string is wrapped with
            // its index as a Long id, so the first one gets id 0.
            if (attachments?.isNotEmpty() == true) {
                rvAttachment.show()
                attachmentAdapter.submitList(appointmentUiData.attachments?.mapIndexed { index, remote ->
                    RemoteUrl(remote, index.toLong())
                })
            } else
                rvAttachment.hideGone()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be built before any camera result reaches handlePathOz.handleUri in
        // callCameraIntent.
        handlePathOz = FilePicker(requireContext(), filePickerPathListener)
        with(binding) {
            // Starts the load; the slots arrive later through timeSlotsFlow.
            viewModel.getTimeSlots()
            tvReason.setText(navArgs.appointmentUiData.reasonForVisit)

            with(rvAttachment) {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = attachmentAdapter
            }

            // The local adapter gets the list now, but it is attached to the RecyclerView only on
            // the first pick.
            attachmentLocalUriAdapter.submitList(attachmentUris)

            // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.errorMessage.collect { message ->
                    showToast(context = root.context, message = message)
                }
            }

            ivBackArrow.setOnClickListener { findNavController().navigateUp() }

            // Captured by the click lambda below. Each emission replaces it, and any state that is
            // not a LanguageList, or has no timeslots, leaves it empty, so the dialog does not
            // open.
            var timeSlots: ArrayList<Timeslot2> = arrayListOf()
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.timeSlotsFlow.collect { timeSlots = ArrayList((it as? LanguageState.LanguageList)?.items?.timeslots.orEmpty()) }
            }

            tvTimeSlot.setSafeOnClickListener({
                showTimeSlotDialog(timeSlots)
            }, 500L)

            // The button starts disabled until the terms box is ticked.
            btnContinue.setOnClickListener {
                saveAppointmentDetails(binding)
            }

            (layoutTnc.chkAgree as CheckBox).setOnCheckedChangeListener { _, isChecked ->
                btnContinue.isEnabled = isChecked
            }
            llAttachment.setOnClickListener { callCameraIntent() }
            // Only false navigates up; true and null are ignored.
            viewModel.showedDialogState.observe(viewLifecycleOwner) { showing ->
                if (showing == false) findNavController().navigateUp()
            }
        }
    }

    /**
     * Inflates with no parent and checks every expected child id. A missing one throws with its
     * resource name, even for views that are only checked and never kept.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentOndemandRescheduleBinding {
        val view = inflater.inflate(R.layout.fragment_ondemand_reschedule, null, false)

        // Looks up a child that the layout must contain, failing with its resource name otherwise
        fun requiredView(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val btnContinue = requiredView(R.id.btn_continue) as Button
        val ivBackArrow = requiredView(R.id.iv_back_arrow) as ImageButton
        val layoutTnc = LayoutTncBinding.bind(requiredView(R.id.layout_tnc))
        requiredView(R.id.lbl_terms_and_condition) as LinearLayout
        requiredView(R.id.ll_appointment_date) as LinearLayout
        val llAttachment = requiredView(R.id.ll_attachment) as LinearLayout
        requiredView(R.id.ll_health_problem) as LinearLayout
        requiredView(R.id.ll_patient) as LinearLayout
        requiredView(R.id.ll_reason) as LinearLayout
        requiredView(R.id.ll_time_slot) as LinearLayout
        val rvAttachment = requiredView(R.id.rv_attachment) as RecyclerView
        requiredView(R.id.toolbar) as ConstraintLayout
        val tvAppointmentDate = requiredView(R.id.tv_appointment_date) as TextView
        requiredView(R.id.tv_appointment_date_lbl) as TextView
        requiredView(R.id.tv_attachment) as TextView
        val tvNorneVia = requiredView(R.id.tv_health_problem) as TextView
        requiredView(R.id.tv_health_problem_lbl) as TextView
        val tvPatientHrn = requiredView(R.id.tv_patient_hrn) as TextView
        requiredView(R.id.tv_patient_lbl) as TextView
        val tvPatientName = requiredView(R.id.tv_patient_name) as TextView
        val tvReason = requiredView(R.id.tv_reason) as EditText
        requiredView(R.id.tv_reason_lbl) as TextView
        requiredView(R.id.tv_sub_title) as TextView
        val tvTimeSlot = requiredView(R.id.tv_time_slot) as TextView
        requiredView(R.id.tv_time_slot_lbl) as TextView
        requiredView(R.id.tv_title) as TextView

        return FragmentOndemandRescheduleBinding(
            view as ConstraintLayout, btnContinue, ivBackArrow, layoutTnc, llAttachment,
            rvAttachment, tvAppointmentDate, tvNorneVia, tvPatientHrn, tvPatientName,
            tvReason, tvTimeSlot
        )
    }

    private fun onDialogCheckChanged(button: CompoundButton, checked: Boolean) {
        // Echoes the value onto the box and stores it in the view model, which drives
        // showedDialogState.
        button.isChecked = checked
        viewModel.setShowedDialog(checked)
    }

    private fun saveAppointmentDetails(binding: FragmentOndemandRescheduleBinding) {
        with(binding) {

            // reason takes the appointment date text and is written below into appointmentDate,
            // not into reasonForVisit.
            reason = tvAppointmentDate.text.toString()
            if (tvTimeSlot.text.isEmpty()) {
                showToast(context = requireContext(), message = "Choose timeslot!")
                return
            }

            // Needs at least one "-" in the slot text, or times[1] is out of range.
            val times = tvTimeSlot.text.toString().split("-")
            fromTime = times[0].trim()
            toTime = times[1].trim()
            Timber.d("from %s - to %s", fromTime, toTime)

            // The argument object is changed in place, and that same instance is sent to
            // updateAppointment.
            val appointmentUiData = navArgs.appointmentUiData
            with(appointmentUiData) {
                this.appointmentDate = reason
                this.appointmentFromTime = fromTime
                this.appointmentToTime = toTime
                this.attachments = attachmentPaths
                this.reasonForVisit = tvReason.text.toString()
                // slotInfo is set only by the time slot dialog; without a choice there the stored
                // values are kept.
                this.interval = slotInfo?.interval ?: this.interval
                this.emrFacilityId = slotInfo?.emrFacilityId ?: this.emrFacilityId
            }

            // The first callback runs on success and navigates up; the second shows the error
            // message as a toast.
            viewModel.updateAppointment(
                appointmentUiData,
                { findNavController().navigateUp() },
                { message -> showToast(context = requireContext(), message = message) }
            )
        }
    }

    private fun showTimeSlotDialog(timeSlots: ArrayList<Timeslot2>) {
        // With no slots loaded, a tap does nothing.
        if (timeSlots.isNotEmpty()) {
            val config = DialogConfigs(timeSlots)
            // The chosen item fills both slotInfo and the displayed text from its time field.
            ListDialogs.showSearchListDialogWithoutCancel(childFragmentManager, config) { _, it ->
                slotInfo = (it as? Timeslot2)
                binding.tvTimeSlot.text =
                    "${(it as? Timeslot2)?.time}"
            }
        }
    }

    private fun callCameraIntent() {
        // Only the camera permission is requested; when it is refused, nothing happens.
        permissionLauncher.requestPermissions(permissions.toTypedArray()) { granted ->
            if (granted) {
                // The camera writes the photo into a new file of the app's own, shared through the
                // app's FileProvider.
                cameraUri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", createImageFile(requireContext()))
                // A local copy, so this launch's result callback uses the file URI of this launch,
                // even if a later call replaces cameraUri.
                val uri = cameraUri
                cameraLauncher.launch(
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                ) { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // The URI goes to the FilePicker built with filePickerPathListener, so
                        // camera photos pass through the same five-item limit as picks. Any result
                        // other than RESULT_OK adds nothing.
                        handlePathOz.handleUri(uri)
                    }
                }
            }
        }
    }
}
