/*
 * Lets the user set a PIN in a bottom sheet, then stores it through PinEnableViewModel and moves
 * on to the medical-record graph. The sheet is shown under a fixed tag in the child fragment
 * manager. onViewCreated looks that tag up so a sheet restored after recreation gets its
 * onPinEntered callback again.
 */
package dev.quatavel.heal.features.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.navigation.navigateToDestination
import com.punhlaing.healapp.R
import com.punhlaing.healapp.databinding.FragmentEnablePinBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.features.biometric.bottomsheet.PinSetUpBottomSheet

@AndroidEntryPoint
class PinEnableFragment : Hilt_PinEnableFragment<FragmentEnablePinBinding>() {

    private val viewModel: PinEnableViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnEnablePin.setOnClickListener {
            showPinSetUpSheet()
        }
        // A sheet that the fragment manager restored (the activity was recreated) gets its callback back.
        (childFragmentManager.findFragmentByTag("pin_setup_bottom_sheet") as? PinSetUpBottomSheet)?.onPinEntered = ::onPinEntered
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        FragmentEnablePinBinding.inflate(inflater)

    fun showPinSetUpSheet() {
        val sheet = PinSetUpBottomSheet(::onPinEntered)

        // This tag must match the one looked up in onViewCreated, or a restored sheet is left
        // without a callback.
        sheet.show(childFragmentManager, "pin_setup_bottom_sheet")
    }

    private fun onPinEntered(otp: String) {
        viewModel.setPin(otp.toInt())
        // setPin only launches the save and does not wait for it, so navigation happens at once.
        findNavController().navigateToDestination(R.id.action_pinEnableFragment_to_medical_record_nav_graph, null)
    }

}
