/*
 * Collects the parts of an online or in-person appointment booking (doctor, appointment type,
 * facility, day, time slot, patient, reason and image attachments) and hands them to the confirm
 * screen. They travel as an Appointment2 navigation argument, along with the chosen Timeslot2 and
 * any retried appointment. onViewCreated wires things in a fixed order: file pickers, the day
 * strip and its selection tracker, the attachment list, a facility fetch, prefill from a retried
 * appointment, click listeners, then view-model observers and flow collectors, and finally a
 * request for the time-slot label. Doctor loads, type changes and date labels all lead into
 * fetchTimeSlots, which reads the type row's text to decide whether a facility id is sent. The
 * fragment's mutable fields are the shared state: pickers, dialogs and collectors write them, and
 * the Continue button and patient-dialog callbacks read them to build the navigation argument.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import appointment.OnlineInPersonTimeSlotRequest
import appointment.Timeslot2
import app.binding.FragmentOnlineAppointmentBinding
import events.AppointmentBooking
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.createLoadingDialog as showLoadingDialog
import app.extras.toast
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.appbase.extensions.loadImageWithErrorResource
import dev.quatavel.heal.domain.appointment.model.Attachment
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.AttachmentAdapter
import dev.quatavel.heal.features.appointment.Patient
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import filepicker.FilePicker
import filepicker.PickerListener
import timber.log.Timber
import java.io.File
import kotlinx.coroutines.launch
import app.ui.familymembers.ItemChangeListener
import app.locator.TypedPath
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import app.appointment.navigation.AppointmentDayAdapter
import app.appointment.navigation.OnlineAppointmentFragmentArgs
import permission.PermissionHelper
import app.listdialog.DefaultSelectionPredicate
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import dev.quatavel.heal.helper.asOnlineOrInPerson
import utils.languageLabel
import permission.CvpPermissionHelper
import app.ui2.hideGone
import app.ui2.setSafeOnClickListener
import app.ui2.show

/**
 * Hilt's entry-point annotation lets the viewModels() delegates below receive Hilt-built view
 * models. The Hilt_ base class is typed by the view binding, which the code reaches as binding and
 * which inflateBinding creates.
 */
@AndroidEntryPoint
class OnlineAppointmentFragment : Hilt_OnlineAppointmentFragment<FragmentOnlineAppointmentBinding>() {
    /**
     * Scoped to this fragment through viewModels(), not to the activity. It carries loading,
     * errors, the doctor detail, the appointment-type and label flows, the slot flow and the
     * manual-patient request that the navigation branches fill.
     */
    val onlineAppointmentViewModel: OnlineAppointmentViewModel by viewModels()
    /**
     * Supplies the facility list through the suspending fetchFacilities, which onViewCreated calls
     * from a coroutine.
     */
    val commonViewModel: CommonViewModel by viewModels()
    /**
     * appointmentRetry is an existing appointment to prefill from. When it is null the screen
     * books from scratch, and the patient row picks its dialog variant on that same null check.
     */
    val navArgs by navArgs<OnlineAppointmentFragmentArgs>()

    /**
     * Stays 0 until a doctor is known. The doctor-detail observer and every navigation branch
     * overwrite it from doctorDetail.userId, and the type collector copies it into the appointment
     * config.
     */
    var doctorId: Long = 0L
    var doctorName: String? = ""
    /**
     * Copied from selectedTimeSlotLabel just before each navigation and sent as the Appointment2
     * timeslot_label.
     */
    var timeSlotText: String? = ""
    /**
     * Holds the time-slot row's text between onPause and the next onViewCreated; the empty string
     * means there is nothing to put back.
     */
    var reason: String? = ""
    var patientName: String? = ""
    var patientHrn: String? = ""
    /** The signed-in patient's id, as the user loads (the booking is for this patient). */
    var userPatientId: String = ""
    /**
     * facilityName, feeText, typeText and patientText are snapshots of the visible rows, taken
     * right before navigating to the confirm screen, so they reflect what was on screen at tap
     * time.
     */
    var facilityName: String? = ""
    var feeText: String? = ""
    var typeText: String? = ""
    var patientText: String? = ""
    /**
     * Set from the retried appointment or by the doctor-detail observer. Continue, the type and
     * facility rows and the label collector dereference it with !!, so they need a loaded doctor
     * or they throw NullPointerException.
     */
    var doctorDetail: DoctorDetail? = null
    /**
     * While null, taps on the time-slot row open nothing, and the navigation arguments send it as
     * an empty string via orEmpty().
     */
    var selectedDate: String? = null
    /**
     * setFacilities sets it to the entry at defaultIndex. fetchTimeSlots sends its id only when
     * the type row does not read "Online", and the type and facility rows pass it with !!.
     */
    var selectedFacility: Facility? = null
    /**
     * Chooses the Continue path. Null sends a new booking for a saved or manual patient. Non-null
     * sends an edit with isEdit = true, after handing attachments and deleted ids to the view
     * model.
     */
    private var appointmentId: Long? = null
    /**
     * Holds either the ISO date value from a SelectedIsoDate label or the label of the Timeslot2
     * picked in the dialog, and is passed as the date to fetchTimeSlots. An emitted null label
     * resets it to "".
     */
    var selectedTimeSlotLabel: String = ""
    /**
     * Both pickers are lateinit and built in onViewCreated, so touching them (or the handlePathOz
     * getters) earlier throws UninitializedPropertyAccessException. The multi picker feeds gallery
     * picks; the single picker feeds camera captures.
     */
    private lateinit var multiImagePicker: FilePicker
    private lateinit var singleImagePicker: FilePicker
    /**
     * Created in onViewCreated. It is dismissed either right there, if the facility coroutine has
     * already finished, or when loading emits false.
     */
    lateinit var loadingDialog: AlertDialog
    /**
     * The slot chosen in TimeSlotDialog. It is cleared to null when the label flow emits null, and
     * is sent both inside Appointment2 and as a separate navigation argument.
     */
    var selectedTimeSlot: Timeslot2? = null
    /**
     * 0 means no facility; only a non-zero value makes the appointment-type collector rebuild the
     * config and fetch slots again.
     */
    var facilityId: Long = 0L
    /**
     * Ids of already-uploaded attachments (String image) that the user removed; a null id is
     * queued as 0. Handed to setAttachmentsForEditAppointment on the edit paths.
     */
    private var deletedAttachmentIds = arrayListOf<Long>()
    /**
     * The live attachment list. The pickers append to it and the remove handler deletes from it,
     * each followed by a notify call on attachmentAdapter; the retry prefill swaps in a new list
     * and resubmits it. Local picks carry a Uri image and id 0, uploaded ones a String image.
     */
    private var attachments = arrayListOf<Attachment>()
    /** The attachments' files (or the retried appointment's uploaded images), as the payment step sends them. */
    internal val attachmentFiles: List<String> get() = attachments.mapNotNull { it.filePath ?: it.image as? String }
    /**
     * The current doctor's facilities as set by setFacilities; the type and facility rows pass the
     * whole list on to the type screen.
     */
    private var facilities: List<Facility> = listOf()
    /**
     * Timeslot2 copies of the attachments, rebuilt only inside the patient dialog's registration
     * callbacks. Every navigation sends this list rather than attachments, so it holds the picks
     * as of its last rebuild.
     */
    var attachmentItems: ArrayList<Timeslot2> = arrayListOf()
    /**
     * Backs the patient dialog, which reports a chosen index into it. The navigation branches read
     * patients[0], so they need at least one entry or throw IndexOutOfBoundsException. Within this
     * class it is filled only from the retried appointment.
     */
    val patients = arrayListOf<Patient>()

