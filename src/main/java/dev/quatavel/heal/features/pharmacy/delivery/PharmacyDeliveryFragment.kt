/*
 * Shows a delivery form for a pharmacy order, filled from navigation arguments, where the user
 * picks a city and a township from dialogs backed by view model lists. Observers copy city and
 * township names into arrays that the dialogs read, and they toggle the progress bars. Picking an
 * item hands off to CitySelectedListener or TownshipSelectedListener, which write selectedCity and
 * selectedTownship back here. Confirm maps those names to ids through the current lists, checks
 * them and the address, then asks the view model to create the delivery. A non-null result
 * navigates back, and errors show in an alert.
 */
package dev.quatavel.heal.features.pharmacy.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.punhlaing.healapp.R
import com.punhlaing.healapp.databinding.FragmentPharmacyDeliveryBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.features.dialog.Item
import dev.quatavel.heal.features.dialog.ListId
import kotlinx.coroutines.launch
import app.query.PharmacyDeliveryQuery
import app.ui2.setSafeOnClickListener
import utils.toFormattedPrice
import pharmacy.delivery.PharmacyDeliveryFragmentArgs

@AndroidEntryPoint
class PharmacyDeliveryFragment : Hilt_PharmacyDeliveryFragment<FragmentPharmacyDeliveryBinding>() {

    /**
     * Public so the selection listeners can read the township list, call getTownshipList and read
     * the bill from args.
     */
    val viewModel by viewModels<PharmacyDeliveryViewModel>()
    val args by navArgs<PharmacyDeliveryFragmentArgs>()

    /**
     * Filled by the cityList observer; the city dialog shows whatever it holds when tapped, so it
     * is empty until the first list arrives.
     */
    private var cityNames = arrayOf<String>()
    /**
     * Visible to CitySelectedListener, which clears the names when the city changes, and to the click listener's picker.
     */
    var townshipNames = arrayOf<String>()

    /**
     * Written by the selection listeners and read by checkInputs, which looks these names up to
     * find ids.
     */
    internal var selectedCity = ""
    internal var selectedTownship = ""

