/*
 * Wraps an already-inflated video call view; this class has no inflate of its own. The constructor
 * looks up the reconnecting progress bar and the two Twilio VideoViews, primary and thumbnail,
 * with plain findViewById. It stores what each lookup returns.
 */
package com.punhlaing.healapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;
import com.twilio.video.VideoView;

/** Binding for layout_video_call_view, included by activity_ui_enhance_video_call. */
public final class LayoutVideoCallViewBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final ProgressBar pbReconnecting;
    /**
     * Both video fields are Twilio Video's VideoView, not android.widget.VideoView.
     */
    @NonNull public final VideoView vvPrimary;
    @NonNull public final VideoView vvThumbnail;

    private LayoutVideoCallViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.pbReconnecting = rootView.findViewById(R.id.pb_reconnecting);
        this.vvPrimary = rootView.findViewById(R.id.vv_primary);
        this.vvThumbnail = rootView.findViewById(R.id.vv_thumbnail);
    }

    @NonNull
    public static LayoutVideoCallViewBinding bind(@NonNull View root) {
        // The view passed in must be a FrameLayout; otherwise this cast throws a
        // ClassCastException.
        return new LayoutVideoCallViewBinding((FrameLayout) root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
