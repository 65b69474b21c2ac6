/*
 * Inflates fragment_new_notification with no parent and looks up its back button, title,
 * empty-state text and notification list. The binding is built only once all four are found. The
 * single exception thrown here carries a fixed message and does not say which view was absent.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_new_notification, built by NewNotificationFragment. */
public final class FragmentNewNotificationBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvEmpty;
    @NonNull public final RecyclerView rvNotification;

    /**
     * Takes the views as given and checks none of them; the null checks live in inflate.
     */
    public FragmentNewNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivBackArrow,
            @NonNull TextView tvTitle, @NonNull TextView tvEmpty, @NonNull RecyclerView rvNotification) {
        this.rootView = rootView;
        this.ivBackArrow = ivBackArrow;
        this.tvTitle = tvTitle;
        this.tvEmpty = tvEmpty;
        this.rvNotification = rvNotification;
    }

    @NonNull
    public static FragmentNewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_new_notification, null, false);
        ImageButton ivBackArrow = ViewBindings.findChildViewById(root, R.id.iv_back_arrow);
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView tvEmpty = ViewBindings.findChildViewById(root, R.id.tv_empty);
        RecyclerView rvNotification = ViewBindings.findChildViewById(root, R.id.rv_notification);
        // All four lookups run before this check, and one null among them fails the lot. To find
        // the absent view, look for iv_back_arrow, tv_title, tv_empty and rv_notification in the
        // layout.
        if (ivBackArrow == null || tvTitle == null || tvEmpty == null || rvNotification == null) {
            throw new NullPointerException("Missing required view in fragment_new_notification");
        }
        // The root must be a ConstraintLayout or the cast throws.
        return new FragmentNewNotificationBinding((ConstraintLayout) root, ivBackArrow, tvTitle, tvEmpty, rvNotification);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
