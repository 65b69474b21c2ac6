/*
 * Inflates the yes/cancel dialog layout with no parent and looks up title, message and both
 * buttons by id. It checks all four together and casts the root to ConstraintLayout. The private
 * constructor means inflate is the only way to get an instance.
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

/**
 * Binding for the yes/cancel confirmation (dialog_activate_package): a title, a message and the
 * confirm and cancel buttons.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvMessage;
    @NonNull public final Button btnConfirm;
    @NonNull public final Button btnCancel;

    /**
     * Private, so every instance comes from inflate with all four views checked.
     */
    private ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvMessage,
            @NonNull Button btnConfirm, @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_activate_package, null, false);
        TextView title = ViewBindings.findChildViewById(root, R.id.tv_title);
        // The message field is read from the tv_body id, not from one named tv_message.
        TextView message = ViewBindings.findChildViewById(root, R.id.tv_body);
        // The confirm button is the btn_yes view.
        Button confirm = ViewBindings.findChildViewById(root, R.id.btn_yes);
        Button cancel = ViewBindings.findChildViewById(root, R.id.btn_cancel);
        // One combined check. Unlike the other bindings, the message does not say which of the
        // four ids is missing.
        if (title == null || message == null || confirm == null || cancel == null) {
            throw new NullPointerException("Missing required view in dialog_activate_package");
        }
        // The layout's root must be a ConstraintLayout, otherwise this cast throws.
        return new ConfirmDialogBinding((ConstraintLayout) root, title, message, confirm, cancel);
    }
}
