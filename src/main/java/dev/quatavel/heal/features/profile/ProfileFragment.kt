/*
 * Shows a user's profile screen: personal details, a horizontal healthcare list, a horizontal
 * family-member list and a privacy switch, all fed by ProfileViewModel. onViewCreated starts the
 * view-model loads, then registers Resource callbacks and plain collectors that write into the
 * view binding through getBinding, which throws once the view binding is null. Each user emission
 * goes through two binding paths over the same root view: the full FragmentProfileBinding fill and
 * a ProfileBinding pass that also stores the patient's QR payload as JSON in the view model.
 * Family-member row actions open hand-built dialogs that either navigate or pass removal to the
 * view model.
 */
package dev.quatavel.heal.features.profile

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.punhlaing.healapp.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import databinding.ProfileBinding
import dev.quatavel.heal.appbase.extensions.loadThumbnailFromUrl
import dev.quatavel.heal.domain.profile.model.User
import familymember.FamilyMemberActiveAction
import profile2.FamilyMemberAdapter
import profile2.FamilyMemberProfileAction
import profile2.ProfileClickListener
import app.family2.FamilyMemberViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.family.model.PatientQR
import app.family.model.RemoveFamilyMemberData
import timber.log.Timber
import app.ui2.hideGone
import app.ui2.show
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProfileBinding
import dev.quatavel.heal.appbase.core.BaseFragment as AppBaseFragment
import dev.quatavel.heal.appbase.extensions.collectOnUIBy
import dev.quatavel.heal.appbase.extensions.renderWith
import dev.quatavel.heal.appbase.extensions.showDialog
import dev.quatavel.heal.features.CommonViewModel
import profile2.FamilyMemberAdapter as RvFamilyMemberAdapter
import health.RecHealthCareAdapter
import kotlinx.coroutines.launch
import record.HealthCareInfo
import app.result2.Resource
import toast.toastShort

