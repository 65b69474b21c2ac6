package app.signup.listeners;

import androidx.activity.result.ActivityResultCallback;

import app.binding.SignUpBinding;

import dev.quatavel.heal.features.signup.NewSignUpFragment;

import fragments.AppSettingsNavigator;

import java.util.Objects;

import kotlinx.coroutines.flow.StateFlowImpl;

import scanner.ScanResult;

/**
 * Handles QR code scan results.
 */
public final class QrScanResultListener implements ActivityResultCallback {

    public final NewSignUpFragment fragment;

    public QrScanResultListener(NewSignUpFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Null contents is treated as a cancelled scan and only shows a message.
     */
    @Override
    public void onActivityResult(Object result) {
        ScanResult scanResult = (ScanResult) result;

        if (scanResult.contents != null) {
            // Throws if the fragment's binding is already null, for example after its view is
            // gone.
            SignUpBinding signUpBinding = (SignUpBinding) Objects.requireNonNull(this.fragment.binding);

            // The field and the input flow are set to the same scanned text.
            signUpBinding.edReferralCode.setText(scanResult.contents);
            StateFlowImpl inputFlow = this.fragment.inputFlow;
            String contents = scanResult.contents;
            inputFlow.setValue(contents != null ? contents : "");
        } else {
            AppSettingsNavigator.showMessage(this.fragment, "You have cancelled QR scanner!");
        }
    }
}
