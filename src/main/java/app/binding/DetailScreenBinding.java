/*
 * Holds the detail screen's views exactly as the caller passes them: two buttons, two image
 * buttons, a progress bar, five text views and a nested header binding. The constructor stores
 * each argument in the same-named field with no lookup or null check, and getRoot returns
 * rootView. The binding is therefore only as complete as what its creator supplies.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailScreenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton moreButton;

    /**
     * Holds a DialogBinding rather than a widget, unlike the other fields.
     */
    @NonNull
    public final DialogBinding header;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final TextView footerView;

    public DetailScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull ImageButton backButton,
            @NonNull ImageButton moreButton,
            @NonNull DialogBinding header,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView dateView,
            @NonNull TextView bodyView,
            @NonNull TextView footerView
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.header = header;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
