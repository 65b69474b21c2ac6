package listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.journeyapps.barcodescanner.ScanOptions
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.signup.pre.TorlaVanFragment

/**
 * The pre-sign-up screen's plain clicks: 0 scans a referral QR code, 1 goes to sign-in, 2 goes
 * back; 3 (get help) has no target on this screen.
 */
class FragmentClickListener(private val fragment: TorlaVanFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.qrScannerLauncher.launch(ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE))
            1 -> fragment.findNavController().navigate(R.id.loginFragment)
            2 -> fragment.findNavController().popBackStack()
        }
    }
}