/**My Profile fragment*/
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding>() {

    /**
     * Exposed through viewModel below so the nested helper classes, which hold only a fragment
     * reference, can reach nameState and removeFamilyMember.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    val viewModel: ProfileViewModel get() = profileViewModel

    /** Shows or hides the corporate row for user. */
    internal fun bindUI(binding: ProfileBinding, user: User) {
        // Only an exactly empty corporate string hides the group, so a value such as " " still
        // shows it; this overload works on a ProfileBinding over the same root and is reached from
        // UserQrBlock.
        if (user.corporate.isEmpty()) binding.groupCorporate.hideGone() else binding.groupCorporate.show()
    }

    /**
     * Goes through the same dialog path as the companion showErrorMessage, for callers outside the
     * companion.
     */
    internal fun showErrorMessage(message: String) = showErrorMessage(this, message)
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * These lazy adapters are fragment fields, so they outlive the view; onDestroyView detaches
     * them from their RecyclerViews.
     */
    private val healthAdapter by lazy { RecHealthCareAdapter() }
    val familyMemberAdapter by lazy { RvFamilyMemberAdapter(familyMemberListener) }
    /**
     * Declared after familyMemberAdapter, which still works because the adapter is lazy and is
     * first read in onViewCreated, after construction has set this field.
     */
    private val familyMemberListener = FamilyAdapterListener(this)

    /**
     * Callback for userState: a success carrying a user fills the whole profile through the
     * companion bindUI, which the named fragment argument selects; a null user only hides the
     * progress bar.
     */
    private val userCallback = object : Resource.Callback<User?>() {
        override fun onSuccess(data: User?) {
            getBinding(this@ProfileFragment).pbLoading.hideGone()
            if (data != null) {
                bindUI(
                    fragment = this@ProfileFragment,
                    binding = getBinding(this@ProfileFragment),
                    user = data
                )
                // Timber.tag applies to the next log call on this thread, so it must come directly
                // before Timber.d.
                Timber.tag("user-profile")
                Timber.d("data ${data.id}")
            }
        }

        override fun onError(message: String) {
            showErrorMessage(this@ProfileFragment, message)
            getBinding(this@ProfileFragment).pbLoading.hideGone()
        }

        // Success and error hide the progress bar while completion shows it, so the bar's final
        // state depends on the order in which renderWith invokes these callbacks.
        override fun onComplete() {
            getBinding(this@ProfileFragment).pbLoading.show()
        }
    }

    /**
     * For healthCareState, a non-empty list shows the section header and submits a copy to the
     * horizontal adapter. An empty list hides only the header and leaves the adapter's previous
     * items in place. Null data changes nothing beyond the progress bar.
     */
    private val healthcareCallback = object : Resource.Callback<HealthCareInfo?>() {
        override fun onSuccess(data: HealthCareInfo?) {
            getBinding(this@ProfileFragment).pbLoading.hideGone()
            if (data != null) {
                if (data.healthCares.isNotEmpty()) {
                    getBinding(this@ProfileFragment).tvPersonalHealthcareInformation.show()
                    healthAdapter.submitList(data.healthCares.toList())
                } else {
                    getBinding(this@ProfileFragment).tvPersonalHealthcareInformation.hideGone()
                }
            }
        }

        override fun onError(message: String) {
            getBinding(this@ProfileFragment).pbLoading.hideGone()
            showErrorMessage(this@ProfileFragment, message)
        }

        override fun onComplete() {
            getBinding(this@ProfileFragment).pbLoading.show()
        }
    }

    /**
     * Success, error and cancel all end the swipe-to-refresh spinner; errors and cancels also show
     * a short toast.
     */
    private val familyCallback = object : Resource.Callback<List<FamilyMemberViewItem>>() {
        override fun onSuccess(data: List<FamilyMemberViewItem>) {
            Log.d("DataBaseData", data.toString())
            familyMemberAdapter.submitList(data)
            getBinding(this@ProfileFragment).swipeRefreshLayout.isRefreshing = false
        }

        override fun onError(message: String) {
            toastShort("Error $message")
            getBinding(this@ProfileFragment).swipeRefreshLayout.isRefreshing = false
        }

        override fun onCancel() {
            toastShort("No content found")
            getBinding(this@ProfileFragment).swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Runs on every return to the foreground, including the first one after onViewCreated. The
     * view model is therefore asked to refresh on top of the fetchUser and load calls made at view
     * creation.
     */
    override fun onResume() {
        super.onResume()
        profileViewModel.refresh()
    }

    /**
     * The loads start before the subscriptions are registered. The radio's initial checked state
     * is set before its change listener is attached, so that first assignment does not write back
     * into isPrivate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileViewModel.fetchUser()
        profileViewModel.load()
        initApiCalls()
        // Both this flow and familyMembers below submit to the same adapter, so whichever emits
        // last decides what the list shows.
        profileViewModel.familyFlow().renderWith(
            this@ProfileFragment,
            familyCallback,
        )
        getBinding(this).apply {
            recHealthcare.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recHealthcare.adapter = healthAdapter
            // This reads isPrivate.value once; later changes arrive through privacyState.
            radioRemove.isChecked = profileViewModel.isPrivate.value
            rvFamilyMember.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvFamilyMember.adapter = familyMemberAdapter
        }
        val profileBinding = getBinding(this)
        profileViewModel.healthCareState.renderWith(
            this@ProfileFragment,
            healthcareCallback,
        )
        profileViewModel.userState.renderWith(
            this@ProfileFragment,
            userCallback,
        )
        // Setting isChecked here fires the change listener registered further down, which writes
        // the same value back into isPrivate.
        profileViewModel.privacyState.collectOnUIBy(this@ProfileFragment) {
            profileBinding.radioRemove.isChecked = it
        }
        // Each emission binds the user twice: the companion bindUI fills FragmentProfileBinding,
        // then UserQrBlock wraps the same root view in a new ProfileBinding.
        profileViewModel.userFlow.collectOnUIBy(this@ProfileFragment) {
            bindUI(this@ProfileFragment, profileBinding, it)
            // Keeps the patient's QR text (name, date of birth, HRN) that the QR button passes on.
            UserQrBlock(this@ProfileFragment, ProfileBinding.bind(profileBinding.root))(it)
        }
        profileViewModel.familyMembers.collectOnUIBy(this@ProfileFragment) {
            familyMemberAdapter.submitList(it)
        }

        /*Click Listener*/
        getBinding(this).apply {
            // Each clickable view gets its own ProfileClickListener, and the listeners are told
            // apart by the integer passed with the fragment.
            ivBackArrow.setOnClickListener(ProfileClickListener(this@ProfileFragment, 2))
            tvAddMember.setOnClickListener(ProfileClickListener(this@ProfileFragment, 3))
            btnProfileDetail.setOnClickListener(ProfileClickListener(this@ProfileFragment, 0))
            ivQr.setOnClickListener(ProfileClickListener(this@ProfileFragment, 1))
            // buttonView.isChecked and isChecked both hold the new state here.
            radioRemove.setOnCheckedChangeListener { buttonView, isChecked ->
                profileViewModel.isPrivate.value = buttonView.isChecked
            }
            // Pull-to-refresh only resets the loading indicators through initApiCalls; no
            // view-model load starts here.
            swipeRefreshLayout.setOnRefreshListener {
                initApiCalls()
            }
        }
    }

    /**
     * Runs before super.onDestroyView, so getBinding is called first. Clearing the adapters stops
     * the long-lived lazy adapters from keeping references to the destroyed RecyclerViews.
     */
    override fun onDestroyView() {
        getBinding(this).recHealthcare.adapter = null
        getBinding(this).rvFamilyMember.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(inflater)
    }

    /**
     * Launched on lifecycleScope, which runs on the main thread. It only clears the progress bar
     * and the refresh spinner when they are showing.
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

    /**
     * Shows the corporate group for true and hides it for false, switching to the main dispatcher
     * for the view change.
     */
    class EmitCollector(
        private val binding: ProfileBinding
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            withContext(Dispatchers.Main) {
                if (value) binding.groupCorporate.show() else binding.groupCorporate.hideGone()
            }
            // Logs after withContext returns, on the collecting coroutine's own dispatcher.
            Timber.d("Collected")
        }
    }

    /**
     * Collects the Boolean flow whenever the fragment's lifecycle is at least CREATED, writing
     * through a new EmitCollector. invoke suspends until the lifecycle reaches DESTROYED.
     */
    class RepeatOnCreatedBlock(
        private val fragment: Fragment,
        private val flow: Flow<Boolean>,
        private val binding: ProfileBinding
    ) {
        suspend operator fun invoke() {
            fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect(EmitCollector(binding))
            }
        }
    }

    /**
     * Given a user, reapplies the corporate-row rule on a ProfileBinding and stores the JSON form
     * of PatientQR in the view model's nameState.
     */
    class UserQrBlock(
        private val fragment: ProfileFragment,
        private val binding: ProfileBinding
    ) {
        operator fun invoke(it: User) {
            Timber.tag("profile-collect")
            Timber.d("Profile collect == %s", it.toString())
            fragment.bindUI(binding, it)
            val patientQR = PatientQR(it.name, it.dateOfBirth, it.hospitalRegistrationNumber)
            Timber.tag("QR")
            Timber.d("dob=${patientQR}")
            // Builds a new Moshi instance per call; KotlinJsonAdapterFactory reflects over
            // PatientQR's Kotlin constructor and properties to produce the JSON string.
            val jsonInfo = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(PatientQR::class.java)
                .toJson(patientQR)
            fragment.viewModel.nameState.value = jsonInfo
        }
    }

    /**
     * Handles family-member row events. Each row handler reads the row with getItem(position) and
     * casts it to FamilyMemberViewItem, which throws ClassCastException for any other item type.
     */
    class FamilyAdapterListener(private val fragment: ProfileFragment) : FamilyMemberAdapter.FamilyMemberListener {
        companion object {
            /**
             * Extension on ProfileFragment so it can be called as fragment.confirmRemoveMember;
             * the open dialog is passed to the view model inside RemoveMemberCallback rather than
             * dismissed here.
             */
            fun ProfileFragment.confirmRemoveMember(data: RemoveFamilyMemberData, dialog: AlertDialog) {
                viewModel.removeFamilyMember(data, RemoveMemberCallback(this, dialog))
            }
        }

        // Looks up a required child view the way a generated view binding does.
        private fun <T : View> requireChild(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        override fun onItemClick(position: Int) {
            val item = fragment.familyMemberAdapter.getItem(position) as FamilyMemberViewItem
            Timber.tag("family-member")
            Timber.d("rejected item = ${item.id} ${item.name}")
            val contentView = fragment.layoutInflater.inflate(R.layout.dialog_family_invalid_info, null, false)
            val btnCancel = requireChild<Button>(contentView, R.id.btn_cancel)
            val btnUpload = requireChild<Button>(contentView, R.id.btn_upload)
            // iv_status and tv_message are looked up only so inflation fails early if the layout
            // lacks them; the results are unused.
            requireChild<ImageView>(contentView, R.id.iv_status)
            requireChild<TextView>(contentView, R.id.tv_message)
            val tvTitle = requireChild<TextView>(contentView, R.id.tv_title)
            // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
            val root = contentView as ConstraintLayout
            val dialog = AlertDialog.Builder(fragment.requireContext()).create()
            dialog.setView(root)
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
            // Taps outside do not close the dialog, but it stays cancelable, so the back key still
            // cancels it.
            dialog.setCanceledOnTouchOutside(false)
            // Exact match on the reject reason: "Information is invalid!" yields the "your info"
            // wording, and any other value yields "your image".
            tvTitle.text = if (item.rejectReason == "Information is invalid!") {
                fragment.getString(R.string.lbl_family_member_invalid_info, "your info")
            } else {
                fragment.getString(R.string.lbl_family_member_invalid_info, "your image")
            }
            // Dismisses first, then opens the member's profile destination with the row's id.
            btnUpload.setOnClickListener {
                dialog.dismiss()
                fragment.findNavController().navigate(FamilyMemberProfileAction(item.id))
            }
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        /**
         * Opens an informational pending-member dialog whose only action, OK, dismisses it.
         */
        override fun onAddClick() {
            val contentView = fragment.layoutInflater.inflate(R.layout.dialog_family_member_pending, null, false)
            val btnOk = requireChild<Button>(contentView, R.id.btn_ok)
            requireChild<ImageView>(contentView, R.id.iv)
            requireChild<TextView>(contentView, R.id.tv_message)
            val root = contentView as ConstraintLayout
            val dialog = AlertDialog.Builder(fragment.requireContext()).create()
            dialog.setView(root)
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
            dialog.setCanceledOnTouchOutside(false)
            btnOk.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        override fun onRemoveClick(position: Int) {
            val item = fragment.familyMemberAdapter.getItem(position) as FamilyMemberViewItem
            // Built before the dialog opens, so removal uses the id and status of the row as it
            // was when the remove icon was tapped; an id of 42 becomes 42L.
            val data = RemoveFamilyMemberData(item.id.toLong(), item.status)
            val contentView = fragment.layoutInflater.inflate(R.layout.dialog_family_member_remove, null, false)
            val btnCancel = requireChild<Button>(contentView, R.id.btn_cancel)
            val btnRemove = requireChild<Button>(contentView, R.id.btn_remove)
            val ivProfile = requireChild<ShapeableImageView>(contentView, R.id.iv_profile)
            requireChild<TextView>(contentView, R.id.tv_message)
            val tvTitle = requireChild<TextView>(contentView, R.id.tv_title)
            val root = contentView as ConstraintLayout
            val dialog = AlertDialog.Builder(fragment.requireContext()).create()
            dialog.setView(root)
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
            dialog.setCanceledOnTouchOutside(false)
            tvTitle.text = fragment.getString(R.string.lbl_family_member_remove, item.name)
            ivProfile.loadThumbnailFromUrl(item.profileUrl)
            btnRemove.setOnClickListener {
                // The dialog is not dismissed here; it is passed on together with the removal
                // request.
                fragment.confirmRemoveMember(data, dialog)
            }
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        /**
         * Owners go to the active-toggle destination with the opposite of their current state:
         * active true navigates with false, and inactive navigates with true. Any other member
         * opens its profile by id.
         */
        override fun onRetryClick(position: Int) {
            val item = fragment.familyMemberAdapter.getItem(position) as FamilyMemberViewItem
            if (item.isOwner) {
                if (item.active) {
                    fragment.findNavController().navigate(FamilyMemberActiveAction(false))
                } else {
                    fragment.findNavController().navigate(FamilyMemberActiveAction(true))
                }
            } else {
                fragment.findNavController().navigate(FamilyMemberProfileAction(item.id))
            }
        }
    }

    companion object {
        /**
         * Throws NullPointerException when binding is null, so every callback and collector that
         * calls it must run only while the view exists.
         */
        private fun getBinding(fragment: ProfileFragment): FragmentProfileBinding {
            return (fragment.binding)!!
        }
        /**
         * Fills the main profile views from the user. The name is first and last name joined by
         * one space, so "first" and "last" show as "first last".
         */
        private fun bindUI(fragment: ProfileFragment, binding: FragmentProfileBinding, user: User) {
            Timber.tag("profile-collect")
            Timber.d("bindUI = ${user.firstName} ${user.lastName} ${user.dateOfBirth} ${user.emergencyContact}")
            binding.apply {
                tvName.text = "${user.firstName} ${user.lastName}"
                tvDob.text = user.dateOfBirth
                tvEmergencyContact.text = user.emergencyContact
                tvHrn.text = user.hrn
                // Follows the same rule as the internal bindUI: only an empty string hides the
                // corporate group; otherwise the button shows the corporate name.
                if (user.corporate.equals("")) {
                    groupCorporate.hideGone()
                } else {
                    groupCorporate.show()
                    btnCorporate.text = user.corporate
                }
                // Glide.with(fragment) ties the image request to the fragment's lifecycle, and the
                // launcher icon is shown until the circular-cropped image arrives.
                val requestManagerInstance = Glide.with(fragment).load(user.profileImage)
                requestManagerInstance
                    .circleCrop()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(getBinding(fragment).ivProfileAvatar)
                // For any relation other than "me", the add-member link and privacy switch are
                // hidden and made unclickable; case is ignored, so "Me" counts as self. Nothing in
                // this method shows them again for a later "me" user.
                if (!user.relation.equals(other = "me", ignoreCase = true)) {
                    tvAddMember.hideGone()
                    radioRemove.hideGone()
                    tvAddMember.isClickable = false
                    radioRemove.isClickable = false
                }
            }
        }

        /**
         * Shows a themed dialog with the message and an OK button whose null listener means the
         * button just closes the dialog.
         */
        private fun showErrorMessage(fragment: ProfileFragment, message: String) {
            val buttonText = fragment.getString(R.string.lbl_ok)
            fragment.requireContext().showDialog(R.style.AlertDialogTheme) {
                setMessage(message)
                setPositiveButton(buttonText, null)
            }
        }
    }
}
