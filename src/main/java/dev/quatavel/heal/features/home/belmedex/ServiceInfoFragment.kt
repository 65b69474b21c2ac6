/*
 * Shows one package service inside its parent detail screen and lists the hospitals that offer it.
 * When the content is bound, it reads the arguments of the parent HomeServiceDetailFragment and
 * fills in the image, texts, flag label and colour scheme. It then asks the view model for
 * hospitals by packageServiceId. The observed hospital list is passed into the shared adapter.
 */
package dev.quatavel.heal.features.home.belmedex

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ServiceInfoBinding
import dev.quatavel.heal.appbase.extensions.loadImageWithPlaceholderAndError
import dev.quatavel.heal.features.mypackage.detail.ServiceInfoViewModel
import app.nav.mypackage.HospitalListAdapter
import dev.quatavel.heal.helper.formatDays as dayLabel
import dev.quatavel.heal.helper.formatCount as frequencyLabel
import dev.quatavel.heal.helper.formatMonths as monthLabel
import dev.quatavel.heal.helper.formatUnit as periodLabel
import dev.quatavel.heal.helper.formatWeeks as weekLabel
import app.ui2.hideGone
import app.ui2.hideInvisible
import hospital.Hospital

@AndroidEntryPoint
class ServiceInfoFragment : Hilt_ServiceInfoFragment<ServiceInfoBinding>() {

    /**
     * Scoped to this fragment; its hospitals LiveData is the only source for the list shown.
     */
    private val viewModel by viewModels<ServiceInfoViewModel>()
    /**
     * Lazy, so the fragment keeps one adapter across view recreation; onDestroyView detaches it
     * from the old RecyclerView.
     */
    private val adapter: HospitalListAdapter by lazy {
        HospitalListAdapter()
    }

    override fun createBinding(inflater: LayoutInflater) = ServiceInfoBinding.inflate(inflater)
    override fun releaseBinding(binding: ServiceInfoBinding) = Unit

    override fun observeData(binding: ServiceInfoBinding) {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, even though the
        // fragment lives on.
        viewModel.hospitals.observe(viewLifecycleOwner) { binding.render(it) }
    }

    private fun ServiceInfoBinding.render(state: List<Hospital>?) {
        // The latest hospital list, possibly null, is handed to the adapter unchanged.
        adapter.submitList(state)
    }

    override fun bindContent(binding: ServiceInfoBinding) {
        with(binding) {
            rvServiceHospital.layoutManager = LinearLayoutManager(requireContext())
            rvServiceHospital.adapter = adapter
            // Throws if this fragment is not hosted directly by HomeServiceDetailFragment, because
            // the cast is unchecked.
            val serviceArgs = (parentFragment as HomeServiceDetailFragment).args
            with(serviceArgs) {
                ivService.loadImageWithPlaceholderAndError(
                    uiData.serviceImage,
                    R.drawable.ic_heal_circle_logo,
                    R.drawable.ic_heal_circle_logo
                )
                tvDescription.text = uiData.serviceDescription
                tvServiceName.text = uiData.serviceName
                // Starts hidden and only the FREQUENCY branch below switches it to hideInvisible.
                // For DURATION, duration 3 with durationType "WEEK" gives "3", two spaces, then
                // weekLabel(3). A durationType outside MONTH, WEEK and DAY falls back to
                // periodLabel of the lowercased type.
                tvRemainingFrequency.hideGone()
                // Flag text depends on how the package is labelled: duration, frequency or discount
                tvFlag.text =
                    when (uiData.displayLabelMobile) {
                        "DURATION" -> {
                            "${uiData.duration}  ${
                                when (uiData.durationType) {
                                    "MONTH" -> monthLabel(
                                        uiData.duration
                                    )
                                    "WEEK" -> weekLabel(uiData.duration)
                                    "DAY" -> dayLabel(uiData.duration)
                                    else -> periodLabel(uiData.durationType.lowercase())
                                }
                            }"
                        }
                        "FREQUENCY" -> {
                            tvRemainingFrequency.hideInvisible()
                            val dailyLabel = frequencyLabel(uiData.frequency)
                            // noLimit 1 shows "Unlimited"; otherwise frequency 5 shows "5 " plus
                            // frequencyLabel(5). Any other label is a discount: discountType
                            // "Percentage" with discount 10 gives "10 %", and any other type gives
                            // "-10 MMK".
                            if (uiData.noLimit == 1) "Unlimited" else "${uiData.frequency} $dailyLabel"
                        }
                        else -> "${if (uiData.discountType.lowercase() == "percentage") uiData.discount.toString() + " %" else "-" + uiData.discount.toString() + " MMK"}"
                    }
                // The yellow tint goes with primary text and the orange background; otherwise the
                // flag uses the primary tint, white text and the blue background.
                if (uiData.isBackgroundTintYellow) {
                    tvFlag.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorYellow)
                    tvFlag.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.textColorPrimary
                        )
                    )
                    ivServiceBackground.setImageResource(R.drawable.ic_package_background_orange)

                } else {
                    tvFlag.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
                    tvFlag.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorWhite
                        )
                    )
                    ivServiceBackground.setImageResource(R.drawable.ic_package_background_blue)

                }
                viewModel.getAvailableHospitals(uiData.packageServiceId)
            }

        }

    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the view is torn down.
        binding.rvServiceHospital.adapter = null
        super.onDestroyView()
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
