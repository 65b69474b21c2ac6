/*
 * Shows one package service's image, name, description and flag label, and lists the hospitals
 * that offer it. All data comes from the parent BelmeDexServiceDetailFragment's navigation args.
 * initializeUi attaches the lazy adapter and fills the views. It then picks the flag text from
 * displayLabelMobile, applies one of two colour schemes, and requests hospitals for the
 * packageServiceId. observeViewModel passes those results to an ObserverDispatcher, and
 * onDestroyView detaches the adapter.
 */
package dev.quatavel.heal.features.belmedex.detail

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.ServiceInfoBinding
import dev.quatavel.heal.helper.formatDays
import dev.quatavel.heal.helper.formatCount as formatFrequency
import dev.quatavel.heal.helper.formatMonths
import dev.quatavel.heal.helper.formatUnit
import dev.quatavel.heal.helper.formatWeeks
import app.medicalrecord.observers.ObserverDispatcher
import app.nav.mypackage.HospitalListAdapter
import app.ui2.hideGone
import app.ui2.show
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.loadImageWithPlaceholderAndError
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailUiData
import dev.quatavel.heal.features.mypackage.detail.ServiceInfoViewModel

class ServiceInfoFragment : Hilt_ServiceInfoFragment<ServiceInfoBinding>() {

    private val viewModel by viewModels<ServiceInfoViewModel>()

    override fun inflateBinding(inflater: LayoutInflater): ServiceInfoBinding {
        return ServiceInfoBinding.inflate(inflater)
    }

    val adapter by lazy { HospitalListAdapter() }

    fun onBindingReady(viewBinding: ServiceInfoBinding) {
        // do nothing
    }

    override fun observeViewModel(viewBinding: ServiceInfoBinding) {
        with(viewBinding) {
            // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so the
            // dispatcher never receives results for a dead binding.
            viewModel.hospitals.observe(viewLifecycleOwner, ObserverDispatcher(this@ServiceInfoFragment, this, 11))
        }
    }

    override fun initializeUi(viewBinding: ServiceInfoBinding) {
        with(viewBinding) {
            rvServiceHospital.layoutManager = LinearLayoutManager(requireContext())
            rvServiceHospital.adapter = adapter

            // This fragment must be hosted as a child of BelmeDexServiceDetailFragment; under any
            // other parent the cast throws ClassCastException.
            val packageInfoFragment = parentFragment as BelmeDexServiceDetailFragment
            val args: ServiceDetailUiData = packageInfoFragment.navArgs.uiData

            ivService.loadImageWithPlaceholderAndError(args.serviceImage, R.drawable.ic_heal_circle_logo, R.drawable.ic_heal_circle_logo)
            tvDescription.text = args.serviceDescription
            tvServiceName.text = args.serviceName

            // The remaining-frequency text starts hidden, and only the FREQUENCY branch below
            // shows it again.
            binding.tvRemainingFrequency.hideGone()

            // For DURATION with duration 3 and durationType "WEEK", the label is "3", two spaces,
            // then formatWeeks(3). A type other than MONTH, WEEK or DAY is lowercased and passed
            // to formatUnit.
            val displayValue: String = when (args.displayLabelMobile) {
                "DURATION" -> {

                    val duration = args.duration.toString()
                    val suffix = args.durationType.run {
                        when (this) {
                            "MONTH" -> {
                                formatMonths(args.duration)
                            }

                            "WEEK" -> {
                                formatWeeks(args.duration)
                            }

                            "DAY" -> {
                                formatDays(args.duration)
                            }

                            else -> {
                                val durationType = args.durationType
                                formatUnit(durationType.lowercase())
                            }
                        }
                    }

                    "$duration  $suffix"
                }

                "FREQUENCY" -> {
                    val timeValue = formatFrequency(args.frequency)
                    // A noLimit of 1 shows "Unlimited" whatever the frequency. Otherwise a
                    // frequency of 5 gives "5 " followed by formatFrequency(5).
                    val frequencyText = if (args.noLimit == 1) {
                        "Unlimited"
                    } else "${args.frequency} $timeValue"
                    tvRemainingFrequency.show()
                    frequencyText
                }

                else -> {
                    // Any other label value falls through to the discount text. If discountType is
                    // "percentage" in any case, a discount of 10 gives "10 %"; any other type
                    // gives "-10 MMK".
                    val discount = args.discount
                    val discountType = args.discountType.lowercase()
                    if (discountType == "percentage") {
                        StringBuilder().append(discount).append(" %").toString()
                    } else StringBuilder().append("-").append(discount).append(" MMK").toString()
                }
            }
            tvFlag.text = displayValue

            // The yellow flag is paired with primary text and the orange background, and the
            // primary-coloured flag with white text and the blue background.
            if (args.isBackgroundTintYellow) {
                tvFlag.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorYellow)
                tvFlag.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                ivServiceBackground.setImageResource(R.drawable.ic_package_background_orange)
            } else {
                tvFlag.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
                tvFlag.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                ivServiceBackground.setImageResource(R.drawable.ic_package_background_blue)
            }

            // This is called only after the views are filled, and the hospital list reaches the
            // adapter through the observer set up in observeViewModel.
            viewModel.getAvailableHospitals(args.packageServiceId)
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to drop
        // the RecyclerView's hold on it.
        binding.rvServiceHospital.adapter = null
        super.onDestroyView()
    }

}
