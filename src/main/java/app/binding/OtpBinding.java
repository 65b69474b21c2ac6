/*
 * Keeps the PIN sheet's enable button, error text and two OtpTextView inputs together with its
 * root, for the sheet to read and update.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.aabhasjindal.otptextview.OtpTextView;

/** Binding for bottom_sheet_setup_pin (PIN and its confirmation), built by PinSetUpBottomSheet. */
public final class OtpBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button btnEnable;
    @NonNull public final TextView tvErrorTxt;
    @NonNull public final OtpTextView tvOtpPrimary;
    @NonNull public final OtpTextView tvOtpSecondary;

    /**
     * Only stores its arguments; tvOtpPrimary and tvOtpSecondary share a type and sit side by
     * side, so passing them swapped compiles but wires each input to the other's field.
     */
    public OtpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnable, @NonNull TextView tvErrorTxt,
            @NonNull OtpTextView tvOtpPrimary, @NonNull OtpTextView tvOtpSecondary) {
        this.rootView = rootView;
        this.btnEnable = btnEnable;
        this.tvErrorTxt = tvErrorTxt;
        this.tvOtpPrimary = tvOtpPrimary;
        this.tvOtpSecondary = tvOtpSecondary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
