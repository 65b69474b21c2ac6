/*
 * Inflates fragment_enable_pin with no parent, checks that its enable button exists, and builds
 * the binding from the ConstraintLayout root and that button. Going through inflate fails with
 * NullPointerException if the button is absent. The public constructor checks nothing and keeps
 * the views it is handed.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_enable_pin, built by PinEnableFragment.inflateBinding. */
public final class FragmentEnablePinBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button btnEnablePin;

    public FragmentEnablePinBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnablePin) {
        this.rootView = rootView;
        this.btnEnablePin = btnEnablePin;
    }

    @NonNull
    public static FragmentEnablePinBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_enable_pin, null, false);
        // The message built from getResourceName names the id in full, e.g.
        // com.punhlaing.healapp:id/btn_enable_pin.
        Button btnEnablePin = ViewBindings.findChildViewById(root, R.id.btn_enable_pin);
        if (btnEnablePin == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btn_enable_pin));
        }
        // The root must be a ConstraintLayout or the cast throws.
        return new FragmentEnablePinBinding((ConstraintLayout) root, btnEnablePin);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
