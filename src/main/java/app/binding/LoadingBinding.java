/*
 * Holds a ConstraintLayout root and its ProgressBar exactly as given to the constructor, with no
 * lookup; getRoot() returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ProgressBar progressBar;

    public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
