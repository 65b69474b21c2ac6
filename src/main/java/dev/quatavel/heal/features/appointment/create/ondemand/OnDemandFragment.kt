/*
 * Runs the on-demand booking form. The user picks a time slot from the view model's list, a
 * patient, norneVia text chosen on another screen, a reason, and up to five image attachments from
 * the gallery or the camera, and then asks the view model to create the appointment. Form values
 * live in fragment fields and are written back into the views when the view is rebuilt.
 * NavHostViewModel carries the booked appointment and attachments through the payment step and is
 * cleared on back. Camera and gallery both request the permission set, launch an intent, and pass
 * the result through a FilePicker into a listener that appends to attachments and refreshes the
 * adapter.
 */
package dev.quatavel.heal.features.appointment.create.ondemand

import events.AppointmentBooking
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.ActivityResult
import filepicker.FilePicker
import filepicker.PickerListener
import app.locator.TypedPath
import appointment.TimeSlot
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOndemandBinding
import dev.quatavel.heal.NavHostViewModel
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType
import dev.quatavel.heal.domain.appointment.model.Attachment
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.AttachmentAdapter
import dev.quatavel.heal.features.appointment.Patient
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import app.ui2.hideGone
import extensions.setThrottledClickListener
import app.ui2.show
import helpers.showToast
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import app.ui.familymembers.ItemChangeListener
import navigation.ondemand.OnDemandFragmentArgs
import permission.PermissionHelper
import app.result2.LanguageState
import timber.log.Timber
import dev.quatavel.heal.helper.createImageFile
import dev.quatavel.heal.helper.formatDate
import utils.getImageUris
import navigation.ondemand.ActionOnDemandToPaymentMethod

@AndroidEntryPoint
class OnDemandFragment : Hilt_OnDemandFragment<FragmentOndemandBinding>() {

    val viewModel: OnDemandViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()
    /**
     * Shared with the activity, unlike the two view models above, so it is the one that keeps data
     * across a trip to the payment screen and back.
     */
    private val navHost: NavHostViewModel by activityViewModels()
    /**
     * Filled by the userFlow collector. It is cleared once when the collector starts, and each
     * emission appends one patient, so two emissions leave two entries for the patient sheet.
     */
    private val patientList: ArrayList<Patient> = arrayListOf()
    private val navArgs: OnDemandFragmentArgs by navArgs()

    /**
     * Stays empty until userFlow emits, and is passed unchanged to createAppointment.
     */
    private var patientId: String = ""
    /**
     * Saved from the view in onPause and written back in onViewCreated when non-empty, so a
     * rebuilt view keeps the chosen text instead of the layout default.
     */
    var norneViaText: String = ""
    /**
     * Same save-and-restore as norneViaText, for the time slot label.
     */
    private var timeSlotText: String = ""
    private var pendingText: String? = null
    private var hospitalName: String = ""
    private var doctorName: String = ""
    private var specialtyName: String = ""
    /**
     * Never reassigned in this class; every createAppointment call sends it.
     */
    private var appointmentType: String = "ONDEMAND"
    private var notes: String = ""

    /**
     * Replaced by each non-empty slot list. Until the first one arrives, the time slot sheet opens
     * with no items.
     */
    private var selectableItems: ArrayList<TimeSlot> = arrayListOf()
    /**
     * What createAppointment sends as the slot. It is set by the first slot of a new list or by a
     * pick in the sheet.
     */
    private var selectedItem: TimeSlot? = null

    /**
     * The gallery and the camera each have their own launcher, used only by callGalleryIntent and
     * callCameraIntent.
     */
    private val galleryLauncher = IntentLauncher(this@OnDemandFragment)
    private val cameraLauncher = IntentLauncher(this@OnDemandFragment)

