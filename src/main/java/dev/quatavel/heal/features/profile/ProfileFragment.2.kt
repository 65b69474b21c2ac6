package dev.quatavel.heal.features.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProfileBinding
import dev.quatavel.heal.appbase.AppBaseFragment
import dev.quatavel.heal.appbase.extensions.collectOnUIBy
import dev.quatavel.heal.appbase.extensions.renderWith
import dev.quatavel.heal.appbase.extensions.showDialog
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.CommonViewModel
import family.OnSelectItem
import family.RvFamilyMemberAdapter
import health.RecHealthCareAdapter
import kotlinx.coroutines.launch
import app.family2.FamilyMemberViewItem
import record.HealthCareInfo
import app.result2.Resource
import timber.log.Timber
import toast.toastShort
import view.hideGone
import view.show

/**My Profile fragment*/
@AndroidEntryPoint
class ProfileFragment : AppBaseFragment<FragmentProfileBinding>() {

    private val profileViewModel: ProfileViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()

    private val healthAdapter by lazy { RecHealthCareAdapter() }
    private val familyMemberAdapter by lazy { RvFamilyMemberAdapter(familyMemberListener) }
    /**
     * Declared after the adapter, but the adapter is lazy, so this listener is already set when
     * the adapter is first built.
     */
    private val familyMemberListener = FamilyAdapterListener(this)

    private val userCallback = object : Resource.Callback<User?> {
        override fun onSuccess(data: User?) {
            getBinding(this@ProfileFragment).pbLoading.hideGone()
            // A null user still hides the progress bar but leaves the previous values on screen.
            if (data != null) {
                bindUI(
                    fragment = this@ProfileFragment,
                    binding = getBinding(this@ProfileFragment),
                    user = data
                )
                // Timber's tag applies only to the next log call.
                Timber.tag("user-profile")
                Timber.f("data ${data.id}")
            }
        }

        override fun onFailure(message: String) {
            showErrorMessage(this@ProfileFragment, message)
            getBinding(this@ProfileFragment).pbLoading.hideGone()
        }

        override fun onLoading() {
            getBinding(this@ProfileFragment).pbLoading.show()
        }
    }

    private val healthcareCallback = object : Resource.Callback<HealthCareInfo?> {
        override fun onSuccess(data: HealthCareInfo?) {
            getBinding(this@ProfileFragment).pbLoading.hideGone()
            if (data != null) {
                // On an empty list the adapter is not updated, so any earlier items stay in the
                // list while the heading is hidden.
                if (data.healthCares.isNotEmpty()) {
                    getBinding(this@ProfileFragment).tvPersonalHealthcareInformation.show()
                    healthAdapter.submitList(data.healthCares.O2())
                } else {
                    getBinding(this@ProfileFragment).tvPersonalHealthcareInformation.hideGone()
                }
            }
        }

        override fun onFailure(message: String) {
            getBinding(this@ProfileFragment).pbLoading.hideGone()
            showErrorMessage(this@ProfileFragment, message)
        }

        override fun onLoading() {
            getBinding(this@ProfileFragment).pbLoading.show()
        }
    }

