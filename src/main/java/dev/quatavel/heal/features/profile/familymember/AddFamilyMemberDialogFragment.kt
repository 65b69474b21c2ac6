package dev.quatavel.heal.features.profile.familymember

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.AddFamilyMemberDialogBinding
import app.model.family.FamilyMemberDialogClickListener
import app.model.family.FamilyMemberUIData
import app.result2.PaymentViewState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The add-family-member container: a pager over the form's pages, which share the
 * activity-scoped [AddFamilyMemberViewModel]. Next validates nothing here beyond what the pages
 * hold; on the last page it becomes "Submit" and sends the member.
 */
@AndroidEntryPoint
class AddFamilyMemberDialogFragment : Hilt_AddFamilyMemberDialogFragment<AddFamilyMemberDialogBinding>() {

    val viewModel by activityViewModels<AddFamilyMemberViewModel>()

    /** Page three (parents/identity of an adult member) is shown only when this is true. */
    @JvmField var hasThirdSlide = false
    @JvmField var pageSyncEnabled = true
    @JvmField var slideOneEnabled = false
    @JvmField var slideTwoEnabled = false
    @JvmField var slideThreeEnabled = false
    val currentPage = MutableStateFlow(INITIAL_PAGE)
    val dobState = MutableStateFlow("")
    val hrnState = MutableStateFlow("")

    private val pages: List<() -> Fragment> = listOf({ AddFamilyMemberOneFragment() }, { AddFamilyMemberFourFragment() })

    val adapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]()
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    /** The manager the pager's pages live in (tagged "f" + position). */
    fun r(): FragmentManager = childFragmentManager

    override fun createBinding(inflater: LayoutInflater) = AddFamilyMemberDialogBinding.inflate(inflater)

    override fun onBindingReady(binding: AddFamilyMemberDialogBinding) {
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        binding.closeButton.setOnClickListener { showCancelDialog() }
        binding.backButton.setOnClickListener { movePage(-1) }
        binding.nextButton.setOnClickListener {
            if (binding.viewPager.currentItem == adapter.itemCount - 1) submit() else movePage(1)
        }
        updateButtons()
    }

    private fun movePage(by: Int) {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + by, true)
        currentPage.value = binding.viewPager.currentItem
        updateButtons()
    }

    private fun updateButtons() {
        val page = binding.viewPager.currentItem
        binding.backButton.isEnabled = page > INITIAL_PAGE
        binding.nextButton.text = if (page == adapter.itemCount - 1) "Submit" else getString(com.punhlaing.healapp.R.string.lbl_next)
    }

    /** Sends the form; on success the dialog closes back to the profile, which syncs the family. */
    fun submit() {
        viewModel.isProcessing.value = true
        val b = viewModel.uiDataBuilder
        val uiData = FamilyMemberUIData(b.id.orEmpty(), b.patientId.orEmpty(), b.dateOfBirth.orEmpty(), b.hrnNo.orEmpty(),
            b.hri.orEmpty(), b.title.orEmpty(), b.fatherTitle.orEmpty(), b.name.orEmpty(), b.fatherName.orEmpty(),
            b.relationship.orEmpty(), b.gender.orEmpty(), b.nationality.orEmpty(), b.idType.orEmpty(), b.nrcNumber.orEmpty(),
            b.nrcType.orEmpty(), b.identityNo, b.nrcCode.orEmpty(), b.nrcDigit, b.passportNumber.orEmpty(), b.country.orEmpty(),
            b.state.orEmpty(), b.city.orEmpty(), b.township.orEmpty(), b.address.orEmpty(), b.familyPhoto.orEmpty(),
            b.birthCertificate.orEmpty())
        viewModel.addFamilyMember(uiData) { state ->
            viewModel.isProcessing.value = false
            if (state is PaymentViewState.Success<*>) {
                viewModel.resetData()
                androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }

    /** Asks whether to drop the entered member; "Cancel" keeps editing. */
    fun showCancelDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage("Discard this family member?")
            .setPositiveButton("Discard", null)
            .setNegativeButton(com.punhlaing.healapp.R.string.lbl_cancel, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(FamilyMemberDialogClickListener(this, dialog, 0))
    }
}
