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

@AndroidEntryPoint
class DoctorProfileFragment : BaseDataBindingFragment<DoctorProfileDetailBinding>() {

    private val viewModel: DoctorProfileViewModel by viewModels()
    private val navArgs by navArgs<DoctorProfileFragmentArgs>()
    private lateinit var doctorDetail: DoctorDetail
    private val mFacilityAdapter by lazy { HospitalAdapter() }
    private val mReviewAdapter by lazy { ReviewAdapter() }

    override fun createBinding(inflater: LayoutInflater): DoctorProfileDetailBinding {
        return DoctorProfileDetailBinding.inflate(inflater)
    }

    private fun showFee(fee: String) {
        binding.run {
            // The fee text is shown as is with a currency suffix, e.g. "15000" becomes "15000
            // MMK".
            layoutHeader.tvFeeAmount.text = "$fee MMK"
            layoutHeader.tvFeeLbl.show()
            layoutHeader.tvFeeAmount.show()
            layoutHeader.ivFee.show()
        }
    }

    private fun showErrorMessage(message: String, positiveText: String) {
        showAlertDialog {
            setMessage(message)
            addPositiveButton(positiveText) { _, dialog -> dialog.dismiss() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isEntryAds = navArgs.isEntryAds
        // Any non-null value, including false, switches to the full-screen layout; only a missing
        // argument skips it.
        if (isEntryAds != null) {
            // Full-screen layout without the status bar
            val window = requireActivity().window
            // These window changes act on the host activity's window, which other destinations in
            // the same activity also use.
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            WindowCompat.setDecorFitsSystemWindows(window, true)
            val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val id = navArgs.id
        // Runs on every view creation, so coming back to this screen from the back stack fetches
        // the detail again.
        viewModel.getDoctorDetail(id)
        viewModel.run {
            title.observe(viewLifecycleOwner) {
                // An empty title means no error. LiveData sends its last value to a new observer,
                // so a stored error shows the dialog again when the view is recreated.
                if (it.isNotEmpty()) showErrorMessage(it, getString(android.R.string.ok))
            }
            loading.observe(viewLifecycleOwner) { binding.layoutLoading.loadingView.isVisible = it }
            doctorDetail.observe(viewLifecycleOwner) { details ->
                details?.let {
                    // Kept so the booking buttons can pass the loaded shift list; it stays
                    // uninitialized until the first non-null detail arrives.
                    this@DoctorProfileFragment.doctorDetail = it
                    binding.tvName.text = it.doctorName
                    showFee(it.consultationFee)
                    binding.tvBio.text = it.content
                    binding.layoutHeader.tvGender.text = it.gender
                }
            }
        }
        binding.layoutBody.run {
            rvHospital.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvHospital.adapter = mFacilityAdapter
            recReview.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recReview.adapter = mReviewAdapter
        }

        binding.ivBackArrow.setOnClickListener {
            if (navArgs.isEntryAds != null) {
                findNavController().run {
                    // Only for the ads entry: leaves a flag in the previous entry's saved state so
                    // that screen can tell it was reached by returning from here.
                    previousBackStackEntry?.savedStateHandle?.set("from_doctor_profile", true)
                }
            }
            findNavController().popBackStack()
        }
        binding.layoutBody.tvSeeAll.setOnClickListener {
            // A tap before the detail has loaded sends an empty shift list instead of failing on
            // the uninitialized property.
            val listShift = when {
                ::doctorDetail.isInitialized -> doctorDetail.doctorShiftList
                else -> listOf()
            }
            // Name and fee come from the navigation arguments, not from the loaded detail.
            val direction =
                DoctorProfileFragmentDirections.navigateFromDoctorProfileToAvailableTypeFragment(
                    profileUrl = navArgs.profile,
                    doctorId = navArgs.id,
                    doctorName = navArgs.doctorName.toString(),
                    consultationFee = navArgs.consultationFee,
                    doctorShiftList = listShift.toTypedArray()
                )
            findNavController().navigate(direction)
        }
        binding.btnBookNow.setOnClickListener {
            val listShift = when {
                ::doctorDetail.isInitialized -> doctorDetail.doctorShiftList
                else -> listOf()
            }
            val direction =
                DoctorProfileFragmentDirections.navigateFromDoctorProfileToAvailableTypeFragment(
                    profileUrl = navArgs.profile,
                    doctorId = navArgs.id,
                    doctorName = navArgs.doctorName.toString(),
                    consultationFee = navArgs.consultationFee,
                    doctorShiftList = listShift.toTypedArray()
                )
            findNavController().navigate(direction)
        }
        // Repeats the back-arrow logic so system back also sets the flag for the ads entry.
        requireActivity().onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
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
}