    private val permissionLauncher = PermissionHelper(this@OnDemandFragment)
    /**
     * Resolved on first request from SDK_INT. For example, SDK_INT 30 falls in the first range and
     * 31 matches S; both ask for CAMERA and the two storage permissions, only in a different
     * order. SDK_INT 33 takes the else branch with the media permissions.
     */
    private val permissions: Array<String> by lazy {
        when (Build.VERSION.SDK_INT) {
            // Android 11 and below
            in 0..Build.VERSION_CODES.R -> arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            // Android 12 and 12L
            Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2 -> arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

            // Android 13 and above
            else -> arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        }
    }

    /**
     * Both are set in onViewCreated, before any listener can launch a picker. Touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var handlePathOz: FilePicker
    private lateinit var cameraHandlePathOz: FilePicker

    /**
     * Lazy, so that attachmentListener, declared further down, is already initialised when the
     * adapter is first built in onViewCreated.
     */
    private val _attachmentAdapter: AttachmentAdapter by lazy {
        AttachmentAdapter(attachmentListener)
    }

    private val attachmentListener: ItemChangeListener<Attachment> = object : ItemChangeListener<Attachment> {
        // Removal callback. A String image records its id for deletion, with a null id recorded as
        // 0. A Uri image, picked locally, is just dropped from the list. Any other image type
        // returns before anything is removed.
        override fun onItemChanged(position: Int, item: Attachment) {
            when (item.image) {
                // Already uploaded attachments are remembered so they can be deleted later
                is String -> {
                    deletedAttachmentIds.add(item.id ?: 0L)
                }

                is Uri -> {

                }

                else -> {
                    return
                }
            }
            // The position is used as an index into attachments, so the adapter must be showing
            // that list for the right item to go.
            attachments.removeAt(position)
            _attachmentAdapter.setTabType(attachments)
        }

        override fun onItemSelected(item: Attachment) {
            // The id is cleared on the copy handed to the preview. bundleOf accepts it only if
            // Attachment is Parcelable or Serializable, and otherwise throws.
            val data = Attachment(
                id = null,
                image = item.image,
                filePath = item.filePath
            )
            findNavController().navigate(
                R.id.attachment_preview_nav_graph,
                bundleOf("image_url" to data),
                null
            )
        }
    }

    /**
     * Grows with each removed String-image attachment and goes with every createAppointment call.
     */
    private var deletedAttachmentIds: ArrayList<Long> = arrayListOf()
    /**
     * Working list of attachments. It is a fragment field, so it outlives the view, and the
     * pickers cap it at five.
     */
    private var attachments: ArrayList<Attachment> = arrayListOf()

    override fun inflateBinding(inflater: LayoutInflater): FragmentOndemandBinding =
        FragmentOndemandBinding.inflate(inflater)

