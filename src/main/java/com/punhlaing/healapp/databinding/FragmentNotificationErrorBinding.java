/*
 * Inflates or binds the notification error layout and wraps its root together with its one
 * try-again button. Both inflate overloads hand the new view to bind, so bind is the single place
 * where the button is looked up by id and checked. If the button is absent, bind throws a
 * NullPointerException that names the missing id, which means a binding that was built always
 * holds a button.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.punhlaing.healapp.R;

/** View binding for fragment_notification_error.xml, written the way the ViewBinding generator writes it. */
public final class FragmentNotificationErrorBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final Button btnTryAgain;

    public FragmentNotificationErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTryAgain) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull public static FragmentNotificationErrorBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * The parent is passed to the inflater only to supply layout params, because attach is
     * hard-coded to false. The view is added to the parent afterwards, and only when
     * attachToParent is true, so parent must be non-null in that case.
     */
    @NonNull public static FragmentNotificationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_error, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static FragmentNotificationErrorBinding bind(@NonNull View rootView) {
        Button btnTryAgain = ViewBindings.findChildViewById(rootView, R.id.btn_try_again);
        if (btnTryAgain == null) throw missing(rootView, R.id.btn_try_again);
        // The root of the layout must be a ConstraintLayout; any other root type fails here with a
        // ClassCastException.
        return new FragmentNotificationErrorBinding((ConstraintLayout) rootView, btnTryAgain);
    }

    /**
     * Returns the exception rather than throwing it, so call sites read "throw missing(...)". The
     * message carries the id's full resource name, in the form package:id/entry.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
