package biometric;

import android.content.Context;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import app.core.d_2;

import dev.quatavel.heal.appbase.biometric.SupportBiometric;

import app.callback3.a_2;
import app.callback3.l;

import kotlin.jvm.internal.Intrinsics;

import ui.state.UiState;

/**
 * Turns BiometricPrompt callbacks into the three callbacks given at construction. Only error code
 * 7 is acted on; every other error code is dropped here.
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final a_2<d_2> onFallback;
    public final l<UiState.Error<Object>, d_2> onResult;
    public final l<BiometricPrompt.AuthenticationResult, d_2> onSuccess;
    public final SupportBiometric biometric;

    public BiometricAuthCallback(l<? super UiState.Error<Object>, d_2> onResult, SupportBiometric biometric, a_2<d_2> onFallback, l<? super BiometricPrompt.AuthenticationResult, d_2> onSuccess) {
        this.onResult = (l<UiState.Error<Object>, d_2>) onResult;
        this.biometric = biometric;
        this.onFallback = onFallback;
        this.onSuccess = (l<BiometricPrompt.AuthenticationResult, d_2>) onSuccess;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        // 7: locked out after too many failed attempts
        if (errorCode == 7) {
            // The failure is reported through onResult first; the fallback runs after it, on every
            // lockout.
            this.onResult.r(SupportBiometric.failure(this.biometric, errString.toString(), null, 2));
            // The toast shows only when onFallback.invoke() returns null; any non-null return
            // skips it.
            if (this.onFallback.invoke() == null) {
                Context context = this.biometric.context;
                Toast.makeText(context, "Finger print not valid!", 0).show();
            }
        }
    }

    /**
     * BiometricPrompt calls this for each rejected attempt while the prompt stays open, so
     * onResult can receive this fixed message several times in one session.
     */
    @Override
    public final void onAuthenticationFailed() {
        this.onResult.r(SupportBiometric.failure(this.biometric, "Authentication fail!", null, 2));
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // The result is handed to onSuccess unchanged.
        Intrinsics.checkNotNullParameter(result, "result");
        this.onSuccess.r(result);
    }
}
