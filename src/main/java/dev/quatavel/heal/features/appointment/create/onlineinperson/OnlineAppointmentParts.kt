package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import dev.quatavel.heal.helper.createImageFile
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.appointment.navigation.ActionOnlineAppointmentFragmentToAppointmentPaymentMethodFragment
import app.appointment.navigation.OnlineAppointmentFragmentArgs
import app.binding.FragmentOnlineAppointmentBinding
import appointment.TimeSlotData
import appointment.Timeslot2
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import dev.quatavel.heal.helper.asOnlineOrInPerson
import filepicker.FilePicker
import permission.PermissionHelper

/** Online bookings are opened as referrals, in-person ones as consultations. */
val OnlineAppointmentFragmentArgs.type: CreateAppointmentType?
    get() = when (doctorAppointmentType) {
        DoctorAppointmentType.Online -> CreateAppointmentType.REFERRAL
        DoctorAppointmentType.InPerson -> CreateAppointmentType.CONSULTATION
        else -> null
    }

object AppConstant {
    /** The terms page the booking screen's terms links open. */
    const val QUESTION_AND_ANSWER = R.id.action_onlineAppointmentFragment_to_termsAndConditionsFragment2
}

fun NavController.navigateToWeb(action: Int) = navigate(action)

/** Keeps the first and last letter of each word: "Aung Min" gives "A**g M*n". */
fun String.toAsterisk(): String = split(" ").joinToString(" ") { w ->
    if (w.length <= 2) w else w.first() + "*".repeat(w.length - 2) + w.last()
}

/**
 * The screen's own directions. The continue step goes on to the payment page, with the doctor and
 * facility the screen has bound (or those of the appointment being retried).
 */
class OnlineAppointmentNavDirections(private val fragment: OnlineAppointmentFragment) {
    fun actionOnlineAppointmentFragmentToConfirmAppointmentFragment(
        appointment: Appointment2,
        timeSlot: Timeslot2?,
        retry: OnlineInPersonAppointmentUiData?,
    ): NavDirections {
        val doctor = fragment.doctorDetail ?: retry!!.doctor
        val facility = fragment.selectedFacility ?: retry?.facility ?: Facility("0", "", "", "")
        val time = timeSlot?.time ?: retry?.time.orEmpty()
        val type = appointment.type.orEmpty().asOnlineOrInPerson
        val uiData = OnlineInPersonAppointmentUiData(
            patientId = retry?.patientId ?: fragment.userPatientId,
            patientName = appointment.patientName.orEmpty(),
            patientHrn = appointment.patientHrn.orEmpty(),
            emrSpecialityId = doctor.specialityId,
            doctor = doctor,
            facility = if (type == "ONLINE") facility.copy(id = "0") else facility,
            time = time,
            fromTime = time.substringBefore(" - ").trim(),
            toTime = time.substringAfter(" - ", time).trim(),
            type = type,
            reasonForVisit = appointment.reason,
            appointmentDate = appointment.date,
            // The screen's attachment items double as its slot list, so the files come from its attachments.
            attachments = fragment.attachmentFiles,
            attachmentIds = retry?.attachmentIds,
            interval = timeSlot?.interval ?: retry?.interval ?: 0,
            emrFacilityId = timeSlot?.emrFacilityId ?: retry?.emrFacilityId ?: 0L,
        )
        return ActionOnlineAppointmentFragmentToAppointmentPaymentMethodFragment(fragment.navArgs.myPackageUiData, uiData)
    }

    fun actionOnlineAppointmentFragmentToAppointmentTypeFragment2(
        onlineInPerson: OnlineInPerson,
        appointmentData: AppointmentData,
    ): NavDirections = object : NavDirections {
        override val actionId = R.id.action_onlineAppointmentFragment_to_appointmentTypeFragment2
        override val arguments = bundleOf(
            AppointmentTypeFragment2.ARG_ONLINE_IN_PERSON to onlineInPerson,
            AppointmentTypeFragment2.ARG_APPOINTMENT_DATA to appointmentData,
        )
    }
}

/** The directions, bound to the screen that navigates. */
val OnlineAppointmentFragment.OnlineAppointmentFragmentDirections: OnlineAppointmentNavDirections
    get() = OnlineAppointmentNavDirections(this)

