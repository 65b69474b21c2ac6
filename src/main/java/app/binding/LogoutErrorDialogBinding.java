/*
 * Binds two dialogs that share a cancel button, a second action button, a guideline and a message
 * text. inflateErrorLogout reads dialog_error_logout, and inflateLogout reads dialog_logout. Each
 * method inflates its layout unattached, looks up the four children in order, and builds the
 * binding from the root, the cancel button and the second button, plus a variant number. A missing
 * child ends in a NullPointerException naming its id. The binding keeps only the root, the two
 * buttons and the variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.punhlaing.healapp.R;

public final class LogoutErrorDialogBinding implements androidx.viewbinding.ViewBinding {
    /**
     * 0 when inflated from dialog_error_logout, 1 when inflated from dialog_logout.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    /**
     * In a variant 1 binding this field holds the btn_logout button, not a try-again button, so
     * click handlers that serve both layouts must check variant before deciding what the press
     * means.
     */
    @NonNull
    public final Button tryAgainButton;

    public LogoutErrorDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button cancelButton,
            @NonNull Button tryAgainButton,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.tryAgainButton = tryAgainButton;
    }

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
    public static LogoutErrorDialogBinding inflateErrorLogout(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Inflated with no parent and not attached; the caller places the root in its dialog.
        View view = layoutInflater.inflate(R.layout.dialog_error_logout, null, false);
        int id = R.id.btn_cancel;
        Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (cancelButton != null) {
            id = R.id.btn_try_again;
            Button tryAgainButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tryAgainButton != null) {
                // Guideline is a ConstraintLayout helper view; the cast means this id must name a
                // Guideline in the layout, or a ClassCastException is thrown.
                id = R.id.guideline2;
                Guideline guidelineView = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (guidelineView != null) {
                    id = R.id.textView;
                    TextView dialogMessageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (dialogMessageView != null) {
                        return new LogoutErrorDialogBinding((ConstraintLayout) view, cancelButton, tryAgainButton, 0);
                    }
                }
            }
        }
        // For example, if btn_try_again is absent, id still holds R.id.btn_try_again, and the
        // message ends in id/btn_try_again.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same lookup chain as inflateErrorLogout, except that the second button is looked up under
     * btn_logout instead of btn_try_again.
     */
    @NonNull
    public static LogoutErrorDialogBinding inflateLogout(
            @NonNull LayoutInflater layoutInflater
    ) {
        View view = layoutInflater.inflate(R.layout.dialog_logout, null, false);
        int id = R.id.btn_cancel;
        Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (cancelButton != null) {
            id = R.id.btn_logout;
            Button logoutButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (logoutButton != null) {
                id = R.id.guideline2;
                Guideline guidelineView = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (guidelineView != null) {
                    id = R.id.textView;
                    TextView dialogMessageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (dialogMessageView != null) {
                        // Places logoutButton in the tryAgainButton slot and tags the result with
                        // variant 1.
                        return new LogoutErrorDialogBinding((ConstraintLayout) view, cancelButton, logoutButton, 1);
                    }
                }
            }
        }
        // Reached when any lookup is null; id names the first absent view in the order above.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
