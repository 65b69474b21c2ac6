/*
 * Moves the cursor to the end of an OTP field's text on every tap. It then passes the tap to the
 * field's own click listener, but only when one is set.
 */
package app.otp;

import android.view.View;

import dev.quatavel.heal.features.verification.OtpEditText;

public final class OtpEditTextClickListener implements View.OnClickListener {

    public final OtpEditText editText;

    public OtpEditTextClickListener(OtpEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setSelection(editText.getText().length());
        View.OnClickListener clickListener = editText.clickListener;
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