/** The tab of the patient dialog that was chosen last; "Saved Patient" until one is. */
fun OnlineAppointmentFragment.getSelectedPatientTabName(index: Int): String =
    (childFragmentManager.fragments.lastOrNull { it is SelectPatientTypeDialog } as SelectPatientTypeDialog?)
        ?.selectedTabName ?: SelectPatientTypeDialog.SAVED_PATIENT

private val attachmentPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    arrayOf(Manifest.permission.CAMERA)
} else {
    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
}

/** True when the camera and storage are already allowed; otherwise asks for them and answers false. */
fun OnlineAppointmentFragment.checkPermission(helper: PermissionHelper): Boolean {
    val granted = attachmentPermissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }
    if (!granted) helper.request(attachmentPermissions) {}
    return granted
}

/** A picked image's file path. */
fun OnlineAppointmentFragment.getAbsolutePath(image: Any): String = (image as? Uri)?.path ?: image.toString()

/** The picker's files from the intents a gallery returned. */
fun FilePicker.handleUris(intents: List<Intent?>) = handleUris(intents.flatMap { intent ->
    val clip = intent?.clipData
    if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(intent?.data)
})

/** Takes a photo into a new file; the capture lands in the picker's listener. */
fun FilePicker.openCameraForImage() {
    val context = handler.context
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", createImageFile(context))
    val registry = (context as ComponentActivity).activityResultRegistry
    var launcher: ActivityResultLauncher<Uri>? = null
    launcher = registry.register("filepicker.openCameraForImage", ActivityResultContracts.TakePicture()) { taken ->
        launcher?.unregister()
        if (taken) handleUri(uri)
    }
    launcher.launch(uri)
}

/** Opens the gallery with more than one image allowed; the picks land in the picker's listener. */
fun FilePicker.pickMultiImages() {
    val registry = (handler.context as ComponentActivity).activityResultRegistry
    var launcher: ActivityResultLauncher<String>? = null
    launcher = registry.register("filepicker.pickMultiImages", ActivityResultContracts.GetMultipleContents()) { uris ->
        launcher?.unregister()
        if (uris.isNotEmpty()) handleUris(uris)
    }
    launcher.launch("image/*")
}

/** The slots of the chosen day. */
val TimeSlotData.times: List<Timeslot2> get() = timeslots

val OnlineAppointmentViewModel.dayFlow get() = timeSlotFlow
val OnlineAppointmentViewModel.labelFlow get() = timeslotLabelFlow
val OnlineAppointmentViewModel.timeslotFlow get() = timeSlotBySelectedDateEventFlow

/** The binding's views under the names the screen's helpers use. */
val FragmentOnlineAppointmentBinding.tvAppType: TextView get() = tvAppointmentType
val FragmentOnlineAppointmentBinding.etSelectTimeslot: TextView get() = tvTimeSlot
val FragmentOnlineAppointmentBinding.tvSelectedTimeSlot: TextView get() = tvTimeSlot
val FragmentOnlineAppointmentBinding.etSelectFacility: TextView get() = tvFacilitiesName
val FragmentOnlineAppointmentBinding.includeRefer: FragmentOnlineAppointmentBinding.DoctorProfile get() = layoutDoctorProfile

/** The patient part of the form, as the patient sheet's helpers fill it. */
class PatientFormViews(binding: FragmentOnlineAppointmentBinding) {
    val patientName: TextView = binding.tvPatientName
    val patientHrn: TextView = binding.tvPatientHrn
    val patientField: LinearLayout = binding.llPatient
    val scrollView: View = binding.root
}

fun OnlineAppointmentFragment.getBinding(): PatientFormViews = PatientFormViews(binding)

/** A picked slot's text, and the attachment path an attachment item carries (see appointment.Timeslot2). */
fun Timeslot2.getTimeSlot(): String = time
val Timeslot2.label: String get() = time
val Timeslot2.image: String get() = time
val Timeslot2.imagePath: String get() = time

/**
 * The facilities list the screen asks the common view model for. The common view model holds no
 * facility source; the screen's facilities come with the doctor's detail.
 */
@Suppress("RedundantSuspendModifier")
suspend fun CommonViewModel.fetchFacilities(): List<Facility> = emptyList()

internal typealias CameraCaptureCallback = CameraResultCallback
