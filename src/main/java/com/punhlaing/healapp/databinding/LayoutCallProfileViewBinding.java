/*
 * Wraps an already-inflated call profile view; this class has no inflate of its own. The
 * constructor looks up the profile image, caller name and status with plain findViewById and
 * stores what each lookup returns, with no check made here.
 */
package com.punhlaing.healapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** Binding for layout_call_profile_view, included by activity_ui_enhance_video_call. */
public final class LayoutCallProfileViewBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView sivProfile;
    @NonNull public final TextView tvCallerName;
    @NonNull public final TextView tvStatus;

    private LayoutCallProfileViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Declared as ImageView, so any ImageView subclass at this id fits the field.
        this.sivProfile = rootView.findViewById(R.id.siv_profile);
        this.tvCallerName = rootView.findViewById(R.id.tv_caller_name);
        this.tvStatus = rootView.findViewById(R.id.tv_status);
    }

    @NonNull
    public static LayoutCallProfileViewBinding bind(@NonNull View root) {
        // The view passed in must be a LinearLayout; otherwise this cast throws a
        // ClassCastException.
        return new LayoutCallProfileViewBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
