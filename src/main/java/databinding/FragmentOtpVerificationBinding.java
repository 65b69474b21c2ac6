/*
 * Builds the binding for the sign-in code screen by inflating its layout and looking up each child
 * view by id once, at construction. Because the constructor is private, inflate is the only way to
 * get an instance; callers then read the public fields and use getRoot as the screen's content
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.verification.OtpEditText;

/** Binding for fragment_otp_verification, the sign-in code screen. */
public final class FragmentOtpVerificationBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final TextView tvInfo;
    @NonNull public final OtpEditText edOtp;
    @NonNull public final TextView tvOtpError;
    @NonNull public final Button btnVerify;
    @NonNull public final TextView tvCounter;
    @NonNull public final TextView tvRequestOtp;
    @NonNull public final TextView tvTryAnotherWay;

    /**
     * Each findViewById searches rootView and its descendants; an id that is not present yields
     * null in that field, because no result is checked here.
     */
    private FragmentOtpVerificationBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        ivBackArrow = rootView.findViewById(R.id.iv_back_arrow);
        tvInfo = rootView.findViewById(R.id.tv_info);
        edOtp = rootView.findViewById(R.id.ed_otp);
        tvOtpError = rootView.findViewById(R.id.tv_otp_error);
        btnVerify = rootView.findViewById(R.id.btn_verify);
        tvCounter = rootView.findViewById(R.id.tv_counter);
        tvRequestOtp = rootView.findViewById(R.id.tv_request_otp);
        tvTryAnotherWay = rootView.findViewById(R.id.tv_try_another_way);
    }

    @NonNull
    public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, then casts the result; a layout whose
        // top view is not a ConstraintLayout throws ClassCastException here.
        return new FragmentOtpVerificationBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_otp_verification, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
