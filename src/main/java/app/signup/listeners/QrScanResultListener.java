/*
 * Result callback for the QR scanner on the sign-up screen. Scanned text fills the referral code
 * field and is published to the fragment's inputFlow. A null result shows a cancellation message
 * instead.
 */
package app.signup.listeners;

import androidx.activity.result.ActivityResultCallback;

import app.binding.SignUpBinding;

import dev.quatavel.heal.features.signup.NewSignUpFragment;

import app.ui.ShowMessageKt;

import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.journeyapps.barcodescanner.ScanIntentResult;

/**
 * Handles QR code scan results.
 */
public final class QrScanResultListener implements ActivityResultCallback<ScanIntentResult> {

    public final NewSignUpFragment fragment;

    public QrScanResultListener(NewSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ScanIntentResult scanResult) {

        // Null contents is the cancelled case, and only that case shows the message.
        if (scanResult.getContents() != null) {
            // requireNonNull throws if the fragment's binding is null when the result arrives.
            SignUpBinding signUpBinding = (SignUpBinding) Objects.requireNonNull(this.fragment.binding);

            signUpBinding.edReferralCode.setText(scanResult.getContents());
            // The field is set first, then inputFlow gets the same text, so readers of the flow
            // see what the field shows.
            MutableStateFlow inputFlow = this.fragment.inputFlow;
            String contents = scanResult.getContents();
            inputFlow.setValue(contents != null ? contents : "");
        } else {
            ShowMessageKt.showMessage(this.fragment, "You have cancelled QR scanner!");
        }
    }
}
