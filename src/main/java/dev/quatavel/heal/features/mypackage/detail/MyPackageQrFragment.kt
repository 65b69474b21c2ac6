/*
 * Shows a bought package's name, code and expiry text, taken from its navigation arguments, and
 * draws the package code as a QR image. The image is made in a coroutine bound to the view's
 * lifecycle. Back pops this screen off the stack.
 */
package dev.quatavel.heal.features.mypackage.detail

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentMyPackageQrBinding
import app.nav.mypackage.MyPackageQrFragmentArgs
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.helper.QrBitmap
import kotlinx.coroutines.launch

/**
 * A bought package's QR: its package code drawn as a QR code, with the package's name, code and
 * the days left once it is active.
 */
@AndroidEntryPoint
class MyPackageQrFragment : Hilt_MyPackageQrFragment<FragmentMyPackageQrBinding>() {

    /**
     * Supplies detailData, the package handed over by the screen that navigates here.
     */
    private val navArgs: MyPackageQrFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater): FragmentMyPackageQrBinding =
        FragmentMyPackageQrBinding.inflate(inflater)

    override fun initializeUi(binding: FragmentMyPackageQrBinding) {
        val data = navArgs.detailData
        binding.tvPackageName.text = data.packageName
        binding.tvPackageCode.text = data.packageCode
        // An inactive package shows a fixed not-activated label, so packageExpireIn is read only
        // when hasActivated is true.
        binding.tvExpire.text = if (data.hasActivated) {
            getString(R.string.lbl_package_expire_in, data.packageExpireIn)
        } else {
            getString(R.string.lbl_package_not_activated)
        }
        // The QR image is made in the view's lifecycle scope, so the coroutine is cancelled if the
        // view is destroyed before the image is set.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.ivQr.setImageBitmap(
                QrBitmap.generate(QrBitmap.Config(stringToDraw = data.packageCode, context = requireContext()))
            )
        }
    }

    override fun setupListeners(binding: FragmentMyPackageQrBinding) {
        binding.ibBack.setOnClickListener { findNavController().popBackStack() }
    }
}
