/*
 * Shows one doctor's profile. onViewCreated asks the view model for the detail by the navigation
 * id. It then observes the view model's title, loading and doctorDetail LiveData to fill the
 * header and body, toggle a spinner and show error dialogs. The two RecyclerViews get their
 * adapters here and lose them again in onDestroyView. When the isEntryAds argument is non-null,
 * the status bar is hidden, and both ways back leave a "from_doctor_profile" flag on the previous
 * back stack entry before popping.
 */
package dev.quatavel.heal.features.doctor.doctorprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DoctorProfileDetailBinding
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import app.ui2.show
import app.doctor.nav.DoctorProfileClickListener
import app.doctor.nav.DoctorProfileFragmentArgs
import app.doctor.nav.HospitalAdapter
import app.doctor.nav.ReviewAdapter

@AndroidEntryPoint
class DoctorProfileFragment : Hilt_DoctorProfileFragment<DoctorProfileDetailBinding>() {

    private val viewModel: DoctorProfileViewModel by viewModels()
    val navArgs by navArgs<DoctorProfileFragmentArgs>()
    /**
     * Holds the last non-null detail from the view model. It is public and exposed as a plain JVM
     * field, so it can be read from outside the fragment.
     */
    @JvmField var doctorDetail: DoctorDetail? = null
    /**
     * Created lazily once per fragment instance and reused when the view is recreated;
     * onDestroyView detaches it from the old RecyclerView.
     */
    private val mFacilityAdapter by lazy { HospitalAdapter() }
    private val mReviewAdapter by lazy { ReviewAdapter() }

    override fun createBinding(inflater: LayoutInflater): DoctorProfileDetailBinding {
        return DoctorProfileDetailBinding.inflate(inflater)
    }

    /**
     * Appends the currency to the fee and reveals the label, amount and icon together; for
     * example, "5000" is shown as "5000 MMK".
     */
    private fun showFee(fee: String) {
        binding.run {
            layoutHeader.feeAmount.text = "$fee MMK"
            layoutHeader.feeLabel.show()
            layoutHeader.feeAmount.show()
            layoutHeader.feeIcon.show()
        }
    }

    private fun showErrorMessage(message: String, positiveText: String) {
        showAlertDialog {
            setMessage(message)
            addPositiveButton(positiveText) { _, dialog -> dialog.dismiss() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only null versus non-null matters here; the argument's actual value is never read.
        val isEntryAds = navArgs.isEntryAds
        if (isEntryAds != null) {
            // Full-screen layout without the status bar
            val window = requireActivity().window
            // These settings go onto the host activity's window, so they affect the whole screen
            // and not just this fragment's view.
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            WindowCompat.setDecorFitsSystemWindows(window, true)
            val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val id = navArgs.id
        // Requested on every view creation, so coming back to a recreated view fetches the detail
        // again.
        viewModel.getDoctorDetail(id)
        viewModel.run {
            title.observe(viewLifecycleOwner) {
                // The view model starts title as an empty string, so the dialog appears only after
                // a failed load sets a mapped message.
                if (it.isNotEmpty()) showErrorMessage(it, getString(android.R.string.ok))
            }
            loading.observe(viewLifecycleOwner) { binding.pbLoading.isVisible = it }
            // Inside viewModel.run, doctorDetail names the view model's LiveData, which is why the
            // fragment field below needs the labelled this. Null emissions, such as the initial
            // one, leave the screen unchanged.
            doctorDetail.observe(viewLifecycleOwner) { details ->
                details?.let {
                    // Kept for the booking button, which books only once a detail is loaded; it
                    // stays null until the first non-null detail arrives.
                    this@DoctorProfileFragment.doctorDetail = it
                    binding.layoutHeader.name.text = it.name
                    showFee(it.onlineBookingFee)
                    binding.layoutBody.tvBio.text = it.biography
                    binding.layoutHeader.tvGender.text = it.gender
                }
            }
        }
        binding.layoutBody.run {
            (rvHospital as RecyclerView).layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            (rvHospital as RecyclerView).adapter = mFacilityAdapter
            (recReview as RecyclerView).layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            (recReview as RecyclerView).adapter = mReviewAdapter
        }

        binding.ivBackArrow.setOnClickListener {
            // The flag is set on the entry below this one before popping, so the screen returned
            // to can read it from its own saved state handle.
            if (navArgs.isEntryAds != null) {
                findNavController().run {
                    previousBackStackEntry?.savedStateHandle?.set("from_doctor_profile", true)
                }
            }
            findNavController().popBackStack()
        }
        // See all opens the reviews; booking goes through the profile's click listener (coupon type, kinds).
        binding.layoutBody.tvSeeAll.setOnClickListener(DoctorProfileClickListener(this, 1))
        binding.btnBookNow.setOnClickListener(DoctorProfileClickListener(this, 2))
        // Tied to viewLifecycleOwner so the callback goes away with the view. It repeats the back
        // arrow's logic, so system back and the arrow leave the same flag.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (navArgs.isEntryAds != null) {
                    findNavController().run {
                        previousBackStackEntry?.savedStateHandle?.set("from_doctor_profile", true)
                    }
                }
                findNavController().popBackStack()
            }
        })
    }

    /**
     * Adapters are cleared before super, so the destroyed view's RecyclerViews stop holding the
     * adapters the fragment keeps.
     */
    override fun onDestroyView() {
        (binding.layoutBody.rvHospital as RecyclerView).adapter = null
        (binding.layoutBody.recReview as RecyclerView).adapter = null
        super.onDestroyView()
    }
}
