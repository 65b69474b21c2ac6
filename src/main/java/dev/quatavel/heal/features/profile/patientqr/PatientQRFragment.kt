/*
 * Shows a QR image for the code received through navigation arguments, plus a back button that
 * navigates up. The bitmap is built on the IO dispatcher and handed to the image view on the main
 * thread.
 */
package dev.quatavel.heal.features.profile.patientqr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import args.PatientQrArgs
import app.binding.FragmentPatientPersonalQrBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qrcode.generateQr

class PatientQRFragment : BaseFragment<ViewBinding>() {
    private val args by navArgs<PatientQrArgs>()
    override fun createBinding(inflater: LayoutInflater): ViewBinding =
        FragmentPatientPersonalQrBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as FragmentPatientPersonalQrBinding).ibBackArrow.setOnClickListener { findNavController().navigateUp() }
        val qrBinding = binding as FragmentPatientPersonalQrBinding
        // Generation runs off the main thread, and it is tied to the fragment's lifecycleScope, so
        // it is cancelled when that lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO) {
            // Failures while building the QR image are silently ignored
            runCatching {
                // A null result leaves the image view unchanged.
                generateQr(args.code, requireContext())?.let {
                    withContext(Dispatchers.Main) { qrBinding.ivPatientQr.setImageBitmap(it) }
                }
            }
        }
    }
}