    /**
     * Reads the labels while the view still exists, because navigation away may destroy the view
     * before it is rebuilt.
     */
    override fun onPause() {
        viewModel.onViewPaused()
        binding.tvTimeSlot.text.toString().also { timeSlotText = it }
        binding.tvNorneVia.text.toString().also { norneViaText = it }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // This runs after onViewCreated, so values held in navHost replace the locally
            // restored texts once; they are then cleared so later visits keep the local texts.
            navHost.onDemandData?.run {
                tvTimeSlot.text = time
                tvPatientName.text = patientName
                tvNorneVia.text = norneVia
                tvAppointmentDate.text = appointmentDate
                tvTimeSlot.text = time
                tvReason.setText(reasonForVisit)
            }
            navHost.onDemandData = null
            // When the shared list holds items, the adapter shows that list instead of the local
            // attachments.
            if (navHost.attachments.isNotEmpty()) {
                rvAttachment.show()
                _attachmentAdapter.setTabType(navHost.attachments)
            } else {
                rvAttachment.hideGone()
            }
        }
    }

    /**
     * Order matters: the pickers must exist before any click can launch one. Texts saved in
     * onPause are restored before onResume may overwrite them from navHost.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        viewModel.trackAppointmentBooking(
            AppointmentBooking(
                type = "ondemand"
            )
        )
        handlePathOz = FilePicker(requireContext(), galleryListener)
        cameraHandlePathOz = FilePicker(requireContext(), cameraListener)
        with(binding) {
            // The when is exhaustive over GP and SP, so a new OnDemandType will not compile until
            // it gets a label.
            tvSubTitle.setText(
                when (navArgs.onDemandType) {
                    OnDemandType.GP -> R.string.lbl_ondemand_gp
                    OnDemandType.SP -> R.string.lbl_ondemand_sp
                }
            )
            // Asks for slots each time the view is built. The answer arrives through the timeSlots
            // flow collected in setUpListener.
            viewModel.getTimeSlots()

            rvAttachment.run {
                layoutManager = LinearLayoutManager(
                    /* context = */ requireContext(),
                    /* orientation = */ LinearLayoutManager.HORIZONTAL,
                    /* reverseLayout = */ false
                )
                this.adapter = _attachmentAdapter
            }

            // The attachments survive view destruction, so a rebuilt view shows earlier picks
            // right away.
            _attachmentAdapter.run {
                this.selectedTabType = AppointmentTabType.Upcoming
                setTabType(attachments)
                if (attachments.isNotEmpty()) {
                    rvAttachment.show()
                } else {
                    rvAttachment.hideGone()
                }
            }

            // An empty string means nothing was saved, so the layout text stays.
            if (timeSlotText != "") {
                tvTimeSlot.text = timeSlotText
            }

            if (norneViaText != "") {
                tvNorneVia.text = norneViaText
            }
        }
        setUpListener()
        viewModel.appointmentResult.observe(viewLifecycleOwner) {
            // The form is complete: on to the payment step, with the patient and speciality shown
            // here. Cleared once handed on, so coming back to this screen does not leave again.
            val appointment = it?.copy(
                patientName = binding.tvPatientName.text.toString(),
                emrSpecialityId = navArgs.emrSpecialityId.toString()
            ) ?: return@observe
            // Setting null dispatches null to this same observer, which the elvis return above
            // ignores.
            viewModel.appointmentResult.value = null
            navHost.onDemandData = appointment
            navHost.attachments = attachments
            findNavController().navigate(ActionOnDemandToPaymentMethod(navArgs.onDemandType, appointment))

        }
    }

    /**
     * The adapter lives on as a fragment field. Clearing it drops the RecyclerView's hold on it
     * when the view goes.
     */
    override fun onDestroyView() {
        binding.rvAttachment.adapter = null
        super.onDestroyView()
    }

    private fun setUpListener() {
        with(binding) {
            // Bound to the view lifecycle and enabled from the start. It wipes the shared booking
            // data so the next booking starts empty, then pops this screen.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                true
            ) {
                navHost.onDemandData = null
                navHost.attachments.clear()
                findNavController().popBackStack()
            }

            // Collects for as long as the view lifecycle lasts. patientId and the labels follow
            // the latest emission.
            viewLifecycleOwner.lifecycleScope.launch {
                patientList.clear()
                commonViewModel.userFlow.collect {
                    patientId = it.patientId.toString()
                    tvPatientName.text = it.name
                    tvPatientHrn.text = it.hospitalRegistrationNumber
                    patientList.add(Patient(it.name, it.hospitalRegistrationNumber))
                }
            }

            // Goes through the dispatcher, so the back callback above also runs and clears the
            // shared state.
            ivBackArrow.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Only a Success with at least one slot changes the state, and the first slot is
                // preselected unless a slot of the list is already chosen (coming back from the
                // symptoms screen keeps it). Until then selectedItem is null and sent as null.
                viewModel.timeSlots.collectLatest { resource ->
                    if (resource is LanguageState.LanguageList) {
                        if (resource.items.timeslots.isNotEmpty()) {
                            tvAppointmentDate.text = resource.items.date.formatDate()
                            selectableItems = resource.items.timeslots.toCollection(ArrayList())
                            // The check compares by equals. For example, with slots [a, b] and
                            // selectedItem equal to b, the label and the selection stay as they
                            // are.
                            if (selectableItems.isNotEmpty() && selectedItem !in selectableItems) {
                                tvTimeSlot.text = selectableItems[0].time
                                selectedItem = selectableItems[0]
                            }
                        }
                    }
                }
            }

            tvTimeSlot.setThrottledClickListener(View.OnClickListener {
                // A pick updates both the label and selectedItem, and selectedItem is the value
                // createAppointment sends.
                TimeSlotBottomSheetDialog(
                    items = selectableItems,
                    onDismiss = {},
                    onItemSelected = { _, item ->
                        binding.tvTimeSlot.text = item.time
                        selectedItem = item
                    }
                ).show(childFragmentManager, "")
            }, 500L)

            // Sends the current form state. The outcome comes back through appointmentResult,
            // observed in onViewCreated.
            btnContinue.setOnClickListener {
                viewModel.createAppointment(
                    patientId = patientId,
                    timeSlot = selectedItem,
                    reason = tvReason.text.toString(),
                    norneVia = tvNorneVia.text.toString(),
                    appointmentType = appointmentType,
                    attachments = attachments,
                    deletedAttachmentIds = deletedAttachmentIds
                )
            }

            // Continue is usable only while the terms box is checked.
            layoutTnc.cbTermsAndConditions.setOnCheckedChangeListener { _, isChecked ->
                btnContinue.isEnabled = isChecked
            }

            llPatient.setOnClickListener {
                showChoosePatientBottomSheetDialog()
            }

            llAttachment.run {
                setOnClickListener {
                    // Both choices go through the permission request before any intent is
                    // launched.
                    ChooseImageSourceBottomSheet { imageSource ->
                        when (imageSource) {
                            ImageSource.CAMERA -> {
                                takePhoto()
                            }

                            ImageSource.GALLERY -> {
                                openGallery()
                            }
                        }
                    }.show(childFragmentManager, "")
                }
            }

            layoutTnc.tvTermsAndConditions.setOnClickListener {
                findNavController().navigate(R.id.termsAndConditionsFragment)
            }

            llNorneVia.run {
                setOnClickListener {
                    // Passes the current text so the next screen can start from it. Its answer
                    // returns through the fragment result listener below.
                    findNavController().navigate(
                        OnDemandFragmentDirections.actionOnDemandFragmentToOnDemandSpNorneViaFragment(
                            healthProblems = tvNorneVia.text.toString(), onDemandType = navArgs.onDemandType,
                        )
                    )
                }
            }
            // The key must match the one the norneVia screen sets. The array is joined with the
            // default ", " separator, so ["Fever", "Cough"] shows as "Fever, Cough".
            setFragmentResultListener("OnDemandSpNorneViaFragment.Key") { _, bundle ->
                val norneViaList =
                    bundle.getStringArray("OnDemandSpNorneViaFragment.Bundle.Key") as Array<String>
                binding.tvNorneVia.text = norneViaList.joinToString()
            }

            layoutTnc.tvPrivacyPolicy.setOnClickListener {
                findNavController().navigate(R.id.privacyPolicyFragment)
            }
        }
    }

    /**
     * Builds a one-off RecyclerView over patientList inside a BottomSheetDialog. A selection
     * writes the name and HRN into the labels.
     */
    private fun showChoosePatientBottomSheetDialog() {
        val adapter = PatientAdapter(patientList) { patient ->
            binding.tvPatientName.text = patient.name
            binding.tvPatientHrn.text = patient.hrn
        }
        val recyclerView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        BottomSheetDialog(requireContext()).apply {
            setContentView(recyclerView)
            show()
        }
    }

    private fun openGallery() {
        // Asks for the whole permission array. The gallery opens only when the callback reports
        // granted.
        permissionLauncher.request(permissions) { granted ->
            Timber.tag("handle_image").d("Permission %b", granted)
            if (granted) {
                callGalleryIntent()
            }
        }
    }

    private fun callGalleryIntent() {
        // ACTION_OPEN_DOCUMENT with EXTRA_ALLOW_MULTIPLE can return several images. getImageUris
        // turns the result into one list for the multi-pick handler.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        galleryLauncher.launch(intent) { it: ActivityResult ->
            if (it.resultCode == Activity.RESULT_OK) {
                val list = getImageUris(it.data)
                handlePathOz.handleUris(list)
            }
        }
    }

    private fun takePhoto() {
        permissionLauncher.request(permissions) { granted ->
            Timber.tag("handle_image").d("permission %b", granted)
            if (granted) {
                callCameraIntent()
            }
        }
    }

    private fun callCameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.resolveActivity(requireContext().packageManager)
        // If creating the file fails, file is null and no camera intent is launched.
        val file: File? = try {
            createImageFile(requireActivity())
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        Timber.tag("handle_image").d("Created file %s", file?.absolutePath)
        file?.apply {
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            val uri: Uri = FileProvider.getUriForFile(
                requireActivity(),
                "com.punhlaing.healapp.fileprovider",
                this
            )
            Timber.tag("handle_image").d("Created file uri %s", uri)
            // The camera writes the full image to this uri. The result callback therefore reuses
            // the captured uri rather than reading the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            cameraLauncher.launch(intent) { it: ActivityResult ->
                if (it.resultCode == Activity.RESULT_OK) {
                    cameraHandlePathOz.handleUri(uri)
                }
            }
        }
    }

    private val cameraListener = object : PickerListener.SinglePickListener {
        override fun onFilePicked(pathOz: TypedPath) {

            // The count before adding. With four attachments, a fifth is added; the next capture
            // shows the toast with 5.
            val index = attachments.size
            if (index >= 5) {
                showToast(
                    requireContext(),
                    "${index} images have been selected!. Only up to five attachments are allowed."
                )
            } else {
                val file = File(pathOz.path)
                val image = Uri.fromFile(file)
                Timber.tag("handle_image").d(
                    "HandlePathOzListener %s",
                    file.absolutePath
                )
                // Id 0 with a Uri image marks a local, not-yet-uploaded file. Removing it takes
                // the Uri branch, so nothing is recorded for deletion.
                attachments.add(
                    Attachment(
                        id = 0L,
                        image = image,
                        filePath = file.absolutePath
                    )
                )
                Timber.tag("handle_image").d(
                    "Attachment size %s",
                    attachments.toString()
                )
                binding.rvAttachment.show()
                _attachmentAdapter.setTabType(attachments)
            }
        }
    }

    private val galleryListener = object : PickerListener.MultiPickListener {
        // Cancelling leaves the attachments unchanged.
        override fun onCancel() {

        }

        override fun onFilesPicked(listPathOz: List<TypedPath>) {
            val index = attachments.size
            if (index >= 5) {
                showToast(
                    requireContext(),
                    "${index} images have been selected!. Only up to five attachments are allowed."
                )
            } else {
                ArrayList<String>().also { list ->
                    if (listPathOz.isNotEmpty()) {
                        // Takes only what fits under five. For example, with 3 attached and 4
                        // picked, take(2) adds the first two and drops the rest without a message.
                        for (i in listPathOz.indices.take(5 - index)) {
                            val imageFile = File(listPathOz[i].path)
                            val image = Uri.fromFile(imageFile)
                            val data = Attachment(
                                id = 0L,
                                image = image,
                                filePath = imageFile.absolutePath
                            )
                            list.add(imageFile.absolutePath)
                            attachments.add(data)
                        }
                    }
                    // Runs even when the pick list is empty, which just redraws the current list.
                    binding.rvAttachment.show()
                    _attachmentAdapter.setTabType(attachments)
                }
            }
        }
    }


    companion object {
        /** The form's continue: books with what the form holds, as btnContinue does. */
        @JvmStatic
        fun onContinueClicked(binding: FragmentOndemandBinding, fragment: OnDemandFragment) = with(fragment) {
            // A companion nested in the class may read the fragment's private fields through
            // with(fragment). The reason and norneVia texts come from the binding argument.
            viewModel.createAppointment(
                patientId = patientId,
                timeSlot = selectedItem,
                reason = binding.tvReason.text.toString(),
                norneVia = binding.tvNorneVia.text.toString(),
                appointmentType = appointmentType,
                attachments = attachments,
                deletedAttachmentIds = deletedAttachmentIds
            )
        }
    }
}
