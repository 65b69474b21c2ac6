/*
 * Fills the service info page from the uiData held by the parent ServiceDetailFragment. It shows
 * the image, name and description, then picks a flag text by displayLabelMobile and colours the
 * flag and background by isBackgroundTintYellow. It then asks ServiceInfoViewModel for hospitals
 * by packageServiceId. observeViewModel feeds each non-null hospital list into the adapter.
 */
package dev.quatavel.heal.features.mypackage.detail

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ServiceInfoBinding
import dev.quatavel.heal.appbase.BindingFragment
import dev.quatavel.heal.appbase.extensions.loadImageWithPlaceholderAndError
import dev.quatavel.heal.helper.formatRemaining
import app.nav.mypackage.HospitalListAdapter
import dev.quatavel.heal.helper.formatCount
import dev.quatavel.heal.helper.formatDays
import dev.quatavel.heal.helper.formatUnit as formatDuration
import dev.quatavel.heal.helper.formatMonths
import dev.quatavel.heal.helper.formatWeeks
import app.ui2.hideGone
import app.ui2.hideInvisible
import app.ui2.show

@AndroidEntryPoint
class ServiceInfoFragment : Hilt_ServiceInfoFragment<ServiceInfoBinding>() {
    private val viewModel: ServiceInfoViewModel by viewModels()
    val mAdapter: HospitalListAdapter by lazy { HospitalListAdapter() }

    override fun getViewBinding(
        inflater: LayoutInflater
    ): ServiceInfoBinding {
        return ServiceInfoBinding.inflate(inflater)
    }

    override fun setupViews(binding: ServiceInfoBinding) {
        binding.rvServiceHospital.layoutManager = LinearLayoutManager(requireContext())
        binding.rvServiceHospital.adapter = mAdapter

        // The cast throws if this fragment is hosted by anything other than ServiceDetailFragment
        // or has no parent.
        val parentFragment = parentFragment as ServiceDetailFragment
        val uiData = parentFragment.args.uiData
        binding.ivService.loadImageWithPlaceholderAndError(
            uiData.serviceImage,
            R.drawable.ic_heal_circle_logo,
            R.drawable.ic_heal_circle_logo
        )

        binding.tvDescription.text = uiData.serviceDescription

        binding.tvServiceName.text = uiData.serviceName

        // Hidden by default; only the limited-frequency branch shows it, and the unlimited branch
        // makes it invisible so it keeps its space.
        binding.tvRemainingFrequency.hideGone()

        // Builds the flag text. For DURATION with type MONTH and duration 3, the result is "3  "
        // followed by formatMonths(3), with two spaces. A type other than MONTH, WEEK or DAY is
        // lowercased and passed to formatDuration.
        val duration = when {
            uiData.displayLabelMobile == "DURATION" -> {
                val durationType = if (uiData.durationType == "MONTH")
                    formatMonths(uiData.duration)
                else if (uiData.durationType == "WEEK")
                    formatWeeks(uiData.duration)
                else if (uiData.durationType == "DAY")
                    formatDays(uiData.duration)
                else formatDuration(uiData.durationType.lowercase())
                "${uiData.duration}  $durationType"
            }

            // A noLimit of 1 gives "Unlimited". Any other value, with frequency 5, gives "5 " plus
            // formatCount(5), and the remaining count is shown through formatRemaining of
            // remainingFrequency as a string.
            uiData.displayLabelMobile == "FREQUENCY" -> {
                val frequency = uiData.frequency
                if (uiData.noLimit == 1) {
                    binding.tvRemainingFrequency.hideInvisible()
                    "Unlimited"
                } else {
                    "$frequency ${formatCount(frequency)}".also {
                        binding.tvRemainingFrequency.show()
                        binding.tvRemainingFrequency.text =
                            formatRemaining(uiData.remainingFrequency.toString())
                    }
                }
            }

            else -> {
                // Any label other than DURATION or FREQUENCY is treated as a discount. The type is
                // lowercased, so discount 10 of type PERCENTAGE gives "10 %", and any other type
                // gives "-10 MMK".
                val discount = uiData.discount
                val discountType = uiData.discountType.lowercase()
                if (discountType == "percentage") "$discount %"
                else "-$discount MMK"
            }
        }
        binding.tvFlag.text = duration

        // The yellow tint pairs with primary text and the orange background; otherwise the primary
        // tint pairs with white text and the blue background.
        if (uiData.isBackgroundTintYellow) {
            binding.tvFlag.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorYellow)
            binding.tvFlag.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.textColorPrimary
                )
            )
            binding.ivServiceBackground.setImageResource(R.drawable.ic_package_background_orange)
        } else {
            binding.tvFlag.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
            binding.tvFlag.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorWhite
                )
            )
            binding.ivServiceBackground.setImageResource(R.drawable.ic_package_background_blue)
        }

        // call view model
        viewModel.getAvailableHospitals(uiData.packageServiceId)
    }

    /**
     * mAdapter is a fragment field that outlives the view, so the RecyclerView's reference to it
     * is dropped before the view is destroyed.
     */
    override fun onDestroyView() {
        binding.rvServiceHospital.adapter = null
        super.onDestroyView()
    }

    override fun clearBinding(binding: ServiceInfoBinding) {
    }

    override fun observeViewModel(
        binding: ServiceInfoBinding,
    ) {
        // Observed with the view lifecycle so updates stop with the view; the null set at start
        // and on clear is skipped, leaving the list as it was.
        viewModel.hospitals.observe(viewLifecycleOwner) { data ->
            data?.let {
                mAdapter.submitList(it)
            }
        }
    }
}
