/*
 * Holds the billing tab's root layout with its loading spinner, billing list and no-record text,
 * so callers reach each view through a field instead of searching again. It has no inflate or bind
 * step of its own: whoever builds it passes in views it has already found, and getRoot hands back
 * the layout they came from.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_billing, built by the billing tab from the views it looks up. */
public final class FragmentBillingBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final RecyclerView rvBilling;
    @NonNull public final TextView tvNoRecord;

    public FragmentBillingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView rvBilling, @NonNull TextView tvNoRecord) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.rvBilling = rvBilling;
        this.tvNoRecord = tvNoRecord;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
