/*
 * Binds two success dialogs that share one class. Each static inflate method inflates its own
 * layout, checks that four children exist, and builds the binding from the root, the OK button, a
 * text view and a variant number that records which layout it came from. Both methods follow the
 * same pattern: id tracks the current lookup, nested null checks guard each step, and the first
 * missing view ends in a NullPointerException naming its resource. getRoot delegates to
 * getRootLayout, so both return the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

public final class DialogSuccessBinding implements androidx.viewbinding.ViewBinding {
    /**
     * 2 when inflated from dialog_pharmacy_order_success, 3 when inflated from dialog_registration_successful.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button okButton;

    public DialogSuccessBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button okButton,
            @NonNull TextView textView,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.okButton = okButton;
    }

    /**
     * Typed accessor for the root; getRoot returns the same object widened to View.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static DialogSuccessBinding inflatePharmacyOrderSuccess(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Inflates with no parent and without attaching, so the caller must attach the root
        // itself, for instance as a dialog's content view.
        View view = layoutInflater.inflate(R.layout.dialog_pharmacy_order_success, null, false);
        int id = R.id.btn_ok;
        Button okButton = (Button) ViewBindings.findChildViewById(view, id);
        if (okButton != null) {
            id = R.id.iv_session_expire;
            ImageView sessionExpireImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (sessionExpireImageView != null) {
                id = R.id.tv_message;
                TextView messageView = (TextView) ViewBindings.findChildViewById(view, id);
                if (messageView != null) {
                    id = R.id.tv_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // Passes the tv_title view as the text argument and tags the result with
                        // variant 2.
                        return new DialogSuccessBinding((ConstraintLayout) view, okButton, titleView, 2);
                    }
                }
            }
        }
        // If tv_message were absent, id would still hold R.id.tv_message, and the message would
        // end in id/tv_message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSuccessBinding inflateRegistrationSuccess(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Same unattached inflation as the pharmacy variant, but of
        // dialog_registration_successful; only the ids after btn_ok differ.
        View view = layoutInflater.inflate(R.layout.dialog_registration_successful, null, false);
        int id = R.id.btn_ok;
        Button okButton = (Button) ViewBindings.findChildViewById(view, id);
        if (okButton != null) {
            id = R.id.iv_done_register;
            ImageView doneRegisterImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (doneRegisterImageView != null) {
                id = R.id.tv_register_successful;
                TextView registerSuccessfulView = (TextView) ViewBindings.findChildViewById(view, id);
                if (registerSuccessfulView != null) {
                    id = R.id.tv_register_successful_detail;
                    TextView registerSuccessfulDetailView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (registerSuccessfulDetailView != null) {
                        // Here the detail text view fills the text argument and the variant is 3,
                        // so callers can tell the two layouts apart by variant alone.
                        return new DialogSuccessBinding((ConstraintLayout) view, okButton, registerSuccessfulDetailView, 3);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
