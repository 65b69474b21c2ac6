/*
 * Reacts to a permission result. When it is granted, it launches the fragment's QR scanner with
 * preset scan options. Otherwise it shows a dialog filled by PermissionDeniedDialog.
 */
package dev.quatavel.heal.features.signup.pre

import com.journeyapps.barcodescanner.ScanOptions
import dev.quatavel.heal.appbase.extensions.showDialog
import kotlin.jvm.internal.Lambda

internal class QrPermissionResult(private val fragment: TorlaVanFragment) :
    Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    private val onPermissionResult = { isGranted: Boolean ->
        if (isGranted) {
            val scanOptions = ScanOptions().apply {
                // Limits decoding to QR codes only.
                setDesiredBarcodeFormats("QR_CODE")
                addExtra("PROMPT_MESSAGE", "Scan QR for Referral code")
                // Orientation is left unlocked, and a beep is enabled for a successful scan.
                addExtra("SCAN_ORIENTATION_LOCKED", false)
                addExtra("BEEP_ENABLED", true)
            }
            fragment.qrScannerLauncher.launch(scanOptions)
        } else {
            with(fragment) {
                requireContext().showDialog(0, PermissionDeniedDialog(this))
            }
        }
    }

    override fun invoke(isGranted: Boolean) {
        onPermissionResult(isGranted)
    }
}
