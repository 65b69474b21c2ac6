/*
 * Builds the package service's doctor profile screen. onViewCreated lays the hospital list out
 * horizontally and the review list vertically, registers three observers on the view model that
 * differ only by kind, then asks for the doctor named by the nav args' profileId. The observers
 * and click listeners receive the fragment itself, which is why the nav args, adapters and
 * doctorDetail are public fields. onDestroyView detaches both adapters, which the fragment owns
 * and which outlive its view.
 */
package dev.quatavel.heal.features.belmedex.servicedoctor.paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DoctorProfileDetailBinding
import app.doctor.nav.HospitalAdapter
import app.doctor.nav.ReviewAdapter
import app.navargs.DoctorProfileClickListener
import app.navargs.ServiceDoctorProfileFragmentArgs
import app.ui2.show
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.domain.doctor.model.DoctorDetail

/**
 * A package service's doctor (`id`, with the bought package's `my_package_ui_data`): the profile that
 * ServiceDoctorProfileObserver fills in, back, and booking the doctor for the package (DoctorProfileClickListener).
 */
@AndroidEntryPoint
class ServiceDoctorProfileFragment : Hilt_ServiceDoctorProfileFragment<DoctorProfileDetailBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel: ServiceDoctorProfileViewModel by viewModels()
    @JvmField val navArgsLazy = navArgs<ServiceDoctorProfileFragmentArgs>()

    /** Set by the detail observer; booking does nothing before it. */
    @JvmField var doctorDetail: DoctorDetail? = null
    /**
     * Kept as a Lazy so the review adapter is only created when onViewCreated first reads its
     * value.
     */
    @JvmField val reviewAdapterLazy = lazy { ReviewAdapter() }
    val facilityAdapter by lazy { HospitalAdapter() }

    override fun createBinding(inflater: LayoutInflater): DoctorProfileDetailBinding =
        DoctorProfileDetailBinding.inflate(inflater)

    /** The online booking fee with its currency, its label and icon shown. */
    fun showFee(fee: String) {
        // For example, showFee("15000") shows "15000 MMK"; the label and icon are revealed only
        // once a fee is known.
        binding.layoutHeader.feeAmount.text = "$fee MMK"
        binding.layoutHeader.feeLabel.show()
        binding.layoutHeader.feeAmount.show()
        binding.layoutHeader.feeIcon.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding types rvHospital and recReview more widely, so each is cast to RecyclerView
        // before its layout manager and adapter are set.
        binding.layoutBody.run {
            (rvHospital as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            (rvHospital as RecyclerView).adapter = facilityAdapter
            (recReview as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            (recReview as RecyclerView).adapter = reviewAdapterLazy.value
        }
        // The observer's kinds: 0 the error text, 1 the loading flag, 2 the doctor.
        viewModel.title.observe(viewLifecycleOwner, ServiceDoctorProfileObserver(this, 0))
        viewModel.loading.observe(viewLifecycleOwner, ServiceDoctorProfileObserver(this, 1))
        viewModel.doctorDetail.observe(viewLifecycleOwner, ServiceDoctorProfileObserver(this, 2))
        viewModel.getDoctorDetail(navArgsLazy.value.profileId)
        // Both buttons share one listener class, told apart by kind: 0 goes back and 1 books.
        binding.ivBackArrow.setOnClickListener(DoctorProfileClickListener(this, 0))
        binding.btnBookNow.setOnClickListener(DoctorProfileClickListener(this, 1))
    }

    /**
     * Setting each adapter to null unregisters that RecyclerView from the fragment-held adapter,
     * so the adapter no longer points at the old view.
     */
    override fun onDestroyView() {
        (binding.layoutBody.rvHospital as RecyclerView).adapter = null
        (binding.layoutBody.recReview as RecyclerView).adapter = null
        super.onDestroyView()
    }
}