    companion object {
        /**
         * Index of the match used when a name lookup returns several items.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentPharmacyDeliveryBinding =
        FragmentPharmacyDeliveryBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A result from the bottom list updates the city or township label; any other or null id
        // type is ignored.
        setFragmentResultListener("bottom_list_result_key") { _, result ->
            val item = result.getSerializable("item_key") as Item
            val idType = result.getSerializable("id_type") as ListId?
            when (idType) {
                is ListId.DeliveredCity -> {
                    binding.tvCity.text = item.name
                }
                is ListId.DeliveredTownship -> {
                    binding.tvTownship.text = item.name
                }
                else -> {
                }
            }
        }

        binding.apply {
            // Display User Delivery Info
            tvFullName.text = args.uiData.patientName
            tvMobileNumber.text = args.uiData.patientPhoneNumber.trim()
            tvPharmacyBills.text = buildString {
                append(args.uiData.pharmacyBill, " MMK")
            }
            // The total starts as the bill alone; TownshipSelectedListener adds the fee once a
            // township is picked.
            tvTotalAmount.text = args.uiData.pharmacyBill.toFormattedPrice() + " MMK"

            viewModel.apply {
                cityList.observe(viewLifecycleOwner) { cities ->
                    cityNames = cities.map { it.deliverCity }.toTypedArray()
                }
                townshipList.observe(viewLifecycleOwner) { townships ->
                    townshipNames = townships.map { it.township }.toTypedArray()
                }
                // LiveData values may be null, so comparing with true treats null as not loading.
                isDeliveryLoading.observe(viewLifecycleOwner) { pbLoading.isVisible = it == true }
                isCityLoading.observe(viewLifecycleOwner) { pbCityLoading.isVisible = it == true }
                isTownshipLoading.observe(viewLifecycleOwner) { pbTownshipLoading.isVisible = it == true }
                // A non-null delivery result means the request finished, so the screen closes.
                deliveredPharmacyResult.observe(
                    viewLifecycleOwner
                ) { if (it != null) findNavController().navigateUp() }
                errorMessage.observe(viewLifecycleOwner) { it?.let(::showErrorMessage) }
            }

            ibBackArrow.setOnClickListener { findNavController().navigateUp() }
            ibMedicine.setOnClickListener(PharmacyDeliveryClickListener(this@PharmacyDeliveryFragment, 1))

            btnCancel.setOnClickListener { findNavController().navigateUp() }
            btnConfirm.setOnClickListener {
                lifecycleScope.launch { checkInputs() }
            }

            tvCity.setSafeOnClickListener({
                // The city is read from cityNames by the tapped position, so the array must not
                // change while the dialog is open.
                AlertDialog.Builder(requireContext())
                    .setItems(cityNames) { _, which ->
                        CitySelectedListener(this, this@PharmacyDeliveryFragment)
                            .invoke(which, cityNames[which])
                    }
                    .show()
            }, 500L)
            // Empty until a city is picked and its townships load, in which case the dialog shows
            // no items.
            tvTownship.setSafeOnClickListener({
                AlertDialog.Builder(requireContext())
                    .setItems(townshipNames) { _, which ->
                        TownshipSelectedListener(this@PharmacyDeliveryFragment)
                            .invoke(which, townshipNames[which])
                    }
                    .show()
            }, 500L)

            // Terms and Conditions listeners
            layoutTnc.quinaryView.setOnClickListener(PharmacyDeliveryClickListener(this@PharmacyDeliveryFragment, 4))
            layoutTnc.tertiaryView.setOnClickListener(PharmacyDeliveryClickListener(this@PharmacyDeliveryFragment, 5))
        }

        // Loads the city list after the observers are attached, so its result reaches cityNames.
        viewModel.getCityList("")
    }

    /**
     * Resolves the chosen names to ids by filtering the current lists; a missing list or no match
     * gives id 0, which counts as not chosen. Checks run city, township, then address, so only the
     * first failure is shown. Example: a city with cityId 3, a township with id 12 and address
     * "No. 5" send the pharmacy id, "3", "12" and "No. 5".
     */
    private fun checkInputs() {
        val cityResult = viewModel.cityList.value?.filter {
            it.deliverCity == selectedCity
        } ?: listOf()

        val townshipResult = viewModel.townshipList.value?.filter {
            it.township == selectedTownship
        } ?: listOf()

        val cityId = if (cityResult.isNotEmpty()) cityResult[DEFAULT_INDEX].cityId else 0L
        val townshipId = if (townshipResult.isNotEmpty()) {
            townshipResult[DEFAULT_INDEX].id
        } else {
            0L
        }
        val address = binding.etAddress.text.toString()
        when {
            cityId == 0L -> showErrorMessage(getString(R.string.error_city_id_empty))
            townshipId == 0L -> {
                showErrorMessage(getString(R.string.error_township_id_empty))
            }
            // Ids reach the query as strings.
            address.isNotEmpty() -> {
                val request = PharmacyDeliveryQuery(
                    args.uiData.pharmacyId.toString(),
                    cityId.toString(),
                    townshipId.toString(),
                    address
                )
                viewModel.createDeliveredPharmacy(request)
            }
            else -> showErrorMessage(getString(R.string.error_address_empty))
        }
    }

    /**
     * Used by both the input checks and the errorMessage observer; the OK button only dismisses
     * the alert.
     */
    private fun showErrorMessage(message: String) {
        val okLabel = getString(R.string.lbl_ok)
        requireContext().showAlertDialog(R.style.AlertDialogTheme) {
            setMessage(message)
            addPositiveButton(okLabel) { _, dialog ->
                dialog.dismiss()
            }
        }
    }
}
