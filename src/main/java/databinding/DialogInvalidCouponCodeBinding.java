/*
 * Inflates the invalid-coupon dialog layout and wraps its message text and retry button. The
 * constructor is private, so inflate is the only way to build an instance. inflate looks both
 * views up under the new root and fails at once if either is absent, so every binding it returns
 * holds both views.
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
 * Binding for dialog_invalid_coupon_code: the server's message and a Try again button.
 */
public final class DialogInvalidCouponCodeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView tvMessage;
    @NonNull public final Button btnTryAgain;

    private DialogInvalidCouponCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage, @NonNull Button btnTryAgain) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.btnTryAgain = btnTryAgain;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInvalidCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent passed, the root's layout_ attributes produce no LayoutParams; whatever
        // shows the dialog sizes it.
        View root = inflater.inflate(R.layout.dialog_invalid_coupon_code, null, false);
        TextView message = ViewBindings.findChildViewById(root, R.id.tv_message);
        Button button = ViewBindings.findChildViewById(root, R.id.btn_try_again);
        // Either view missing gives the same message, which does not say which one was absent.
        if (message == null || button == null) {
            throw new NullPointerException("Missing required view in dialog_invalid_coupon_code");
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new DialogInvalidCouponCodeBinding((ConstraintLayout) root, message, button);
    }
}
