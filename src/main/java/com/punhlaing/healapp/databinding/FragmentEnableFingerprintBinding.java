/*
 * Inflates fragment_enable_fingerprint with no parent, checks that its enable button exists, and
 * builds the binding from the LinearLayout root and that button. Going through inflate fails with
 * NullPointerException if the button is absent. The public constructor checks nothing and keeps
 * whatever views it is given.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_enable_fingerprint, built by EnableFingerprintFragment.inflateBinding. */
public final class FragmentEnableFingerprintBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final Button btnEnableFingerprint;

    public FragmentEnableFingerprintBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnableFingerprint) {
        this.rootView = rootView;
        this.btnEnableFingerprint = btnEnableFingerprint;
    }

    @NonNull
    public static FragmentEnableFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_enable_fingerprint, null, false);
        // The message built from getResourceName names the id in full, e.g.
        // com.punhlaing.healapp:id/btn_enable_fingerprint.
        Button button = ViewBindings.findChildViewById(root, R.id.btn_enable_fingerprint);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btn_enable_fingerprint));
        }
        // The root must be a LinearLayout or the cast throws, after the button check has passed.
        return new FragmentEnableFingerprintBinding((LinearLayout) root, button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
