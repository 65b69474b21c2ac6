package dev.quatavel.heal.features.profile.familymember

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.AddFamilyMemberDialogBinding
import app.model.family.FamilyMemberDialogClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The add-family-member container: a pager over the form's pages (one: birth date and HRN; two: names,
 * relationship, nationality, gender and ID; the third slide: photo and birth certificate), which share the
 * activity-scoped [AddFamilyMemberViewModel]. Back and Next are [AddFamilyMemberButtonClickListener]: Next checks
 * the page it leaves, and on the last page it becomes "Submit" and sends the member.
 */
@AndroidEntryPoint
class AddFamilyMemberDialogFragment : Hilt_AddFamilyMemberDialogFragment<AddFamilyMemberDialogBinding>() {

    val viewModel by activityViewModels<AddFamilyMemberViewModel>()

    /** Page one's HRN tick: while it is set, Next on page one checks the HRN on the server before moving on. */
    val hasThirdSlide get() = viewModel.haveHrn.value
    @JvmField var pageSyncEnabled = true
    @JvmField var slideOneEnabled = false
    @JvmField var slideTwoEnabled = false
    @JvmField var slideThreeEnabled = false
    val currentPage = MutableStateFlow(INITIAL_PAGE)
    val dobState = MutableStateFlow("")
    val hrnState = MutableStateFlow("")

    private val pages: List<() -> Fragment> =
        listOf({ AddFamilyMemberOneFragment() }, { AddFamilyMemberTwoFragment() }, { AddFamilyMemberFourFragment() })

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
        binding.backButton.setOnClickListener(AddFamilyMemberButtonClickListener(this, binding))
        binding.nextButton.setOnClickListener(AddFamilyMemberButtonClickListener(binding, this))
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateButtons()
        })
        updateButtons()
    }

    override fun onDestroyView() {
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    private fun updateButtons() {
        val page = binding.viewPager.currentItem
        binding.backButton.isEnabled = page > INITIAL_PAGE
        binding.nextButton.text = if (page == adapter.itemCount - 1) "Submit" else getString(com.punhlaing.healapp.R.string.lbl_next)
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
