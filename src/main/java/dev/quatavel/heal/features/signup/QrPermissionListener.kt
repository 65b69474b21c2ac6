/*
 * Handles the camera-permission result for referral scanning. On grant it launches the fragment's
 * scanner with QR-only options; on denial it shows an alert offering app settings.
 */
package dev.quatavel.heal.features.signup

import com.journeyapps.barcodescanner.ScanOptions
import dev.quatavel.heal.appbase.extensions.showAlertDialog

internal class QrPermissionListener(
    private val fragment: NewSignUpFragment
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        if (p1) {
            val options = ScanOptions()
            // Restricts decoding to QR codes, so other barcode types are not reported.
            options.setDesiredBarcodeFormats("QR_CODE")
            options.addExtra("PROMPT_MESSAGE", "Scan QR for Referral code")

            options.addExtra("SCAN_ORIENTATION_LOCKED", false)
            options.addExtra("BEEP_ENABLED", true)

            fragment.resultLauncher.launch(options)
        } else {
            fragment.requireContext().showAlertDialog(0, AppSettingsAlertListener(fragment))
        }
    }
}
