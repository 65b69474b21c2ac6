/*
 * Stores the pharmacy history tab's views as passed in: the list, a progress bar, an empty-list
 * text, and a retry icon with its label. getRoot returns the SwipeRefreshLayout at the top.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_pharmacy_history; the history tab looks its views up itself. */
public final class PharmacyHistoryBinding implements ViewBinding {
    /**
     * The root and swipeRefresh are both SwipeRefreshLayouts and are passed separately. A caller
     * that wants them to be the same view must pass it twice.
     */
    @NonNull public final SwipeRefreshLayout rootView;
    /**
     * btnRetry is an ImageView, not a Button, so tapping it does something only if a click
     * listener is set on it.
     */
    @NonNull public final ImageView btnRetry;
    /**
     * emptyList is a TextView, so it is a single message view, not a list.
     */
    @NonNull public final TextView emptyList;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView rvPharmacyHistory;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final TextView tvRetryLabel;

    public PharmacyHistoryBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView btnRetry,
            @NonNull TextView emptyList, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvPharmacyHistory, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView tvRetryLabel) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.emptyList = emptyList;
        this.progressBar = progressBar;
        this.rvPharmacyHistory = rvPharmacyHistory;
        this.swipeRefresh = swipeRefresh;
        this.tvRetryLabel = tvRetryLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
