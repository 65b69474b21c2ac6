/*
 * Shows one family member's profile, loaded by the memberId navigation argument. The user can
 * change the nationality and the country, state, city and township fields through list dialogs,
 * save the member, or upload a new photo. onViewCreated starts the detail load, wires the click
 * handlers and launches coroutines on the view lifecycle that copy the view model's lists into the
 * array fields the dialogs read. Picking a country, state or city asks the view model for the next
 * level's list, so those choices arrive asynchronously. The collected detail is kept in
 * selectedFamilyMember, which both saving and the photo upload need, and upload results come back
 * through stateListener.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.binding.FamilyMemberProfileBinding
import app.family.intent.FamilyMemberEvent
import app.family.model.FamilyMemberDetail
import app.family.model.UploadPhoto
import app.family.model.UploadProfilePhoto
import app.launcher.IntentLauncher
import app.locator.TypedPath
import timber.log.Timber
import permission.CvpPermissionHelper
import app.profile.family.FamilyMemberProfileFragmentArgs
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.setSafeOnClickListener
import app.ui2.show
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.appbase.extensions.loadCircleImage
import dev.quatavel.heal.appbase.extensions.renderWith
import dev.quatavel.heal.appbase.extensions.showDialog
import dev.quatavel.heal.appbase.extensions.showMessage
import filepicker.FilePicker
import filepicker.PickerListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File

@AndroidEntryPoint
class FamilyMemberProfileFragment : Hilt_FamilyMemberProfileFragment<FamilyMemberProfileBinding>() {
    /**
     * Last detail emitted by the view model, possibly null. Saving and the photo callback both
     * read it, so before the first emission a save sends null and a picked photo is ignored.
     */
    var selectedFamilyMember: FamilyMemberDetail? = null
    /**
     * Loaded from resources once, on first access, and never refreshed. Unlike the other lists, it
     * does not come from the view model.
     */
    val countries by lazy { resources.getStringArray(R.array.country) }
    /**
     * These start empty and are replaced by the collectors in onViewCreated. A dialog opened
     * before its list arrives shows no items.
     */
    var nationalities = arrayOf<String>()
    var states = arrayOf<String>()
    var cities = arrayOf<String>()
    var townships = arrayOf<String>()

    val navArgs: FamilyMemberProfileFragmentArgs by navArgs()
    private lateinit var imagePicker: FilePicker
    private val cameraPermissionLauncher = IntentLauncher(this)
    val galleryLauncher = CvpPermissionHelper(this)
    val permissions by lazy {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    val viewModel by viewModels<FamilyMemberViewModel>()
    /**
     * Local path of the last picked image, sent with the upload.
     */
    private var photoPath = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireActivity needs an attached fragment, so the picker is built here rather than in a
        // field initializer.
        imagePicker = FilePicker(requireActivity(), imagePickCallback)
        // Only starts the load. The detail arrives through familyMemberDetail, which is collected
        // in setUpUIData.
        viewModel.getFamilyMemberDetail(navArgs.memberId)

        binding.ivBackArrow.setOnClickListener { findNavController().navigateUp() }
        binding.ivUpdateProfile.setOnClickListener { imagePicker.pickImage() }
        // Sends the loaded member with the picker fields applied. Fields not edited by the pickers
        // go out as they were loaded.
        binding.tvSave.setOnClickListener { viewModel.updateFamilyMember(navArgs.memberId, editedDetail()) }

        binding.tvNationality.setSafeOnClickListener({
            MaterialAlertDialogBuilder(requireContext())
                .setItems(nationalities) { _, which -> binding.tvNationality.text = nationalities[which] }
                .show()
        }, 500L)
        // Choosing a country shows it and calls loadStates. The states array changes only when
        // stateList emits, so the state dialog may still list the previous country's states. The
        // state, city and township text already shown is left as it was.
        binding.tvCountry.setSafeOnClickListener({
            MaterialAlertDialogBuilder(requireContext())
                .setItems(countries) { _, which -> binding.tvCountry.text = countries[which]; viewModel.loadStates(countries[which]) }
                .show()
        }, 500L)
        // Same chain one level down: a chosen state requests cities, and a chosen city requests
        // townships.
        binding.tvState.setSafeOnClickListener({
            MaterialAlertDialogBuilder(requireContext())
                .setItems(states) { _, which -> binding.tvState.text = states[which]; viewModel.loadCities(states[which]) }
                .show()
        }, 500L)
        binding.tvCity.setSafeOnClickListener({
            MaterialAlertDialogBuilder(requireContext())
                .setItems(cities) { _, which -> binding.tvCity.text = cities[which]; viewModel.loadTownships(cities[which]) }
                .show()
        }, 500L)
        binding.tvTownship.setSafeOnClickListener({
            MaterialAlertDialogBuilder(requireContext())
                .setItems(townships) { _, which -> binding.tvTownship.text = townships[which] }
                .show()
        }, 500L)

        setUpUIData(binding)
        // Each collector lives as long as the view and only swaps the array the matching dialog
        // reads at click time.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.nationalityList.collectLatest { nationalities = it } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.stateList.collectLatest { states = it } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.cityList.collectLatest { cities = it } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.townshipList.collectLatest { townships = it } }
        // Upload progress and results are delivered to stateListener.
        renderWith(viewModel.uploadPhotoState, stateListener)
    }

    private fun setUpUIData(binding: FamilyMemberProfileBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A null emission still clears selectedFamilyMember, but the text already on screen
            // stays unchanged.
            viewModel.familyMemberDetail.collectLatest { detail ->
                selectedFamilyMember = detail
                detail?.let { binding.tvName.text = it.name }
                detail?.let { showDetail(binding, it) }
            }
        }
    }

    /** Shows the member's details; the nationality and address fields are the ones the pickers edit. */
    private fun showDetail(binding: FamilyMemberProfileBinding, d: FamilyMemberDetail) {
        binding.tvHrn.text = d.hrn
        binding.tvFatherName.text = d.fatherName
        binding.tvDob.text = d.dob
        binding.tvGender.text = d.gender
        binding.tvIdType.text = d.idType
        binding.tvIdNumber.text = d.idNumber
        binding.tvNationality.text = d.nationality
        binding.tvCountry.text = d.country
        binding.tvState.text = d.state
        binding.tvCity.text = d.city
        binding.tvTownship.text = d.township
        binding.tvAddress.text = d.address
        binding.tvEmergencyContactPerson.text = d.emergencyContactPerson
        binding.tvEmergencyContactNumber.text = d.emergencyContactNumber
    }

    /** The loaded member with what the pickers now show. */
    private fun editedDetail(): FamilyMemberDetail? = selectedFamilyMember?.let { d ->
        FamilyMemberDetail(d.id, d.patientId, d.title, d.name, d.fatherTitle, d.fatherName, d.dob, d.idType, d.idNumber,
            d.gender, binding.tvNationality.text.toString(), binding.tvCountry.text.toString(), binding.tvState.text.toString(),
            binding.tvCity.text.toString(), binding.tvTownship.text.toString(), d.address, d.emergencyContactPerson,
            d.emergencyContactNumber, d.relationship, d.profileUrl, d.status, d.contactNumber, d.contactPerson, d.hrn, d.hri)
    }

    private val imagePickCallback = object : PickerListener.SinglePickListener {
        override fun onFilePicked(pathOz: TypedPath) {
            // Without a loaded member there is no patient id, so the pick is dropped before any
            // preview or upload.
            val patientId = selectedFamilyMember?.patientId ?: return
            val file = File(pathOz.path)
            val uri = Uri.fromFile(file)
            Timber.d("Real file path %s", file.absolutePath)
            Timber.d("Uri path %s", uri)
            photoPath = pathOz.path
            // Previews the local file right away, scaled to 600 by 600 and cropped to a circle,
            // before the upload finishes.
            Glide.with(requireActivity())
                .load(uri)
                .override(600, 600)
                .placeholder(R.drawable.bg_circle_placeholder)
                .circleCrop()
                .into(binding.ivAvatar)
            val photoUpdate = UploadPhoto(
                photoPath,
                patientId.toString()
            )
            // Setting this event value is what asks the view model to upload. The outcome returns
            // via stateListener.
            viewModel.uploadPhotoEvent.value = FamilyMemberEvent.UpdatePhoto(photoUpdate)
        }
    }

    private val stateListener = object : Resource.Callback<UploadProfilePhoto?>() {
        // A null payload leaves the loader visible and the local preview in place.
        override fun onSuccess(data: UploadProfilePhoto?) {
            data?.let {
                binding.pbLoading.hideGone()
                binding.root.showMessage(R.string.lbl_msg_no_update_photo_successful)
                // Replaces the local preview with the avatar returned in the upload result.
                binding.ivAvatar.loadCircleImage(it.avatar)
            }
        }

        override fun onError(message: String) {
            binding.pbLoading.hideGone()
            // An empty message still hides the loader but shows no dialog.
            if (message.isNotEmpty()) {
                showErrorMessage(message)
            }
        }

        override fun onComplete() {
            // The loader is shown here and hidden only in onSuccess with data or in onError.
            binding.pbLoading.show()
        }

    }

    /**
     * Modal dialog whose single button just dismisses it.
     */
    private fun showErrorMessage(message: String) {
        val okText = getString(R.string.lbl_ok)
        requireActivity().showDialog(R.style.AlertDialogTheme) {
            setMessage(message)
            setPositiveButton(okText) { dialog, _ -> dialog.dismiss() }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FamilyMemberProfileBinding {
        // Inflated with the fragment's own layout inflater
        return FamilyMemberProfileBinding.inflate(layoutInflater)
    }
    companion object {
        const val defaultIndex= 0
    }
}
