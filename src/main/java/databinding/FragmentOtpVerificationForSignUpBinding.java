/*
 * Wraps the sign-up code screen's views, which a caller has already found and passes in; the
 * binding does no inflating or lookups of its own. It has the same field set as the sign-in code
 * binding but takes everything through a public constructor, and getRoot returns the
 * ConstraintLayout passed first.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dev.quatavel.heal.features.verification.OtpEditText;

/** Binding for fragment_otp_verification_for_sign_up, built by OtpVerificationForSignUpFragment.createBinding. */
public final class FragmentOtpVerificationForSignUpBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button btnVerify;
    /**
     * Typed as the verification feature's OtpEditText, so that class's own members are reachable
     * without a cast.
     */
    @NonNull public final OtpEditText edOtp;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final TextView tvCounter;
    @NonNull public final TextView tvInfo;
    @NonNull public final TextView tvOtpError;
    @NonNull public final TextView tvRequestOtp;
    @NonNull public final TextView tvTryAnotherWay;

    public FragmentOtpVerificationForSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnVerify,
            @NonNull OtpEditText edOtp, @NonNull ImageButton ivBackArrow, @NonNull TextView tvCounter,
            @NonNull TextView tvInfo, @NonNull TextView tvOtpError, @NonNull TextView tvRequestOtp,
            @NonNull TextView tvTryAnotherWay) {
        // Assignments only; the annotations do not stop a null from being stored.
        this.rootView = rootView;
        this.btnVerify = btnVerify;
        this.edOtp = edOtp;
        this.ivBackArrow = ivBackArrow;
        this.tvCounter = tvCounter;
        this.tvInfo = tvInfo;
        this.tvOtpError = tvOtpError;
        this.tvRequestOtp = tvRequestOtp;
        this.tvTryAnotherWay = tvTryAnotherWay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
