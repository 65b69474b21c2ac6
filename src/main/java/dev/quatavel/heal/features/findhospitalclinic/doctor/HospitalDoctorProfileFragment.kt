/*
 * Shows a doctor's profile. It asks DoctorProfileViewModel for the detail of the doctor id from
 * the navigation arguments, then renders the LiveData it observes: the title stream opens an error
 * dialog, loading toggles a progress bar, and doctorDetail is handed to
 * HospitalDoctorProfileObserver together with this fragment. Two adapters back a horizontal
 * facility list and a vertical review list. Buttons navigate back, to the review list, or to
 * booking.
 */
package dev.quatavel.heal.features.findhospitalclinic.doctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.doctor.nav.HospitalAdapter
import app.doctor.nav.ReviewAdapter
import app.ui2.show
import com.punhlaing.healapp.databinding.FragmentHospitalDoctorProfileDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import dev.quatavel.heal.features.doctor.doctorprofile.DoctorProfileViewModel
import features.doctor.navigation.HospitalDoctorProfileFragmentArgs

@AndroidEntryPoint
class HospitalDoctorProfileFragment: Hilt_HospitalDoctorProfileFragment<FragmentHospitalDoctorProfileDetailBinding>() {

    private val viewModel by viewModels<DoctorProfileViewModel>()
    private val navArgs by navArgs<HospitalDoctorProfileFragmentArgs>()
    /**
     * Lazy, so the fragment keeps the same adapter instance if its view is recreated and rebinds
     * it in onViewCreated.
     */
    val facilityAdapter by lazy { HospitalAdapter() }
    val reviewAdapter by lazy { ReviewAdapter() }
    /**
     * Read only by the btnNext listener, which checks that it is initialized first, so taps before
     * a value is assigned do nothing.
     */
    lateinit var doctorDetail: DoctorDetail

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentHospitalDoctorProfileDetailBinding =
        FragmentHospitalDoctorProfileDetailBinding.inflate(inflater)

    /**
     * Appends the MMK suffix, so a fee of "5000" shows "5000 MMK", and reveals the label, amount
     * and icon.
     */
    fun showFee(fee: String) = with(binding.layoutHeader) {
        tvFeeAmount.text = "$fee MMK"
        tvFeeLbl.show()
        tvFeeAmount.show()
        ivFee.show()
    }

    private fun showErrorMessage(title: String, message: String) {
        showAlertDialog(ErrorDialogBuilder(title, message))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val doctorId = navArgs.doctorId
        viewModel.getDoctorDetail(doctorId)
        // Only a non-null, non-empty value opens a dialog: that value becomes the dialog message
        // and the platform OK string labels its button.
        viewModel.title.observe(viewLifecycleOwner) { error: String? ->
            error?.takeIf { it.isNotEmpty() }?.let { showErrorMessage(it, getString(android.R.string.ok)) }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // A null value counts as not loading, so the bar is hidden.
            binding.pbLoading.isVisible = it == true
        }
        viewModel.doctorDetail.observe(viewLifecycleOwner, HospitalDoctorProfileObserver(this, 2))
        with(binding.layoutBody) {
            rvHospital.run {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = facilityAdapter
            }
            recReview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recReview.adapter = reviewAdapter
        }
        binding.ivBackArrow.setOnClickListener { findNavController().navigateUp() }
        // Passes the same doctor id from the arguments so the review list loads that doctor's
        // reviews.
        binding.layoutBody.tvSeeAll.setOnClickListener {
            findNavController().navigate(
                HospitalDoctorProfileFragmentDirections.actionToReviewList(navArgs.doctorId)
            )
        }
        binding.btnNext.setOnClickListener {
            if (!::doctorDetail.isInitialized) return@setOnClickListener
            findNavController().navigate(
                HospitalDoctorProfileFragmentDirections.actionToBooking(navArgs.doctorId, doctorDetail)
            )
        }
    }
}
