/*
 * Inflates bottom_sheet_fragment_switch_profile, or wraps a view already inflated from it, and
 * builds the binding only after checking that the close icon and item list exist. Both inflate
 * overloads end in bind. bind looks up each view, throws a NullPointerException from missing for
 * the first absent id, and only then constructs the binding.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.punhlaing.healapp.R;

/** View binding for bottom_sheet_fragment_switch_profile.xml, written the way the ViewBinding generator writes it. */
public final class BottomSheetFragmentSwitchProfileBinding implements ViewBinding {
    /**
     * Private here, so callers reach the root only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivClose;
    @NonNull public final RecyclerView rvItem;

    public BottomSheetFragmentSwitchProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvItem) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvItem = rvItem;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull public static BottomSheetFragmentSwitchProfileBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static BottomSheetFragmentSwitchProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_fragment_switch_profile, parent, false);
        // Inflating against parent without attaching lets the inflater give the root layout params
        // from parent, and addView then attaches it. A true flag needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static BottomSheetFragmentSwitchProfileBinding bind(@NonNull View rootView) {
        // The close icon is checked first, so when both views are absent the message names
        // iv_close.
        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) throw missing(rootView, R.id.iv_close);
        RecyclerView rvItem = ViewBindings.findChildViewById(rootView, R.id.rv_item);
        if (rvItem == null) throw missing(rootView, R.id.rv_item);
        // The root must be a ConstraintLayout; another view type throws ClassCastException here,
        // after both lookups have passed.
        return new BottomSheetFragmentSwitchProfileBinding((ConstraintLayout) rootView, ivClose, rvItem);
    }

    /**
     * Returns rather than throws so bind can write throw missing(...). The stack trace is filled
     * when the exception is created, so its top frame is this method.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
