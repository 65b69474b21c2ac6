/*
 * Inflates the logging-out dialog layout and wraps its title and action button. inflate finds both
 * views under the new root, names the first missing one in its error, and otherwise builds the
 * binding. The public constructor also lets a caller pass in views it found itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for dialog_logging_out, the blocking "logging out" dialog of NavHostActivity. */
public final class DialogLogoutBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView logoutTitle;
    @NonNull public final Button btnAction;

    public DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView logoutTitle, @NonNull Button btnAction) {
        this.rootView = rootView;
        this.logoutTitle = logoutTitle;
        this.btnAction = btnAction;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers can use its layout methods
     * without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_logging_out, null, false);
        TextView logoutTitle = ViewBindings.findChildViewById(root, R.id.logout_title);
        Button btnAction = ViewBindings.findChildViewById(root, R.id.btn_action);
        if (logoutTitle == null || btnAction == null) {
            // The title is checked first, so with both views missing the error names logout_title;
            // with only the button missing it names btn_action.
            int id = logoutTitle == null ? R.id.logout_title : R.id.btn_action;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new DialogLogoutBinding((ConstraintLayout) root, logoutTitle, btnAction);
    }
}
