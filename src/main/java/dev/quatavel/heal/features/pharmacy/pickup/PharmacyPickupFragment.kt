/*
 * Shows a pharmacy pickup from navigation arguments, lets the user pick a facility, and sends a
 * confirm request. initializeUi fills the views and the facility lists from the arguments.
 * setupListeners wires the buttons and the location picker, and observeViewModel reacts to
 * loading, result and error values. The picked id is shared with LocationSelectedCallback through
 * the facilities and selectedFacilityId fields. The picker lists facilityNames, which stay empty
 * until initializeUi runs.
 */
package dev.quatavel.heal.features.pharmacy.pickup

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPharmacyPickUpBinding
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.dialog.BottomListDialog
import dev.quatavel.heal.features.dialog.Item
import dev.quatavel.heal.features.dialog.ListId
import utils.toFormattedPrice
import navargs.PharmacyPickupArgs
import app.ui2.setSafeOnClickListener

@AndroidEntryPoint
class PharmacyPickupFragment : Hilt_PharmacyPickupFragment<FragmentPharmacyPickUpBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val navArgsDelegate = navArgs<PharmacyPickupArgs>()
    val navArgs: PharmacyPickupArgs get() = navArgsDelegate.value
    val viewModel by viewModels<PharmacyPickupViewModel>()
    /**
     * Starts at 0 and is set from the arguments in initializeUi. LocationSelectedCallback then
     * replaces it on each pick whose name matches a facility.
     */
    @JvmField internal var selectedFacilityId: Long = 0L
    @JvmField var facilityNames = arrayOf<String>()
    internal var facilities = listOf<Facility>()

    override fun createBinding(inflater: LayoutInflater): FragmentPharmacyPickUpBinding {
        return FragmentPharmacyPickUpBinding.inflate(inflater)
    }

    override fun initializeUi(binding: FragmentPharmacyPickUpBinding) {
        // facilityNames and facilities come from the same list in the same order, so a picked name
        // can be matched back to its facility.
        facilityNames = navArgs.pickup.facilities.map { it.name }.toTypedArray()
        facilities = navArgs.pickup.facilities

        binding.tvFullName.text = navArgs.pickup.title
        binding.tvLocation.text =  navArgs.pickup.subtitle
        // Preselects the facility from the arguments, so confirming without opening the picker
        // sends this id.
        navArgs.pickup.facilityId.also { selectedFacilityId = it }
        binding.tvMobileNumber.text =  navArgs.pickup.date.trim()
        binding.tvPharmacyBills.text = buildString {
            append(navArgs.pickup.amount)
            append(" MMK")
        }

        // Unlike tvPharmacyBills, which appends the raw amount, this text is passed through
        // toFormattedPrice first.
        val facilityName = navArgs.pickup.amount.toFormattedPrice() + " MMK"
        binding.tvTotalAmount.text = facilityName

        // Shows the city picked from the bottom list as the location
        setFragmentResultListener("bottom_list_result_key") { _, bundle ->
            val item = bundle.getSerializable("item_key") as Item
            // Only results tagged DeliveredCity change the location text, and this path leaves
            // selectedFacilityId as it is.
            val listName = bundle.getSerializable("id_type") as ListId?
            when (listName) {
                is ListId.DeliveredCity -> {
                    this.binding.tvLocation.text = item.name
                }
                else -> Unit
            }
        }

    }

    override fun setupListeners(binding: FragmentPharmacyPickUpBinding) {
        binding.ibBackArrow.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnCancel.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClicked(binding)
        }
        binding.ibMedicine.setOnClickListener {
            onMedicineListClicked()
        }
        binding.tvLocation.setSafeOnClickListener({

            // The picker is tagged DeliveredCity, and its callback below updates both the location
            // text and the selected id.
            BottomListDialog.newInstance(facilityNames.toList(), listId = ListId.DeliveredCity)
                .apply {
                    onItemSelected = LocationSelectedCallback(binding, this@PharmacyPickupFragment)
                }.show(childFragmentManager, "DialogFragmentList.TAG")
        }, 500L)
        binding.layoutTnc.tvTnc.setOnClickListener {
        }
        binding.layoutTnc.tvTnc.setOnClickListener {
        }

    }

    override fun observeViewModel(binding: FragmentPharmacyPickUpBinding) {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.btnConfirm.isEnabled = isLoading != true
            binding.ibMedicine.isEnabled = isLoading != true
            binding.btnCancel.isEnabled = isLoading != true
            binding.pbLoading.isVisible = isLoading == true
        }


        // Any String result counts as success and navigates on with the pickup subtitle and title;
        // other values, including null, are ignored.
        viewModel.deliveryResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is String -> {
                    val action = PharmacyPickupFragmentDirections
                        .actionPharmacyToSuccess(navArgs.pickup.subtitle,navArgs.pickup.title)
                    navigateToDirection(action, PharmacyPickupFragment::class)
                }
                else -> Unit
            }
        }
        // Null errors are skipped; others are shown with the localized OK label passed as the
        // second argument.
        viewModel.errorMessage.observe(viewLifecycleOwner) { apiError ->
            apiError?.let { showErrorMessage(it, getString(R.string.lbl_ok)) }
        }

    }

    private fun onConfirmClicked(binding: FragmentPharmacyPickUpBinding) {
        val deliveryTo = binding.tvLocation.text?.toString()?.trim()

        // Empty or whitespace-only location text stops the request before the view model is
        // called.
        if (deliveryTo.isNullOrBlank()) {

            showAlertDialog {
                setMessage("Invalid Input")

                addPositiveButton("Please enter Delivery To city.", DismissAction)
            }

            return
        }
        // Sends whichever facility id is currently selected, which may still be the one from the
        // arguments.
        viewModel.deliveryRequest(selectedFacilityId, navArgs.pickup.id)
    }
    private fun onMedicineListClicked() {
        val patientId = navArgs.pickup.id
        val del = navArgs.pickup.subtitle
        // With an empty subtitle nothing happens; otherwise the subtitle and pickup id are passed
        // to the medicine screen.
        if (del.isNotEmpty()) {
            navigateToDirection(
                MedicineFragmentDirections
                    .actionPharmacyToProviderMedicine(del,
                        prescriptionId = patientId), PharmacyPickupFragment::class
            )

        }
    }
    /**
     * Per ErrorDialogBuilder, title becomes the dialog message and message becomes the button
     * label.
     */
    private fun showErrorMessage(title: String, message: String) {
        showAlertDialog(ErrorDialogBuilder(title, message))
    }
}