    private val familyCallback = object : Resource.Callback<List<FamilyMemberViewItem>> {
        override fun onSuccess(data: List<FamilyMemberViewItem>) {
            Log.d("DataBaseData", data.toString())
            familyMemberAdapter.submitList(data)
            // The refresh spinner is stopped on every outcome: success, failure and empty.
            getBinding(this@ProfileFragment).swipeRefreshLayout.isRefreshing = false
        }

        override fun onFailure(message: String) {
            toastShort("Error $message")
            getBinding(this@ProfileFragment).swipeRefreshLayout.isRefreshing = false
        }

        override fun onEmpty() {
            toastShort("No content found")
            getBinding(this@ProfileFragment).swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including on return from the edit and add-member screens.
        profileViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileViewModel.fetchUser()
        profileViewModel.load()
        initApiCalls()
        profileViewModel.familyFlow().renderWith(
            this@ProfileFragment,
            familyCallback,
        )
        getBinding(this).apply {
            recHealthcare.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recHealthcare.adapter = healthAdapter
            radioRemove.isChecked = profileViewModel.isPrivate
            rvFamilyMember.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvFamilyMember.adapter = familyMemberAdapter
        }
        val profileBinding = getBinding(this)
        profileViewModel.healthCareState.renderWith(
            this@ProfileFragment,
            userCallback,
        )
        profileViewModel.nameState.renderWith(
            this@ProfileFragment,
            healthcareCallback,
        )
        profileViewModel.privacyState.collectOnUIBy(this@ProfileFragment) {
            // This collector runs after the checked-change listener below is attached, so a
            // changed value is also written back to isPrivate through that listener.
            profileBinding.radioRemove.isChecked = it
        }
        profileViewModel.userFlow.collectOnUIBy(this@ProfileFragment) {
            bindUI(this@ProfileFragment, profileBinding, it)
        }
        profileViewModel.familyMembers.collectOnUIBy(this@ProfileFragment) {
            familyMemberAdapter.submitList(it)
        }

        /*Click Listener*/
        getBinding(this).apply {
            ivBackArrow.setOnClickListener {
                findNavController().navigateUp()
            }
            tvAddMember.setOnClickListener {
                findNavController().navigate(R.id.addFamilyMemberFragment)
            }
            btnProfileDetail.setOnClickListener {
                findNavController().navigate(R.id.editProfileFragment)
            }
            ivQr.setOnClickListener {
                findNavController().navigate(R.id.qrCodeFragment)
            }
            // buttonView.isChecked holds the same value as isChecked.
            radioRemove.setOnCheckedChangeListener { buttonView, isChecked ->
                profileViewModel.isPrivate = buttonView.isChecked
            }
            swipeRefreshLayout.setOnRefreshListener {
                initApiCalls()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(inflater)
    }

    /**
     * Only resets the progress bar and the refresh spinner; it starts no request, so
     * pull-to-refresh just ends the spinner.
     */
    private fun initApiCalls() {
        lifecycleScope.launch {
            getBinding(this@ProfileFragment).apply {
                if (pbLoading.visibility == View.VISIBLE) {
                    pbLoading.visibility = View.GONE
                }
                if (swipeRefreshLayout.isRefreshing) {
                    swipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }

    private class FamilyAdapterListener(private val fragment: ProfileFragment) : OnSelectItem {
        override fun selectedItem(selectedViewItem: Any?) {
            // A null or non-FamilyMemberViewItem selection throws here.
            val selectedItem = selectedViewItem as FamilyMemberViewItem
            val bundle = Bundle().apply {
                // The detail destination receives the item under the "selectedData" key.
                putParcelable("selectedData", selectedItem)
            }
            fragment.findNavController()
                .navigate(
                    R.id.familyMemberDetailFragment, bundle
                )
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
        private fun getBinding(fragment: ProfileFragment): FragmentProfileBinding {
            // Only valid between view creation and destruction; outside that window the binding is
            // null and this throws.
            return (fragment.binding)!!
        }
        private fun bindUI(fragment: ProfileFragment, binding: FragmentProfileBinding, user: User) {
            Timber.tag("profile-collect")
            Timber.f("bindUI = ${user.firstName} ${user.lastName} ${user.dateOfBirth} ${user.emergencyContact}")
            binding.apply {
                tvName.text = "${user.firstName} ${user.lastName}"
                tvDob.text = user.dateOfBirth
                tvEmergencyContact.text = user.emergencyContact
                tvHrn.text = user.hrn
                // An empty corporate value hides the whole corporate group rather than showing a
                // blank button.
                if (user.corporate.equals("")) {
                    groupCorporate.hideGone()
                } else {
                    groupCorporate.show()
                    btnCorporate.text = user.corporate
                }
                // Glide.with(fragment) ties the image request to this fragment's lifecycle.
                val requestManagerInstance = Glide.with(fragment).load(user.profileImage)
                requestManagerInstance
                    .c()
                    .s(R.mipmap.ic_launcher)
                    .into(getBinding(fragment).ivProfileAvatar)
                // Controls hidden here are never shown again by this method, so once a non-"me"
                // user is bound they stay hidden for this view.
                if (!user.relation.equals(other = "me", ignoreCase = true)) {
                    tvAddMember.hideGone()
                    radioRemove.hideGone()
                    tvAddMember.isClickable = false
                    radioRemove.isClickable = false
                }
            }
        }

        private fun showErrorMessage(fragment: ProfileFragment, message: String) {
            val buttonText = fragment.getString(R.string.lbl_ok)
            fragment.requireContext().showDialog(R.style.AlertDialogTheme) {
                setMessage(message)
                // A null listener means OK only dismisses the dialog.
                setPositiveButton(buttonText, null)
            }
        }
    }
}