    /**
     * Lazy, so the adapter is built on first use in onViewCreated and then outlives view
     * re-creation. dayAdapter exposes it, and onDestroyView detaches it from the RecyclerView.
     */
    internal val appointmentDateAdapter: AppointmentDayAdapter by lazy {
        AppointmentDayAdapter()
    }

    /**
     * Lazy matters here: attachmentListener is declared below, so an eager initializer would run
     * before that property is set and capture null. By the first access in onViewCreated, every
     * initializer has run.
     */
    private val attachmentAdapter: AttachmentAdapter by lazy {
        AttachmentAdapter(
            attachmentListener
        )
    }
    /**
     * Tapping an attachment opens its preview; the adapter's change callback serves as a removal
     * request for the item at the given position.
     */
    private val attachmentListener = object : ItemChangeListener<Attachment> {
        override fun onItemSelected(item: Attachment) {
            val attachment = item as Attachment
            // A copy with a null id and filePath taken from imagePath is what the preview graph
            // receives under the "image_url" key.
            val toNavAttach = Attachment(
                id = null,
                image = attachment.image,
                filePath = attachment.imagePath
            )
            val bundle = bundleOf("image_url" to toNavAttach)
            findNavController().navigate(R.id.attachment_preview_nav_graph, bundle)

        }

        // Removal depends on where the image came from. A String image is already uploaded, so its
        // id is queued in deletedAttachmentIds first; a Uri image was picked locally and is simply
        // dropped; any other image type, null included, leaves the list unchanged. For example,
        // removing position 1 of [A, B, C] leaves [A, C] and notifies a removal at 1.
        override fun onItemChanged(position: Int, item: Attachment) {
            when ((item as Attachment).image) {
                is String -> {
                    // A null id is queued as 0.
                    deletedAttachmentIds.add(item.id ?: 0)
                    attachments.removeAt(position)
                    attachmentAdapter.notifyItemRemoved(position)
                }

                is Uri -> {
                    attachments.removeAt(position)
                    attachmentAdapter.notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * The camera and external-storage permissions as one lazily built array.
     */
    val permissions by lazy {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Separate helpers for storage and camera let the attachment row check each on its own; all
     * are created with this fragment at construction time.
     */
    val storagePermissionHelper = PermissionHelper(this)
    val attachmentViewer = CvpPermissionHelper(this)
    val cameraPermissionHelper = PermissionHelper(this)



    /**
     * Camera captures arrive here one file at a time. Each file becomes a Uri attachment with id 0
     * and its absolute path, unless five attachments already exist.
     */
    private val singleImageListener = object : PickerListener.SinglePickListener {
        override fun onFilePicked(pathOz: TypedPath) {
            // Five is the cap: with 5 attachments the toast reports "5 images have been selected!"
            // and nothing is added.
            if (attachments.size >= 5) {
                requireContext().toast("${attachments.size} images have been selected!. Only up to five attachments are allowed.")
            } else {
                // Create a Uri from the file
                val file = File(pathOz.path)
                // toUri on a File gives a file: Uri. That Uri image later sends removal down the
                // local branch and sends the registration callback through getAbsolutePath.
                val uri = file.toUri()
                Timber.tag("handle_image")
                Timber.d("HandlePathOzListener %s", file.absolutePath)
                val attachment = Attachment(id = 0L, image = uri, filePath = file.absolutePath)
                attachments.add(attachment)
                Timber.tag("handle_image")
                Timber.d("Attachment size %s", attachments.toString())
                // The list is hidden when it starts empty, so it is shown again after every add.
                binding.rvAttachment.show()
                attachmentAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Gallery picks add as many files as still fit under the cap of five, in the order given, and
     * skip the rest without a message.
     */
    private val multiImageListener = object : PickerListener.MultiPickListener {
        override fun onFilesPicked(listPathOz: List<TypedPath>) {
            if (attachments.size >= 5) {
                requireContext().toast("${attachments.size} images have been selected!. Only up to five attachments are allowed.")
            } else {
                val attachmentPaths: MutableList<String> = mutableListOf()
                if (listPathOz.isNotEmpty()) {
                    // take(5 - attachments.size) is computed once, before the loop. With 3
                    // attachments and 4 picked files only indices 0 and 1 are taken, ending at 5;
                    // with 0 attachments and 7 files, indices 0 to 4 are taken.
                    for (path in listPathOz.indices.take(5 - attachments.size)) {
                        val file = File(listPathOz[path].path) // Convert file path to Uri
                        val uri = file.toUri()
                        val attachment = Attachment(id = 0L, image = uri, filePath = file.absolutePath)
                        attachmentPaths.add(file.absolutePath)
                        attachments.add(attachment)
                    }
                }
                binding.rvAttachment.show()
                attachmentAdapter.notifyDataSetChanged()
            }

        }

        // Cancelling leaves the attachments as they are.
        override fun onCancel() {
        }
    }


    /**
     * Builds the slot request from the current screen state and hands it to the view model;
     * results come back through the view model's flows, not as a return value. The date is
     * whatever the caller passes, often selectedTimeSlotLabel.
     */
    fun fetchTimeSlots(date: String, doctorId: Long) {
        val appointmentType = binding.tvAppointmentType.text.toString()
        // Only the exact text "Online" sends no facility. "In-person", or a raw type string the
        // retry branch left unmapped, sends the selected facility's id as a Long, or null when no
        // facility is selected. The id must parse as a Long, or toLong throws
        // NumberFormatException.
        val facilityId = if (appointmentType == "Online") null else this.selectedFacility?.id?.toLong()
        val params = OnlineInPersonTimeSlotRequest(
            appointmentType.asOnlineOrInPerson,
            doctorId,
            facilityId,
            date
        )
        onlineAppointmentViewModel.getOnlineInPersonTimeSlot(params)
    }

    /**
     * These two methods toggle whether the time-slot row takes clicks and focus; its click
     * listener stays set either way.
     */
    fun enableTimeSlot() {
        binding.llTimeSlot.isClickable = true
        binding.llTimeSlot.isFocusable = true
    }

    fun disableTimeSlot() {
        binding.llTimeSlot.isClickable = false
        binding.llTimeSlot.isFocusable = false
    }

    /**
     * Fills the doctor card, then calls setFacilities with the doctor's facilities, so binding a
     * doctor also selects the first facility. The fee is the online fee plus " MMK", e.g. 15000
     * becomes "15000 MMK".
     */
    private fun bindDoctorDetail(binding: FragmentOnlineAppointmentBinding, doctorDetail: DoctorDetail) {
        binding.layoutDoctorProfile.apply {
            // A missing avatar becomes an empty string, and the launcher icon serves as the error
            // image.
            ivDoctorAvatar.loadImageWithErrorResource(
                doctorDetail.avatar.orEmpty(), R.mipmap.ic_launcher
            )

            name.text = doctorDetail.name
            speciality.text = doctorDetail.specialityName
            tvFeeAmount.text = buildString {
                append(doctorDetail.onlineBookingFee)
                append(" MMK")
            }
            experience.text = doctorDetail.experience
            language.text = doctorDetail.language.languageLabel
            setFacilities(doctorDetail.facilities)
        }
    }
    /**
     * Stores the list, selects the entry at defaultIndex (0) and writes its name into the facility
     * row. An empty list throws IndexOutOfBoundsException, so every caller needs at least one
     * facility.
     */
    private fun setFacilities(output: List<Facility>) {
        facilities = output
        selectedFacility = facilities[defaultIndex]
        binding.tvFacilitiesName.text = selectedFacility?.name
    }

    /**
     * Clears the view model's state before the pause completes, and copies the time-slot row's
     * text into reason so that onViewCreated can restore it when the view is re-created.
     */
    override fun onPause() {
        onlineAppointmentViewModel.clearState()
        reason = binding.tvTimeSlot.text.toString()
        super.onPause()
    }

    /**
     * Lint's SetTextI18n warning is suppressed here because literal texts such as "Online" and
     * "In-person" are set on views in this method.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pickers are rebuilt with each new view and bound to the listeners above.
        multiImagePicker = FilePicker(requireContext(), multiImageListener)
        singleImagePicker = FilePicker(requireContext(), singleImageListener)
        // A local copy of binding, which the listeners and dialogs below capture.
        val binding = binding
        binding.rvAppointmentDate.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = appointmentDateAdapter
        }
        // The day strip starts with an empty list.
        appointmentDateAdapter.submitList(arrayListOf())

        // The tracker keys rows by position with Long keys, which is why the storage strategy is
        // createLongStorage. "appointment_date" is the id SelectionTracker uses to save and
        // restore the selection.
        val trackerBuilder = SelectionTracker.Builder("appointment_date",
            binding.rvAppointmentDate,
            PositionKeyProvider(0),
            RecyclerDetailsLookup(binding.rvAppointmentDate, 0),
            StorageStrategy.createLongStorage()
        )
        // The predicate decides which keys may be selected; it is set before build(), which fixes
        // the tracker's configuration.
        trackerBuilder.withSelectionPredicate(DefaultSelectionPredicate())
        val tracker = trackerBuilder.build()
        tracker.addObserver(DateSelectionObserver(tracker, this))
        // The adapter gets the tracker so that it can render selection state.
        appointmentDateAdapter.selectionTracker = tracker

        binding.rvAttachment.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = attachmentAdapter
        }
        attachmentAdapter.selectedTabType = AppointmentTabType.Upcoming
        attachmentAdapter.submitList(attachments)
        // The list takes space only when it has entries; later adds call show() themselves.
        if (attachments.isNotEmpty()) {
            binding.rvAttachment.show()
        } else {
            binding.rvAttachment.hideGone()
        }

        // Restore the time slot text saved in onPause
        if (reason != "") {
            binding.tvTimeSlot.text = reason
        }

        // The dialog appears now and stays up until one of the two dismiss points below.
        loadingDialog = showLoadingDialog()
        // Fetches the facilities and inflates one option view per facility, tagged with its id.
        // Tapping such a view looks its facility up again by that tag and writes its name into the
        // facility row.
        val job = lifecycleScope.launch {
            val facilities = commonViewModel.fetchFacilities()
            // Setup click listener to update the TextView
            facilities.forEach { facility ->
                val facilityView = View.inflate(
                    requireContext(), R.layout.item_facilities_option, null
                ).apply {
                    tag = facility.id
                }
                facilityView.setOnClickListener {
                    // The tag is read back as a String, which matches facility ids being strings;
                    // a non-String tag would throw ClassCastException.
                    val facilityId = it.tag as String?
                    val facility = facilities.find { it.id == facilityId }
                    binding.tvFacilitiesName.text = facility?.name
                }
            }
        }
        // This check runs right after launch, so it dismisses only if the coroutine has already
        // finished without suspending; otherwise the loading observer dismisses the dialog.
        if (job.isCompleted) loadingDialog.dismiss()
        // A retried appointment prefills doctor, patient, type and attachments, then asks for
        // slots.
        val appointment = navArgs.appointmentRetry
        if (appointment != null) {
            doctorDetail = appointment.doctor
            // A missing patient id becomes "".
            userPatientId = appointment.patientId.orEmpty()
            patientName = appointment.patientName
            patientHrn = appointment.patientHrn
            binding.tvPatientName.text = patientName
            binding.tvPatientHrn.text = appointment.patientHrn
            // The retried patient becomes the only entry, so later reads of patients[0] refer to
            // it.
            patients.clear()
            patients.add(Patient(name = patientName.orEmpty(), hrn = appointment.patientHrn))


            bindDoctorDetail(binding, appointment.doctor)
            // Here facilities is the fragment field, which bindDoctorDetail has just filled; the
            // coroutine's local variable of the same name is not in scope.
            setFacilities(facilities)
            // The raw type is written first. "ONLINE" and "INPERSON" are then replaced by the
            // display labels that fetchTimeSlots compares against; any other value stays as
            // written.
            binding.tvAppointmentType.text = appointment.type
            when (appointment.type) {
                "ONLINE" -> {
                    binding.tvAppointmentType.text = "Online"
                    binding.tvFacilitiesLbl.hideGone()
                    binding.llFacilities.hideGone()
                    binding.layoutDoctorProfile.tvFeeAmount.show()
                    binding.layoutDoctorProfile.tvFeeLbl.show()
                    binding.layoutDoctorProfile.ivFee.show()
                }

                "INPERSON" -> {
                    binding.tvFacilitiesLbl.show()
                    binding.llFacilities.show()
                    binding.tvAppointmentType.text = "In-person"
                    binding.layoutDoctorProfile.apply {
                        tvFeeAmount.hideGone()
                        tvFeeLbl.hideGone()
                        ivFee.hideGone()
                    }
                }
            }
            // The urls and attachmentIds are paired by index: urls ["u0","u1"] with ids [7, 9]
            // give (7, "u0") and (9, "u1"). attachmentIds must be non-null and at least as long as
            // the urls, or !! or the index throws.
            val attachmentUrls = appointment.attachments
            if (attachmentUrls != null) {
                val attachments = arrayListOf<Attachment>()
                if (attachmentUrls.isNotEmpty()) {
                    attachmentUrls.mapIndexed { index: Int, attachment: String ->
                        attachments.add(
                            index,
                            Attachment(
                                id = appointment.attachmentIds!![index], image = attachment, filePath = null
                            )
                        )
                    }
                }
                // The list is shown even when the retried appointment's attachment list is empty.
                binding.rvAttachment.show()
                // The field takes the new list and the adapter is resubmitted with it, so later
                // removals act on these entries.
                this.attachments = attachments
                attachmentAdapter.submitList(this.attachments)
            }
            // Slots are requested with the current selectedTimeSlotLabel; the label collectors
            // that update it are launched later in this method.
            if (doctorDetail != null) {
                fetchTimeSlots(
                    date = selectedTimeSlotLabel, doctorId = doctorDetail?.userId!!.toLong()
                )
            }
        }

        binding.apply {
            // Continue settles the patient name, then sends one of three Appointment2 variants to
            // the confirm screen: saved patient, manual patient (isManual) or edit (isEdit).
            btnContinue.setOnClickListener {
                // Only the empty string falls back to patients[0]. A null patientName is not equal
                // to "", so it takes the row's text instead.
                when (patientName == "") {
                    true -> patientName = patients[0].name
                    false -> {
                        patientName = binding.tvPatientName.text.toString()
                    }
                }


                if (appointmentId == null) {
                    Timber.tag("on_dt_appntment_details")
                    Timber.d("patient tab selected  %s", getSelectedPatientTabName(0))
                    Timber.d("attobj   %s", attachmentItems.toString())

                    // The returned tab label picks the path: the exact text "Saved Patient" books
                    // a saved patient, and any other label is handled as a manually entered
                    // patient.
                    when (getSelectedPatientTabName(0)) {
                        "Saved Patient" -> {
                            // manualRequest is cleared so that a request left by an earlier manual
                            // attempt is not carried into a saved-patient booking.
                            appointmentId = null
                            doctorId = doctorDetail?.userId!!.toLong()
                            doctorName = doctorDetail?.name
                            // The fee text mirrors the card: a fee of 20000 becomes "20000 MMK".
                            feeText = doctorDetail?.onlineBookingFee.toString() + " MMK"
                            typeText = binding.tvAppointmentType.text.toString()
                            facilityName = binding.tvFacilitiesName.text.toString()
                            patientText = binding.tvPatientName.text.toString()
                            timeSlotText = selectedTimeSlotLabel
                            onlineAppointmentViewModel.manualRequest = null

                            // The confirm screen receives the Appointment2, the slot again as its
                            // own argument, and the retried appointment if any. Attachments go as
                            // attachmentItems.
                            findNavController().navigate(
                                OnlineAppointmentFragmentDirections.actionOnlineAppointmentFragmentToConfirmAppointmentFragment(
                                    Appointment2(
                                        appointmentId = appointmentId,
                                        doctorId = doctorId,
                                        doctorName = doctorName,
                                        fee = feeText,
                                        type = typeText,
                                        facilities = facilityName,
                                        patient = patientText,
                                        reason = binding.tvReason.text.toString(),
                                        patientName = patientName,
                                        patientHrn = patients[0].hrnNumber,
                                        attachments = attachmentItems,
                                        date = selectedDate.orEmpty(),
                                        timeslot_label = timeSlotText,
                                        selectedTimeSlot = selectedTimeSlot
                                    ), selectedTimeSlot, navArgs?.appointmentRetry
                                )
                            )
                        }

                        else -> {
                            doctorId = doctorDetail?.userId!!.toLong()
                            // patientHrn takes the typed HRN, while Appointment2.patientHrn below
                            // still comes from patients[0].
                            patientHrn = binding.tvPatientHrn.text.toString()
                            doctorName = doctorDetail?.name
                            feeText = doctorDetail?.onlineBookingFee.toString() + " MMK"
                            typeText = binding.tvAppointmentType.text.toString()
                            facilityName = binding.tvFacilitiesName.text.toString()
                            patientText = binding.tvPatientName.text.toString()
                            timeSlotText = selectedTimeSlotLabel
                            // The manual path stores the typed name and HRN in the view model as a
                            // CreatePatientRequest before navigating, and marks the Appointment2
                            // with isManual = true.
                            onlineAppointmentViewModel.manualRequest =
                                CreatePatientRequest(
                                    patientName = binding.tvPatientName.text.toString(),
                                    patientHrn = binding.tvPatientHrn.text.toString()
                                )
                            findNavController().navigate(
                                OnlineAppointmentFragmentDirections.actionOnlineAppointmentFragmentToConfirmAppointmentFragment(
                                    Appointment2(
                                        appointmentId = appointmentId,
                                        doctorId = doctorId,
                                        doctorName = doctorName,
                                        fee = feeText,
                                        type = typeText,
                                        facilities = facilityName,
                                        patient = patientText,
                                        reason = binding.tvReason.text.toString(),
                                        patientName = binding.tvPatientName.text.toString(),
                                        patientHrn = patients[0].hrnNumber,
                                        attachments = attachmentItems,
                                        date = selectedDate.orEmpty(),
                                        timeslot_label = timeSlotText,
                                        selectedTimeSlot = selectedTimeSlot,
                                        isManual = true
                                    ),
                                    selectedTimeSlot, navArgs?.appointmentRetry
                                )
                            )
                        }
                    }
                } else {
                    doctorId = doctorDetail?.userId!!.toLong()
                    doctorName = doctorDetail?.name
                    feeText = doctorDetail?.onlineBookingFee.toString() + " MMK"
                    typeText = binding.tvAppointmentType.text.toString()
                    facilityName = binding.tvFacilitiesName.text.toString()
                    patientText = binding.tvPatientName.text.toString()
                    timeSlotText = selectedTimeSlotLabel
                    // The edit path hands the current attachmentItems and the queued deletions to
                    // the view model before navigating, and the Appointment2 carries isEdit =
                    // true.
                    onlineAppointmentViewModel.setAttachmentsForEditAppointment(
                        attach = attachmentItems,
                        deletedAttachments = deletedAttachmentIds
                    )

                    findNavController().navigate(
                        OnlineAppointmentFragmentDirections.actionOnlineAppointmentFragmentToConfirmAppointmentFragment(
                            Appointment2(
                                appointmentId = appointmentId,
                                doctorId = doctorId,
                                doctorName = doctorName,
                                fee = feeText,
                                type = typeText,
                                facilities = facilityName,
                                patient = patientText,
                                reason = binding.tvReason.text.toString(),
                                patientName = binding.tvPatientName.text.toString(),
                                patientHrn = patients[0].hrnNumber,
                                attachments = attachmentItems,
                                date = selectedDate.orEmpty(),
                                timeslot_label = timeSlotText,
                                selectedTimeSlot = selectedTimeSlot,
                                isEdit = true
                            ), selectedTimeSlot, navArgs?.appointmentRetry
                        )
                    )
                }
            }
            ivBackArrow.setOnClickListener {
                findNavController().navigateUp()
            }
            // Continue follows the terms box: checking it enables the button and unchecking
            // disables it. Until the first change, the button keeps its state from the layout.
            layoutTnc.rbAcceptTerms.setOnCheckedChangeListener { _, isChecked ->
                btnContinue.isEnabled = isChecked
            }

            // Opens the type screen with the date, doctor and current type text, plus the facility
            // list and the selected facility (passed as selectedIndex). doctorDetail and
            // selectedFacility must both be set, or !! throws.
            llAppointmentType.setOnClickListener {
                findNavController().navigate(
                    OnlineAppointmentFragmentDirections.actionOnlineAppointmentFragmentToAppointmentTypeFragment2(
                        OnlineInPerson(
                            date = selectedDate.orEmpty(),
                            doctorDetail = doctorDetail!!,
                            appointmentType = binding?.tvAppointmentType?.text.toString()
                        ), AppointmentData(
                            facilities = facilities,
                            selectedIndex = selectedFacility!!,
                            doctorProfile = doctorDetail
                        )
                    )
                )
            }
            // The storage permission gates the chooser, and inside it each action checks its own
            // permission again before opening its picker.
            llAttachment.setOnClickListener {
                if (checkPermission(storagePermissionHelper)) {
                    val dialog = FullscreenDialog(
                        requireContext(),
                        "Choose Attachments",
                        "You can select up to five (5) attachments to support your appointment.",
                        cameraAction = {
                            if (checkPermission(cameraPermissionHelper)) {
                                singleImagePicker.openCameraForImage()
                            }
                        },
                        galleryAction = {
                            if (checkPermission(storagePermissionHelper)) {
                                multiImagePicker.pickMultiImages()
                            }
                        })
                    dialog.show()
                }

            }
            // The patient row opens SelectPatientTypeDialog in one of two variants. Without a
            // retried appointment, it converts attachments into attachmentItems and updates
            // patientName on selection. With one, it re-maps the existing attachmentItems and
            // leaves patientName alone on selection.
            llPatient.setOnClickListener {

                when (navArgs?.appointmentRetry) {
                    null -> {
                        val dialog = SelectPatientTypeDialog(
                            doctorDetail = doctorDetail,
                            typeText = binding.tvAppointmentType.text.toString(),
                            facilityName = binding.tvFacilitiesName.text.toString(),
                            timeSlotText = selectedTimeSlotLabel,
                            appointment = navArgs?.appointmentRetry,
                            timeSlot = selectedTimeSlot,
                            cvPatientRegistration = {
                                val attachmentResponses = arrayListOf<Timeslot2>()
                                if (attachments.isNotEmpty()) {
                                    // run executes its block once per item; entries whose image
                                    // equals "" are skipped.
                                    for (attachmentItem: Attachment in attachments) run {
                                        if (attachmentItem.image != "") {
                                            attachmentResponses.add(
                                                Timeslot2(
                                                    image = when (attachmentItem.image) {
                                                        is String -> {
                                                            attachmentItem.image
                                                        }

                                                        else -> {
                                                            getAbsolutePath(attachmentItem.image!!)
                                                        }
                                                    },
                                                    imagePath = when (attachmentItem.imagePath) {
                                                        is String -> {
                                                            attachmentItem.imagePath
                                                        }

                                                        else -> {
                                                            getAbsolutePath(attachmentItem.image!!)
                                                        }
                                                    },
                                                    label = "label",
                                                    id = 1
                                                )
                                            )
                                        }
                                    }
                                    // In this callback only a non-empty attachments list replaces
                                    // attachmentItems; with none, the previous attachmentItems
                                    // stay.
                                    attachmentItems = attachmentResponses
                                }
                                Timber.tag("attobj")
                                Timber.d("reason   %s", attachmentItems.toString())
                                Timber.d("reason   %s", attachmentResponses.toString())

                                when (getSelectedPatientTabName(0)) {
                                    "Saved Patient" -> {
                                        // Unlike Continue's saved-patient branch, this one also
                                        // passes attachments and deletions to the view model, and
                                        // it takes patientHrn from patients[0].
                                        patientText = binding.tvPatientName.text.toString()
                                        doctorId = doctorDetail?.userId!!.toLong()
                                        doctorName = doctorDetail?.name
                                        patientHrn = patients[0].hrnNumber
                                        feeText = doctorDetail?.onlineBookingFee.toString() + " MMK"
                                        typeText = binding.tvAppointmentType.text.toString()
                                        facilityName = binding.tvFacilitiesName.text.toString()
                                        timeSlotText = selectedTimeSlotLabel
                                        onlineAppointmentViewModel.setAttachmentsForEditAppointment(
                                            attach = attachmentItems,
                                            deletedAttachments = deletedAttachmentIds
                                        )
                                        findNavController().navigate(
                                            OnlineAppointmentFragmentDirections.actionOnlineAppointmentFragmentToConfirmAppointmentFragment(
                                                Appointment2(
                                                    appointmentId = appointmentId,
                                                    doctorId = doctorId,
                                                    doctorName = doctorName,
                                                    patientHrn = patientHrn,
                                                    fee = feeText,
                                                    type = typeText,
                                                    facilities = facilityName,
                                                    patient = patientText,
                                                    reason = binding.tvReason.text.toString(),
                                                    patientName = binding.tvPatientName.text.toString(),
                                                    attachments = attachmentItems,
                                                    date = selectedDate.orEmpty(),
                                                    timeslot_label = timeSlotText,
                                                    selectedTimeSlot = selectedTimeSlot
                                                ), selectedTimeSlot, navArgs?.appointmentRetry
                                            )
                                        )
                                    }

                                    else -> {
                                        // Any other tab label takes the manual path, built the
                                        // same way as Continue's manual branch.
                                        doctorId = doctorDetail?.userId!!.toLong()
                                        patientHrn = binding.tvPatientHrn.text.toString()
                                        doctorName = doctorDetail?.name
                                        feeText = doctorDetail?.onlineBookingFee.toString() + " MMK"
                                        typeText = binding.tvAppointmentType.text.toString()
                                        facilityName = binding.tvFacilitiesName.text.toString()
                                        patientText = binding.tvPatientName.text.toString()
                                        timeSlotText = selectedTimeSlotLabel
                                        onlineAppointmentViewModel.manualRequest =
                                            CreatePatientRequest(
                                                patientName = binding.tvPatientName.text.toString(),
                                                patientHrn = binding.tvPatientHrn.text.toString()
                                            )

                                        findNavController().navigate(
                                            OnlineAppointmentFragmentDirections.actionOnlineAppointmentFragmentToConfirmAppointmentFragment(
                                                Appointment2(
                                                    appointmentId = appointmentId,
                                                    doctorId = doctorId,
                                                    doctorName = doctorName,
                                                    fee = feeText,
                                                    type = typeText,
                                                    facilities = facilityName,
                                                    patient = patientText,
                                                    reason = binding.tvReason.text.toString(),
                                                    patientName = binding.tvPatientName.text.toString(),
                                                    patientHrn = patients[0].hrnNumber,
                                                    attachments = attachmentItems,
                                                    date = selectedDate.orEmpty(),
                                                    timeslot_label = timeSlotText,
                                                    selectedTimeSlot = selectedTimeSlot,
                                                    isManual = true
                                                ),
                                                selectedTimeSlot, navArgs?.appointmentRetry
                                            )
                                        )
                                    }
                                }
                            },
                            selectedPatient = {
                                if (patients[it].hrnNumber  != null && patients[it].hrnNumber.toString().contains("(")) {
                                    patientName = patients[it].name
                                    if (binding != null) {
                                        binding.tvPatientHrn.text = patients[it].hrnNumber
                                        binding.tvPatientName.text = patients[it].name.toAsterisk()
                                    }
                                } else {
                                    binding.tvPatientName.text = patients[it].name
                                    patientName = patients[it].name
                                    if (binding != null) {
                                        binding.tvPatientHrn.text = patients[it].hrnNumber
                                    }
                                }

                            },
                            showCreateButton = true
                        )
                        // Shown on childFragmentManager, so the dialog belongs to this fragment.
                        dialog.show(childFragmentManager, "")
                    }

                    else -> {
                        val dialog = SelectPatientTypeDialog(
                            doctorDetail = doctorDetail,
                            typeText = binding.tvAppointmentType.text.toString(),
                            facilityName = binding.tvFacilitiesName.text.toString(),
                            timeSlotText = selectedTimeSlotLabel,
                            appointment = navArgs?.appointmentRetry,
                            timeSlot = selectedTimeSlot,
                            cvPatientRegistration = {
                                val attachmentResponses = arrayListOf<Timeslot2>()
                                if (attachmentItems.isNotEmpty()) {
                                    for (attachmentItem: Timeslot2 in attachmentItems) run {
                                        if (attachmentItem.image != "") {
                                            attachmentResponses.add(
                                                Timeslot2(
                                                    image = when (attachmentItem.image) {
                                                        is String -> {
                                                            attachmentItem.image
                                                        }

                                                        else -> {
                                                            getAbsolutePath(attachmentItem.image!!)
                                                        }
                                                    },
                                                    imagePath = when (attachmentItem.imagePath) {
                                                        is String -> {
                                                            attachmentItem.imagePath
                                                        }

                                                        else -> {
                                                            getAbsolutePath(attachmentItem.image!!)
                                                        }
                                                    },
                                                    label = "label",
                                                    id = 1
                                                )
                                            )
                                        }
                                    }
                                    attachmentItems = attachmentResponses
                                }
                                Timber.tag("attobj")
                                Timber.d("reason   %s", attachmentItems.toString())
                                Timber.d("reason   %s", attachmentResponses.toString())
                                Timber.d("patient tab selected  %s", getSelectedPatientTabName(0))

                                when (getSelectedPatientTabName(0)) {
                                    "Saved Patient" -> {
                                        patientText = binding.tvPatientName.text.toString()
                                        doctorId = doctorDetail?.userId!!.toLong()
                                        doctorName = doctorDetail?.name
                                        patientHrn = patients[0].hrnNumber
                                        feeText = doctorDetail?.onlineBookingFee.toString() + " MMK"
                                        typeText = binding.tvAppointmentType.text.toString()
                                        facilityName = binding.tvFacilitiesName.text.toString()
                                        timeSlotText = selectedTimeSlotLabel
                                        onlineAppointmentViewModel.setAttachmentsForEditAppointment(
                                            attach = attachmentItems,
                                            deletedAttachments = deletedAttachmentIds
                                        )
                                        findNavController().navigate(
                                            OnlineAppointmentFragmentDirections.actionOnlineAppointmentFragmentToConfirmAppointmentFragment(
                                                Appointment2(
                                                    appointmentId = appointmentId,
                                                    doctorId = doctorId,
                                                    doctorName = doctorName,
                                                    patientHrn = patients[0].hrnNumber,
                                                    fee = feeText,
                                                    type = typeText,
                                                    facilities = facilityName,
                                                    patient = patientText,
                                                    reason = binding.tvReason.text.toString(),
                                                    patientName = binding.tvPatientName.text.toString(),
                                                    attachments = attachmentItems,
                                                    date = selectedDate.orEmpty(),
                                                    timeslot_label = timeSlotText,
                                                    selectedTimeSlot = selectedTimeSlot
                                                ),
                                                selectedTimeSlot, navArgs?.appointmentRetry
                                            )
                                        )
                                    }

                                    else -> {
                                        // Same manual path as in the first variant.
                                        doctorId = doctorDetail?.userId!!.toLong()
                                        patientHrn = binding.tvPatientHrn.text.toString()
                                        doctorName = doctorDetail?.name
                                        feeText = doctorDetail?.onlineBookingFee.toString() + " MMK"
                                        typeText = binding.tvAppointmentType.text.toString()
                                        facilityName = binding.tvFacilitiesName.text.toString()
                                        patientText = binding.tvPatientName.text.toString()
                                        timeSlotText = selectedTimeSlotLabel
                                        onlineAppointmentViewModel.manualRequest =
                                            CreatePatientRequest(
                                                patientName = binding.tvPatientName.text.toString(),
                                                patientHrn = binding.tvPatientHrn.text.toString()
                                            )
                                        findNavController().navigate(
                                            OnlineAppointmentFragmentDirections.actionOnlineAppointmentFragmentToConfirmAppointmentFragment(
                                                Appointment2(
                                                    appointmentId = appointmentId,
                                                    doctorId = doctorId,
                                                    doctorName = doctorName,
                                                    fee = feeText,
                                                    type = typeText,
                                                    facilities = facilityName,
                                                    patient = patientText,
                                                    reason = binding.tvReason.text.toString(),
                                                    patientName = binding.tvPatientName.text.toString(),
                                                    patientHrn = patients[0].hrnNumber,
                                                    attachments = attachmentItems,
                                                    date = selectedDate.orEmpty(),
                                                    timeslot_label = timeSlotText,
                                                    selectedTimeSlot = selectedTimeSlot,
                                                    isManual = true
                                                ),
                                                selectedTimeSlot, navArgs?.appointmentRetry
                                            )
                                        )
                                    }
                                }
                            },
                            selectedPatient = {
                                if (patients[it].hrnNumber.isNullOrEmpty().not()) {
                                    if (patients[it].hrnNumber!!.contains("(")) {
                                        binding.tvPatientHrn.text = patients[it].hrnNumber
                                        binding.tvPatientName.text = patients[it].name.toAsterisk()
                                    } else {
                                        binding.tvPatientName.text = patients[it].name
                                        binding.tvPatientHrn.text = patients[it].hrnNumber
                                    }
                                } else {
                                    binding.tvPatientName.text = patients[it].name
                                    binding.tvPatientHrn.text = patients[it].hrnNumber
                                }
                            },
                            showCreateButton = true
                        )
                        dialog.show(childFragmentManager, "")
                    }
                }


            }
            // Both terms links open the same AppConstant.QUESTION_AND_ANSWER page through
            // navigateToWeb.
            layoutTnc.tvTermsAndCondition.setOnClickListener {
                findNavController().navigateToWeb(AppConstant.QUESTION_AND_ANSWER)
            }
            // Leads to the same type screen as the type row, with the same need for doctorDetail
            // and selectedFacility to be set.
            llFacilities.setOnClickListener {
                findNavController().navigate(
                    OnlineAppointmentFragmentDirections.actionOnlineAppointmentFragmentToAppointmentTypeFragment2(
                        OnlineInPerson(
                            date = selectedDate.orEmpty(),
                            doctorDetail = doctorDetail!!,
                            appointmentType = binding.tvAppointmentType.text.toString()
                        ), AppointmentData(
                            facilities = facilities,
                            selectedIndex = selectedFacility!!,
                            doctorProfile = doctorDetail
                        )
                    )
                )
            }
            // The row opens the slot dialog only once a date has been selected.
            llTimeSlot.setSafeOnClickListener({
                if (selectedDate != null) {
                    // The slots are the oldest value still in the flow's replay cache, which is
                    // the latest one if the flow replays a single value. An empty cache, or one
                    // with no timeslots, gives the dialog an empty list.
                    val availableTimeSlots = onlineAppointmentViewModel.timeSlotBySelectedDateEventFlow.replayCache.firstOrNull()?.timeslots.orEmpty()
                    val dialog = TimeSlotDialog(binding.tvTimeSlot.text.toString(), availableTimeSlots) { timeslot ->
                        selectedTimeSlot = timeslot
                        binding.tvTimeSlot.text = timeslot?.getTimeSlot()
                        selectedTimeSlotLabel = timeslot?.label.orEmpty()
                        onlineAppointmentViewModel.timeslotUpdated(timeslot)
                    }
                    dialog.show(childFragmentManager, "Select Time Slot")
                }
            }, 500L)
            layoutTnc.tertiaryTvTermsAndCondition.setOnClickListener {
                findNavController().navigateToWeb(AppConstant.QUESTION_AND_ANSWER)
            }
        }

        onlineAppointmentViewModel.apply {
            // A true showedDialog moves straight to the confirmation destination.
            showedDialog.observe(viewLifecycleOwner) { showedDialog ->
                if (showedDialog == true) {
                    findNavController().navigate(R.id.action_onlineInPersonFragment_to_confirmationFragment)
                }
            }
            // A non-empty error message is shown as a toast; null and "" are ignored.
            errorMessage.observe(viewLifecycleOwner) { errorMessage ->
                if (!errorMessage.isNullOrEmpty()) {
                    requireContext().toast(errorMessage)
                }
            }
            // Inside apply, doctorDetail names the view model's LiveData, so the fragment's own
            // field is written through this@OnlineAppointmentFragment. A loaded doctor fills the
            // card, resets the facility to the first one and requests slots for the current label.
            doctorDetail.observe(viewLifecycleOwner) { detail ->
                detail ?: return@observe
                // userId must be non-null here, or !! throws.
                doctorId = detail.userId!!.toLong()
                doctorName = detail.name.orEmpty()
                this@OnlineAppointmentFragment.doctorDetail = detail

                bindDoctorDetail(binding = binding, doctorDetail = detail)
                setFacilities(detail.facilities)
                fetchTimeSlots(date = selectedTimeSlotLabel, doctorId = doctorId)
            }


            // Only an explicit false dismisses the dialog; true and null leave it as is.
            loading.observe(viewLifecycleOwner) { loading ->
                if (loading == false) {
                    loadingDialog.dismiss()
                }
            }

            // Each non-null type switches the fee and facility rows as the retry prefill does; a
            // null type changes nothing.
            viewLifecycleOwner.lifecycleScope.launch {
                appointmentTypeFlow.collect { type ->

                    if (type != null) {
                        appointmentType = type
                        when (type) {
                            AppointmentType.ONLINE -> {
                                binding.tvAppointmentType.text = "Online"
                                binding.tvFacilitiesLbl.hideGone()
                                binding.llFacilities.hideGone()
                                binding.layoutDoctorProfile.tvFeeAmount.show()
                                binding.layoutDoctorProfile.tvFeeLbl.show()
                                binding.layoutDoctorProfile.ivFee.show()
                            }

                            AppointmentType.IN_PERSON -> {
                                binding.tvFacilitiesLbl.show()
                                binding.llFacilities.show()
                                binding.tvAppointmentType.text = "In-person"
                                binding.layoutDoctorProfile.apply {
                                    tvFeeAmount.hideGone()
                                    tvFeeLbl.hideGone()
                                    ivFee.hideGone()
                                }
                            }
                        }


                        // Only a non-zero facilityId makes the collector copy the config with the
                        // matching facility and doctor and fetch slots again. With the default 0,
                        // it stops after updating the views.
                        if (facilityId != 0L) {
                            // Facility ids are strings, so the Long facilityId is compared as
                            // text: 12L matches the id "12".
                            val facility = facilities.find { it.id == facilityId.toString() }
                            appointmentConfig =
                                appointmentTypeConfig.copy(facility = facility, doctorId = doctorId)
                            // also runs its block whether or not the id is null, so the fetch
                            // happens for any non-zero facilityId, even when no facility in the
                            // list matches it.
                            appointmentConfig?.facility?.id.also {
                                fetchTimeSlots(
                                    date = selectedTimeSlotLabel,
                                    doctorId = this@OnlineAppointmentFragment.doctorDetail?.userId!!.toLong()
                                )
                            }
                        }
                    }
                }
            }

            // A SelectedIsoDate stores its value and requests slots for that date. A null label
            // clears the slot, the row text and the view model's chosen slot, so the next fetch
            // that uses the label sends "".
            viewLifecycleOwner.lifecycleScope.launch {
                timeSlotLabelFlow.collect { label ->
                    when (label) {
                        is SelectedIsoDate -> {
                            selectedTimeSlotLabel = label.value
                            fetchTimeSlots(
                                date = label.value,
                                doctorId = this@OnlineAppointmentFragment.doctorDetail?.userId!!.toLong()
                            )
                        }

                        null -> {
                            selectedTimeSlotLabel = ""
                            binding.tvTimeSlot.text = ""
                            onlineAppointmentViewModel.timeslotUpdated(null)
                            selectedTimeSlot = null
                        }
                    }
                }
            }

            // appointmentConfig is read once, when the coroutine starts. If it is null then, the
            // ?. chain skips collect and the coroutine ends, so a config set later is not
            // collected here.
            viewLifecycleOwner.lifecycleScope.launch {
                appointmentConfig?.timeSlotLabelFlow?.collect { label ->
                    when (label) {
                        is SelectedIsoDate -> {
                            // This flow only rewrites the row text: a SelectedIsoDate shows its
                            // getTimeSlot() text, and null blanks the row.
                            binding.tvTimeSlot.text = label.getTimeSlot()
                        }

                        null -> binding.tvTimeSlot.text = ""
                    }
                }
            }
        }
        // The nav args' doctor and type are loaded, and the day strip follows the doctor's slot days.
        viewLifecycleOwner.lifecycleScope.launch { launchViewsByNavArgDoctorIdJob(this@OnlineAppointmentFragment, binding) }
        viewLifecycleOwner.lifecycleScope.launch { DayStateCollector(this@OnlineAppointmentFragment, binding).collect() }
        // The chosen day's slots: the row opens on them, the first one chosen.
        viewLifecycleOwner.lifecycleScope.launch { TimeslotFlowCollector(this@OnlineAppointmentFragment, binding).collect() }
        // Requested after the collectors are launched. lifecycleScope runs on
        // Dispatchers.Main.immediate, so each collector has already started collecting by the time
        // this call is made.
        onlineAppointmentViewModel.getTimeslotLabel()
    }

    /**
     * The adapters are lazy fields that outlive the view, so they are detached before the view
     * goes away; otherwise each RecyclerView would stay reachable through its adapter.
     */
    override fun onDestroyView() {
        binding.rvAppointmentDate.adapter = null
        binding.rvAttachment.adapter = null
        super.onDestroyView()
    }

    // The layout is inflated here for the base fragment
    override fun inflateBinding(inflater: LayoutInflater): FragmentOnlineAppointmentBinding =
        FragmentOnlineAppointmentBinding.inflate(inflater)

    /**
     * Mirrors the checked state into the button and into the view model through setShowedDialog.
     */
    fun onShowDialogCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        buttonView.isChecked = isChecked
        onlineAppointmentViewModel.setShowedDialog(isChecked)
    }

    /**
     * Only records an AppointmentBooking analytics event through the view model, putting the given
     * id in its doctorName field; nothing is loaded.
     */
    fun fetchDoctorDetail(id: String) {
        val analytics = AppointmentBooking(doctorName = id)
        onlineAppointmentViewModel.trackAppointmentBooking(analytics)

    }

    companion object {
        /**
         * The index of the facility that setFacilities selects whenever a list is set.
         */
        const val defaultIndex: Int = 0

        /**
         * Exposes the fragment's binding to code outside the class.
         */
        fun getBinding(fragment: OnlineAppointmentFragment): FragmentOnlineAppointmentBinding = fragment.binding

        /** The "don't show again" box of the screen's dialog (OnDemandCheckedListener kind 4). */
        @JvmStatic
        fun handleCheckedChange(fragment: OnlineAppointmentFragment, button: CompoundButton, checked: Boolean) {
            // Does the same two steps as onShowDialogCheckedChanged; @JvmStatic makes it a plain
            // static method for Java callers.
            button.isChecked = checked
            fragment.onlineAppointmentViewModel.setShowedDialog(checked)
        }
    }

    /** The picker that takes gallery picks, and the one that takes camera captures. */
    val handlePathOz: FilePicker get() = multiImagePicker
    val cameraHandlePathOz: FilePicker get() = singleImagePicker

    /** The day strip's adapter, for the date observer. */
    val dayAdapter: base.BaseListAdapter<Any, *> get() = appointmentDateAdapter
}
