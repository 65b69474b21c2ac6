package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final TextView titleText;

    /**
     * Stores both views as given, with no lookup or null check. getRoot() always returns this
     * ConstraintLayout root.
     */
    public TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    /** The text view under the name the sign-up e-mail screen reads. */
    @NonNull
    public TextView getTvEmail() {
        return titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
