/*
 * Inflates the e-mail sign-in code screen and binds its e-mail field and continue button. The
 * private constructor looks both views up with findViewById on the root, so inflate is the only
 * way to build one. getRoot returns the constraint root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** Binding for fragment_email_otp_verification: the e-mail to send the sign-in code to. */
public final class FragmentEmailOtpVerificationBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final EditText edEmail;
    @NonNull public final Button btnContinue;

    private FragmentEmailOtpVerificationBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the root itself and its whole subtree for each ID.
        edEmail = rootView.findViewById(R.id.ed_email);
        btnContinue = rootView.findViewById(R.id.btn_continue);
    }

    @NonNull
    public static FragmentEmailOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentEmailOtpVerificationBinding(
                (ConstraintLayout) inflater.inflate(R.layout.fragment_email_otp_verification, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
