/*
 * Lets a user edit their profile details and photo, backed by ProfileUpdateViewModel. collectFlows
 * fills the form from the view model's user flow and keeps five pick-list arrays current. The
 * throttled pick dialogs read those arrays only when they open. Picking a photo only previews it
 * and stages it in uploadPhotoState. The Save tap checks the address and contact fields, sends the
 * staged photo once, then builds an UpdateUserRequest and sends it only if the compared fields
 * differ from the loaded user. Three Resource callbacks drive the progress bar, snackbars and
 * error dialogs, and createBinding builds the view binding by hand from the inflated layout.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.result2.LanguageState
import app.result2.Resource
import ui.render
import android.Manifest
import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.ProfileUpdateBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.collectOnUIBy
import dev.quatavel.heal.appbase.extensions.loadCircleImage
import dev.quatavel.heal.appbase.extensions.renderWith
import dev.quatavel.heal.appbase.extensions.showDialog
import dev.quatavel.heal.domain.profile.model.User
import profilestate.ProfileState as PhotoUpdateState
import editprofile.ProfileEditArgs
import app.locator.TypedPath
import filepicker.FilePicker
import filepicker.PickerListener
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import util.orZero
import permission.CvpPermissionHelper
import app.family.model.ComparedUser
import app.family.model.UpdateUserRequest
import app.family.model.UploadPhoto
import app.family.model.UploadProfilePhoto
import snackbar.showSnackBar
import timber.log.Timber
import app.ui2.hide
import extensions.setThrottledClickListener
import app.ui2.show

/**
 * The loaded user and the pick-list arrays are plain mutable fields. Only the collectors in
 * collectFlows fill them, so they stay null or empty until the view model emits.
 */
