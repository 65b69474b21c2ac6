/*
 * Turns BiometricPrompt callbacks into calls on three functions supplied by the caller. A
 * successful scan hands the AuthenticationResult to onSuccess, and each rejected attempt reports
 * an Error state through onResult. Of the error callbacks, only code 7 is acted on: it reports the
 * error text through onResult and then calls onFallback, showing a short toast when that returns
 * null. Every other error code is ignored.
 */
package biometric;

import android.content.Context;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import kotlin.Unit;

import dev.quatavel.heal.appbase.biometric.SupportBiometric;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.state.UiState;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final Function0<Unit> onFallback;
    public final Function1<UiState.Error<Object>, Unit> onResult;
    public final Function1<BiometricPrompt.AuthenticationResult, Unit> onSuccess;
    public final SupportBiometric biometric;

    /**
     * The two Function1 arguments arrive raw and are cast unchecked, so a function expecting other
     * argument types fails only when invoked.
     */
    public BiometricAuthCallback(Function1 onResult, SupportBiometric biometric, Function0<Unit> onFallback, Function1 onSuccess) {
        this.onResult = (Function1<UiState.Error<Object>, Unit>) onResult;
        this.biometric = biometric;
        this.onFallback = onFallback;
        this.onSuccess = (Function1<BiometricPrompt.AuthenticationResult, Unit>) onSuccess;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        // 7: locked out after too many failed attempts
        if (errorCode == 7) {
            // onResult is always called before onFallback, so the error state is published even if
            // the fallback throws.
            this.onResult.invoke(new UiState.Error<>(new UiState.ErrorMessage(errString.toString(), null)));
            // The toast appears only when onFallback returns null. A fallback that returns
            // Unit.INSTANCE skips it.
            if (this.onFallback.invoke() == null) {
                Context context = this.biometric.getContext();
                Toast.makeText(context, "Finger print not valid!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        // Each rejected attempt reports the same fixed message and calls neither onFallback nor
        // onSuccess.
        this.onResult.invoke(new UiState.Error<>(new UiState.ErrorMessage("Authentication fail!", null)));
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The result is passed on as received, with no check of its contents.
        this.onSuccess.invoke(result);
    }
}
