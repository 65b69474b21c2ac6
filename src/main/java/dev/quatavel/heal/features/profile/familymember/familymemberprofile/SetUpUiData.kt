/*
 * Collects the fragment's view model UI states and renders each one into the profile binding.
 * Loading swaps the save label for the progress bar. Success fills the text fields and photo from
 * the member detail and prefills the view model's form and location choices. Error restores the
 * save label and reports the error. With collectLatest, a new state cancels unfinished handling of
 * the previous one. The function suspends for as long as the flow is collected, so the calling
 * coroutine decides how long updates continue.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import kotlinx.coroutines.flow.collectLatest
import app.binding.FamilyMemberProfileBinding
import app.error.showError
import app.family.model.FamilyMemberDetail
import app.result2.PaymentViewState
import app.ui2.hideInvisible
import app.ui2.show
import com.bumptech.glide.Glide
import com.punhlaing.healapp.R

suspend fun setUpUiData(f: FamilyMemberProfileFragment, b: FamilyMemberProfileBinding) {
    val uiStates = f.getViewModel().uiStates
    uiStates.collectLatest { state ->
        when (state){
            is PaymentViewState.Loading->{
                b.tvSave.hideInvisible()
                b.pbLoading.show()
            }
            is PaymentViewState.Success<*> -> {
                // The cast is unchecked at run time, and the detail may be null; then every text
                // field below is set to null and shows blank.
                val state = (state as PaymentViewState.Success<FamilyMemberDetail?>)
                b.pbLoading.hideInvisible()
                b.tvSave.show()
                val d = state.detail
                // Kept on the fragment and overwritten on every Success, including with null.
                f.selectedFamilyMember = d
                Glide.with(f.requireContext())
                    .load(d?.profileUrl)
                    .c()
                    .s(R.mipmap.ic_launcher).into(b.ivPhoto)
                b.tvHrn.text = d?.hrn
                // The patient's name and the father's name use the same template, with the title
                // passed first and the name second.
                b.tvName.text = f.getString(R.string.lbl_patient_name_title_template, d?.title, d?.name)
                b.tvHrn.text = d?.hrn
                b.tvFatherName.text = f.getString(
                    R.string.lbl_patient_name_title_template,
                    d?.fatherTitle,
                    d?.fatherName,
                )
                b.tvDob.text = d?.dob
                b.tvGender.text = d?.gender
                b.tvIdType.text = d?.idType
                // Like the other fields, a null ID number shows blank
                // text.
                b.tvIdNumber.text = d?.idNumber
                b.tvNationality.text = d?.nationality
                b.tvCountry.text = d?.country
                b.tvState.text = d?.state
                b.tvCity.text = d?.city
                b.tvTownship.text = d?.township
                b.tvAddress.text = d?.address
                b.tvEmergencyContactPerson.text = d?.emergencyContactPerson
                b.tvEmergencyContactNumber.text = d?.emergencyContactNumber
                // A second load, into the ivPhoto reached through the fragment's own binding,
                // resized to 600 by 600 with the circle placeholder.
                f.getBinding().run {
                    Glide.with(f.requireContext())
                        .load(d?.profileUrl)
                        .override(600, 600)
                        .s(R.drawable.bg_circle_placeholder)
                        .c()
                        .into(ivPhoto)
                }
                // Prefill the edit form with the member's identifiers.
                val viewModel = f.getViewModel()
                // orEmpty turns a missing detail or field into an empty string, so these three
                // form values are never null.
                val id = d?.id.orEmpty()
                val patientId = d?.patientId.orEmpty()
                val relationship = d?.relationship.orEmpty()
                viewModel.formData().id = id
                viewModel.formData().patientId = patientId
                viewModel.formData().relationship = relationship
                // getNationality is called first. The nationality is then set to a fixed value,
                // and state and city to the detail's values or empty strings.
                f.getViewModel().getNationality()
                f.getViewModel().setNationality("Myanmar")
                f.getViewModel().setState(d?.state.orEmpty())
                f.getViewModel().setCity(d?.city.orEmpty())
            }
            is PaymentViewState.Error -> {
                // The spinner is hidden and the save label shown; the error goes to the fragment.
                b.pbLoading.hideInvisible()
                b.tvSave.show()
                f.showError(state.error)
            }
    } }
}
