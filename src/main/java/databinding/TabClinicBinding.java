/*
 * Holds the clinic tab's ConstraintLayout root, a RecyclerView for the list, a TextView for the
 * empty state, a ProgressBar, and a retry ImageView with its label. The public constructor just
 * stores the six views, so the caller must look them up first. getRoot returns the root as a
 * ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_tab_clinic, built by TabClinicFragment from the views it looks up. */
public final class TabClinicBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView btnRetry;
    @NonNull public final TextView emptyList;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView rvFindHospital;
    @NonNull public final TextView tvRetryLabel;

    public TabClinicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRetry, @NonNull TextView emptyList,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvFindHospital, @NonNull TextView tvRetryLabel) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.emptyList = emptyList;
        this.progressBar = progressBar;
        this.rvFindHospital = rvFindHospital;
        this.tvRetryLabel = tvRetryLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