@AndroidEntryPoint
class ProfileUpdateFragment :
    ViewBindingFragment<ProfileUpdateBinding>(),
    FragmentStateRenderer {

    internal val viewModel by viewModels<ProfileUpdateViewModel>()
    /**
     * Replaced as a whole by the stateList collector. Until it emits, the state dialog opens with
     * no items.
     */
    var states: Array<String> = arrayOf()
    /**
     * Replaced as a whole by the cityList collector. It is empty until the first emission.
     */
    var cities: Array<String> = arrayOf()
    /**
     * Replaced as a whole by the townshipList collector. It is empty until the first emission.
     */
    var townships: Array<String> = arrayOf()
    /**
     * Replaced as a whole by the countryList collector. The country dialog reads it each time it
     * opens.
     */
    var countries: Array<String> = arrayOf()
    /**
     * Set by the nationalityList collector, or by NationalityFilter, which narrows it.
     */
    var nationalities: Array<String> = arrayOf()
    private val martialStatuses by lazy { resources.getStringArray(R.array.martial_status) }
    /**
     * Last user emitted by userFlow. While it is null, a Save tap can still pass validation, but
     * nothing is uploaded or sent, because both uploadStagedPhoto and the request block need it.
     */
    var user: User? = null
    /**
     * Path of the most recently picked photo, written in onFilePicked. It stays empty until a
     * photo is picked.
     */
    var imagePath: String = ""

    /**
     * The staged photo that has already been sent for upload, so it is sent only once.
     */
    private var uploadedPhoto: UploadPhoto? = null

    internal val imagePermissionHandler = IntentLauncher(this)
    private val cameraLauncher = CvpPermissionHelper(this)
    private val permissions by lazy { arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE) }
    /**
     * Its refresh flag decides, in collectFlows, whether userFlow is pointed at the repository
     * again before it is collected.
     */
    private val navArgs by navArgs<ProfileEditArgs>()

    /**
     * Sends the photo staged in uploadPhotoState, if there is one and it has not been sent yet.
     * Both the Save tap and updateProfileRender.onCancel call it, so the guard below stops the
     * same pick from going out twice.
     */
    private fun uploadStagedPhoto() {
        val state = viewModel.uploadPhotoState.value
        val patientId = user?.patientId ?: return
        // The check is by identity (!==), not equality. Each new pick creates a new UploadPhoto
        // instance, so it passes. After the first send, the same instance fails, so repeated Save
        // taps send nothing more.
        if (state is PhotoUpdateState.Uploaded && state.uploadPhoto !== uploadedPhoto) {
            uploadedPhoto = state.uploadPhoto
            // Rebuilt with the patientId of the loaded user. The staged copy may have been made
            // before the user loaded, when its id text was "null".
            viewModel.uploadPhoto(UploadPhoto(state.uploadPhoto.file, patientId.toString()))
        }
    }

    /**
     * One-button dialog. The OK button has a null listener, so it only closes the dialog.
     */
    private fun showErrorMessage(message: String) {
        val ok = getString(R.string.lbl_ok)
        requireContext().showDialog(R.style.AlertDialogTheme) {
            setMessage(message)
            setPositiveButton(ok, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These three calls start loads whose results arrive through the flows collected in
        // collectFlows, not as return values.
        viewModel.fetchUser()
        viewModel.getNationality()
        viewModel.getCountry()
        // Marital status cannot be picked on this screen. Its text only comes from the loaded user
        // and is sent back unchanged.
        binding.tvMaritalStatus.isClickable = false
        binding.tvMaritalStatus.isFocusable = false
        // The picker is created before the listeners are attached, so the avatar tap can reach it.
        // Picks come back through imagePickListener.
        photoAdapter = FilePicker(requireContext(), imagePickListener)
        binding.setUpListeners()
    }

    private fun ProfileUpdateBinding.setUpListeners() {
        ivUpdateProfile.setOnClickListener {
            photoAdapter?.pickImage()
        }
        tvSave.setOnClickListener {
            // A picked photo is uploaded once, after the required fields below pass validation.
            // The two lists are paired by index. Each value must be added together with its title,
            // or the error names the wrong field. Fields are checked in this order, and only the
            // first empty one is reported.
            val textViewList: MutableList<String> = ArrayList()
            val titleList: MutableList<String> = ArrayList()
            textViewList.add(tvNationality.text.toString())
            titleList.add("Nationality")
            textViewList.add(tvCountry.text.toString())
            titleList.add("Country")
            textViewList.add(tvState.text.toString().trim())
            titleList.add("State")
            textViewList.add(tvCity.text.toString())
            titleList.add("City")
            textViewList.add(tvTownship.text.toString())
            titleList.add("Township")
            textViewList.add(etAddress.text.toString())
            titleList.add("Address")
            textViewList.add(etContactPerson.text.toString())
            titleList.add("Contact Person")
            textViewList.add(etContactPhoneNumber.text.toString())
            titleList.add("Contact Phone Number")
            Timber.tag("update_profile")
            Timber.d("size = ${titleList.size} ${textViewList.size}")
            // The check trims each value, so a field holding only spaces also fails. For example,
            // with Nationality filled and Country blank, the dialog says "Country is empty!" and
            // the loop stops there.
            for ((index, text) in textViewList.withIndex()) {
                Timber.tag("update_profile")
                Timber.d("for =$text${text.isEmpty()}")
                if (text.trim().isEmpty()) {
                    showErrorMessage("${titleList[index]} is empty!")
                    return@setOnClickListener
                }
            }
            // The staged photo goes out only after validation passes, and before the profile is
            // compared. So a photo can upload even when no other field changed.
            uploadStagedPhoto()
            // With no loaded user, the tap ends here. Nothing is sent and the progress state is
            // not touched.
            user?.let { currentUser ->
                val name = currentUser.name ?: ""
                val username = currentUser.username ?: ""
                val mobileNo = binding.etPhoneNumber.text.toString()
                val mobileCountryCode = binding.ccpPhoneNumber.selectedCountryCodeWithPlus
                val email = binding.etEmail.text.toString()
                val dateOfBirth = binding.etDob.text.toString()
                val identityType = binding.tvIdType.text.toString()
                val nrcNo = binding.tvNrcNo.text.toString()
                val nrcCode = binding.tvNrcCode.text.toString()
                val nrcType = binding.tvNrcType.text.toString()
                val nrc = binding.etNrc.text.toString()
                val passport = binding.etPassport.text.toString()
                // Only NRC id types take the number from the NRC field
                val identityNumber =
                    if (identityType.isNotEmpty() && identityType.contains("NRC")) nrc else passport
                Timber.tag("Profile")
                Timber.d("idType=$identityType")
                Timber.tag("Profile")
                Timber.d("idNumber=$identityNumber")
                val gender = binding.tvGender.text.toString()
                val country = binding.tvCountry.text.toString()
                val nationality = binding.tvNationality.text.toString()
                val state = binding.tvState.text.toString()
                val city = binding.tvCity.text.toString()
                val township = binding.tvTownship.text.toString()
                val address = binding.etAddress.text.toString()
                val contactPerson = binding.etContactPerson.text.toString()
                val contactPhoneNumber = binding.etContactPhoneNumber.text.toString()
                val maritalStatus = binding.tvMaritalStatus.text.toString()
                // The arguments are positional and must follow UpdateUserRequest's constructor
                // order. Father name comes from edFatherName. A null additionalInfo becomes the
                // text "null" through toString.
                val profile = UpdateUserRequest(
                    name,
                    username,
                    email,
                    mobileCountryCode,
                    mobileNo,
                    dateOfBirth,
                    identityType,
                    identityNumber,
                    user?.userTitle,
                    gender,
                    country,
                    nationality,
                    state,
                    city,
                    township,
                    address,
                    contactPerson,
                    contactPhoneNumber,
                    user?.additionalInfo.toString(),
                    maritalStatus,
                    user?.remark ?: "",
                    user?.patientId.orZero(),
                    user?.userId.orZero(),
                    binding.edFatherName.text.toString()
                )
                Timber.tag("update_profile")
                Timber.d("mProfile=${user?.patientId}")
                // Loading is set before the comparison, and both branches below then overwrite it:
                // Empty when nothing changed, otherwise onProfileUpdate's own states.
                viewModel.updateProfileState.value = Resource.Loading(null)

                // Only these fields are compared. Father name, additional info, remark and the ids
                // are left out, so editing only the father name leads to Empty and no request.
                val requestUser =
                    ComparedUser(
                        profile.name,
                        profile.username,
                        profile.email,
                        profile.mobileCountryCode,
                        profile.mobileNo,
                        profile.dateOfBirth,
                        profile.identityType,
                        profile.identityNumber,
                        profile.userTitle,
                        profile.gender,
                        profile.country,
                        profile.nationality,
                        profile.state,
                        profile.city,
                        profile.township,
                        profile.address,
                        profile.contactPerson,
                        profile.contactPhoneNumber,
                        profile.maritalStatus
                    )

                // An empty stored country code is compared as "+95", so a missing stored code only
                // counts as unchanged when the picker's value is "+95".
                val existingUser =
                    ComparedUser(
                        currentUser.name,
                        currentUser.username,
                        currentUser.email,
                        currentUser.mobileCountryCode.ifEmpty { "+95" },
                        currentUser.mobileNo,
                        currentUser.dateOfBirth,
                        currentUser.identityType,
                        currentUser.identityNumber,
                        currentUser.userTitle,
                        currentUser.gender,
                        currentUser.country,
                        currentUser.nationality,
                        currentUser.state,
                        currentUser.city,
                        currentUser.township,
                        currentUser.address,
                        currentUser.contactPerson,
                        currentUser.contactPhoneNumber,
                        currentUser.maritalStatus
                    )

                Timber.tag("update-profile")
                Timber.d("requestUser %s", requestUser)
                Timber.tag("update-profile")
                Timber.d("ExistingUser %s", existingUser)
                // Equality here comes from ComparedUser's equals.
                if (requestUser == existingUser) {
                    viewModel.updateProfileState.value = Resource.Empty()
                } else {
                    Timber.tag("update-profile")
                    Timber.d("onProfileUpdate %s", profile)
                    viewModel.onProfileUpdate(profile)
                }
            }
        }
        etDob.setOnClickListener {
            // The picker always opens at today's date, not at the date already in the field.
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth -> etDob.setText("$dayOfMonth/${month + 1}/$year") },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        ivBackArrow.setOnClickListener { findNavController().navigateUp() }
        // The dialog reads nationalities when it is built, so it shows the latest collected list.
        // Taps within 500 ms of each other are throttled.
        tvNationality.setThrottledClickListener({
            AlertDialog.Builder(requireContext())
                .setItems(nationalities) { _, which -> tvNationality.text = nationalities[which] }
                .show()
        }, 500L)
        // Picking a country requests that country's states and clears state, city and township.
        // Stale sub-areas can't be saved with the new country, and those fields fail validation
        // until they are picked again.
        tvCountry.setThrottledClickListener({
            AlertDialog.Builder(requireContext())
                .setItems(countries) { _, which -> tvCountry.text = countries[which]; viewModel.getState(countries[which]); tvState.text = ""; tvCity.text = ""; tvTownship.text = "" }
                .show()
        }, 500L)
        tvState.setThrottledClickListener({
            AlertDialog.Builder(requireContext())
                .setItems(states) { _, which -> StateSelectedLambda(this@ProfileUpdateFragment)(which, states[which]) }
                .show()
        }, 500L)
        tvCity.setThrottledClickListener({
            AlertDialog.Builder(requireContext())
                .setItems(cities) { _, which -> CitySelectedLambda(this@ProfileUpdateFragment)(which, cities[which]) }
                .show()
        }, 500L)
        tvTownship.setThrottledClickListener({
            AlertDialog.Builder(requireContext())
                .setItems(townships) { _, which -> TownshipSelectedLambda(this@ProfileUpdateFragment)(which, townships[which]) }
                .show()
        }, 500L)
    }

    /**
     * Rendered from userState. The progress bar is shown in onComplete and hidden on success or
     * error. The error dialog appears even when the message is empty.
     */
    private val profileStateRenderer = object :
        Resource.Callback<Any?>() {
        override fun onComplete() {
            binding.pbLoading.show()
        }

        override fun onSuccess(data: Any?) {
            binding.pbLoading.hide()
        }

        override fun onError(message: String) {
            showErrorMessage(message)
            binding.pbLoading.hide()
        }
    }
    /**
     * Rendered from uploadPhotoResult. On success it shows the server photo URL in the avatar,
     * replacing the local preview set in onFilePicked.
     */
    private val photoUpdateRenderer = object : Resource.Callback<UploadProfilePhoto?>() {
        override fun onComplete() {
            binding.pbLoading.show()
        }

        override fun onSuccess(data: UploadProfilePhoto?) {
            // A null result changes nothing, so a progress bar shown by onComplete stays visible.
            if (data != null) {
                binding.pbLoading.hide()
                binding.root.showSnackBar(R.string.lbl_msg_no_update_photo_successful)
                binding.ivAvatar.loadCircleImage(data.photoUrl)
            }
        }

        // An empty message only hides the progress bar, without a dialog.
        override fun onError(message: String) {
            binding.pbLoading.hide()
            if (message.isNotEmpty())
                showErrorMessage(message)
        }
    }

    /**
     * Rendered from updateProfileState, the same state the Save tap sets to Loading or Empty.
     */
    private val updateProfileRender = object :
        Resource.Callback<Any?>() {
        override fun onComplete() {
            binding.pbLoading.show()
        }

        override fun onSuccess(data: Any?) {
            binding.pbLoading.hide()
            binding.root.showSnackBar(R.string.lbl_msg_no_update_profile_successful)
        }

        override fun onError(message: String) {
            binding.pbLoading.hide()
            if (message.isNotEmpty())
                showErrorMessage(message)
        }

        // Tries the staged photo upload again. The uploadedPhoto guard makes this a no-op when the
        // Save tap already sent that photo.
        override fun onCancel() {
            binding.pbLoading.hide()
            uploadStagedPhoto()
        }
    }

    /**
     * Each renderWith binds one view-model stream to one of the callbacks above.
     */
    override fun collectFlows(binding: ProfileUpdateBinding) {
        renderWith(viewModel.userState, profileStateRenderer)
        renderWith(viewModel.uploadPhotoResult, photoUpdateRenderer)
        renderWith(viewModel.updateProfileState, updateProfileRender)
        // The assignment must come before collectOnUIBy reads userFlow, or the collector would
        // keep observing the previous flow.
        if (navArgs.refresh) {
            viewModel.userFlow = viewModel.profileRepository.getUser()
        }
        // Every emission overwrites all form fields. Edits not yet saved are replaced whenever the
        // user flow emits again.
        collectOnUIBy(viewModel.userFlow) { user ->
            this.user = user
            binding.run {
                tvName.text = user.name
                tvId.text = user.username
                tvGender.text = user.gender
                tvIdType.text = user.identityType
                // Uses the same "NRC" test as the Save tap's choice of identityNumber. A null
                // identity type fills the passport field.
                if (user.identityType?.contains("NRC") == true) {
                    etNrc.setText(user.identityNumber)
                } else {
                    etPassport.setText(user.identityNumber)
                }
                edFatherName.setText(user.fatherName)
                etDob.setText(user.dateOfBirth)
                etPhoneNumber.setText(user.mobileNo)
                etEmail.setText(user.email)

                tvNationality.text = user.nationality
                tvCountry.text = user.country
                tvState.text = user.state
                tvCity.text = user.city
                tvTownship.text = user.township
                etAddress.setText(user.address)
                etContactPerson.setText(user.contactPerson)
                etContactPhoneNumber.setText(user.contactPhoneNumber)

                tvMaritalStatus.text = user.maritalStatus
            }
            // The address pick-lists for the stored country, state and city.
            viewModel.getState(user.country)
            viewModel.getCity(user.state)
            viewModel.getTownship(user.city)
        }
        // Five collectors in the view lifecycle scope. Each replaces its whole array on every
        // emission and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.nationalityList.collect { nationalities = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.countryList.collect { countries = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateList.collect { states = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cityList.collect { cities = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.townshipList.collect { townships = it }
        }
    }

    /**
     * Builds ProfileUpdateBinding by looking up each view by id. It returns on the first full
     * success, and otherwise throws naming the first id it could not find.
     */
    override fun createBinding(inflater: LayoutInflater): ProfileUpdateBinding {
        // The layout is inflated with no parent and not attached. The root view is returned inside
        // the binding.
        val view = inflater.inflate(R.layout.fragment_profile_edit, null, false)
        // Every required view has to be present, otherwise the missing id is reported
        var id = R.id.ccp_contact_phone_number
        run bind@{
            // Lookups whose result is not stored only check that the view exists. They are not
            // placed into the binding.
            ViewBindings.findChildViewById<CountryCodePicker>(view, id) ?: return@bind
            id = R.id.ccp_phone_number
            val ccpPhoneNumber = ViewBindings.findChildViewById<CountryCodePicker>(view, id) ?: return@bind
            id = R.id.ed_father_name
            val edFatherName = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.ed_nrc
            val etNrc = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind
            id = R.id.et_address
            val etAddress = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind
            id = R.id.et_contact_person
            val etContactPerson = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind
            id = R.id.et_contact_phone_number
            val etContactPhoneNumber = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind
            id = R.id.et_dob
            val etDob = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind
            id = R.id.et_email
            val etEmail = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind
            id = R.id.et_passport
            val etPassport = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind
            id = R.id.et_phone_number
            val etPhoneNumber = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind
            id = R.id.group_email
            val groupEmail = ViewBindings.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.group_father_name
            val groupFatherName = ViewBindings.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.group_mobile_number
            val groupMobileNumber = ViewBindings.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.iv_avatar
            val ivAvatar = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@bind
            id = R.id.iv_back_arrow
            val ivBackArrow = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@bind
            id = R.id.iv_update_profile
            val ivUpdateProfile = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ll_contact_phone_number
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_father_name
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_id_number
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_nrc
            val llNrc = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_phone_number
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.pb_loading
            val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@bind
            id = R.id.profile_layout
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind
            id = R.id.tv_address
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_city
            val tvCity = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_contact_person
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_contact_phone_number
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_country
            val tvCountry = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_country_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_dob
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_email
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_father_name_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_father_name_title
            val tvFatherNameTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_gender
            val tvGender = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_gender_lbl
            val tvGenderLbl = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_id
            val tvId = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_id_number
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_id_type
            val tvIdType = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_id_type_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_lbl_city
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_lbl_township
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_marital_status
            val tvMaritalStatus = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_marital_status_lbl
            val tvMaritalStatusLbl = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_name
            val tvName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nationality
            val tvNationality = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nationality_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nrc_code
            val tvNrcCode = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nrc_no
            val tvNrcNo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nrc_type
            val tvNrcType = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_phone_number
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_save
            val tvSave = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_state
            val tvState = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_state_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_township
            val tvTownship = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            // The root is cast to NestedScrollView, so the layout's root must be that type.
            return ProfileUpdateBinding(
                view as NestedScrollView, ccpPhoneNumber,
                edFatherName, etNrc, etAddress, etContactPerson, etContactPhoneNumber, etDob,
                etEmail, etPassport, etPhoneNumber, groupEmail, groupFatherName,
                groupMobileNumber, ivAvatar, ivBackArrow, ivUpdateProfile, llNrc,
                pbLoading, tvCity, tvCountry, tvFatherNameTitle, tvGender, tvGenderLbl,
                tvId, tvIdType, tvMaritalStatus, tvMaritalStatusLbl, tvName,
                tvNationality, tvNrcCode, tvNrcNo, tvNrcType, tvSave,
                tvState, tvTownship
            )
        }
        // Reached only through return@bind. The exception names the resource of the failed lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Created in onViewCreated, so it is null before that. The avatar tap uses a safe call.
     */
    internal var photoAdapter: FilePicker? = null

    /**
     * Receives single-file picks from photoAdapter.
     */
    private val imagePickListener = object : PickerListener.SinglePickListener {
        // The photo is only previewed and staged here. The actual upload starts from the Save tap
        // or from noContent, once uploadPhotoState is read.
        override fun onFilePicked(pathOz: TypedPath) {
            // The Uri is built from the local file path and used only for the preview.
            val filePath = File(pathOz.path)
            val imageUri = Uri.fromFile(filePath)
            Timber.d("Real file path %s", filePath.absolutePath)
            Timber.d("Uri path %s", imageUri)
            imagePath = pathOz.path

            // The preview is decoded at 600x600, cropped to a circle, and shows the placeholder
            // while loading.
            Glide.with(requireContext())
                .load(imageUri)
                .override(600, 600)
                .placeholder(R.drawable.bg_circle_placeholder)
                .circleCrop()
                .into(binding.ivAvatar)

            // If the user has not loaded yet, patientId.toString() gives "null". uploadStagedPhoto
            // later rebuilds the request with the loaded id.
            val uploadPhoto = UploadPhoto(imagePath, user?.patientId.toString())
            viewModel.uploadPhotoState.value = PhotoUpdateState.Uploaded(uploadPhoto = uploadPhoto)
        }
    }

    /**
     * Only acts on LanguageState.LanguageList. Any other state leaves nationalities as it was.
     */
    class NationalityFilter(private val fragment: ProfileUpdateFragment) {
        suspend operator fun invoke(language: LanguageState<List<String>>) {
            if (language is LanguageState.LanguageList) {
                // Only the "myanmar" entry is kept as a selectable nationality.
                fragment.nationalities = language.list.filter {
                    // Both sides are lowercased with Locale.ROOT, so "Myanmar" and "MYANMAR" both
                    // match.
                    it.lowercase(Locale.ROOT) == "myanmar"
                }.toTypedArray()
            }
        }
    }

    /**
     * Collects flow only while the fragment is at least RESUMED, restarting the collection on each
     * resume. Each Resource is rendered into state on the main dispatcher.
     */
    class CollectFlowsRenderWith1(
        private val fragment: Fragment,
        private val flow: Flow<Resource<*>>,
        private val state: Resource.Callback<*>
    ) {
        suspend operator fun invoke() {
            fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow.collect { f ->
                    withContext(Dispatchers.Main) {
                        f.render(state)
                    }
                }
            }
        }
    }

    /**
     * Same collect-and-render behaviour as CollectFlowsRenderWith1: the work runs while RESUMED
     * and rendering happens on the main dispatcher.
     */
    class CollectFlowsRenderWith2(
        private val fragment: Fragment,
        private val flow: Flow<Resource<*>>,
        private val state: Resource.Callback<*>
    ) {
        suspend operator fun invoke() {
            fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow.collect { f ->
                    withContext(Dispatchers.Main) {
                        f.render(state)
                    }
                }
            }
        }
    }

    /**
     * Same collect-and-render behaviour as CollectFlowsRenderWith1: the work runs while RESUMED
     * and rendering happens on the main dispatcher.
     */
    class CollectFlowsRenderWith3(
        private val fragment: Fragment,
        private val flow: Flow<Resource<*>>,
        private val state: Resource.Callback<*>
    ) {
        suspend operator fun invoke() {
            fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow.collect { f ->
                    withContext(Dispatchers.Main) {
                        f.render(state)
                    }
                }
            }
        }
    }

    companion object {
        /** The merged date picker's default position for this screen. */
        const val DEFAULT_INDEX = 0

        /** The save button, as tvSave's listener does. */
        @JvmStatic
        fun onSaveProfileClicked(@Suppress("UNUSED_PARAMETER") fragment: ProfileUpdateFragment, binding: ProfileUpdateBinding) {
            binding.tvSave.performClick()
        }
    }
}
