/*
 * Holds the views of the delivered-history tab, whose root is a SwipeRefreshLayout. An inflate
 * call inflates the layout, attaches it if asked, and hands the root to the private constructor.
 * The constructor assigns the root to both rootView and swipeRefresh, then fills the other five
 * fields by ID through FragmentBillingDetailBinding.find. Every lookup happens once, at
 * construction, so the fields stay fixed for the binding's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** Binding for fragment_tab_pharmacy_delivery: the delivered orders tab's views. */
public final class FragmentTabPharmacyDeliveryBinding implements ViewBinding {
    @NonNull public final SwipeRefreshLayout rootView;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final RecyclerView rvDeliveredHistory;
    @NonNull public final TextView emptyList;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ImageView btnRetry;
    @NonNull public final TextView tvRetryLabel;

    private FragmentTabPharmacyDeliveryBinding(@NonNull SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        this.swipeRefresh = rootView;
        this.rvDeliveredHistory = FragmentBillingDetailBinding.find(rootView, R.id.rv_delivered_history);
        this.emptyList = FragmentBillingDetailBinding.find(rootView, R.id.emptyList);
        this.progressBar = FragmentBillingDetailBinding.find(rootView, R.id.progress_bar);
        this.btnRetry = FragmentBillingDetailBinding.find(rootView, R.id.btn_retry);
        this.tvRetryLabel = FragmentBillingDetailBinding.find(rootView, R.id.tv_retry_label);
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabPharmacyDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabPharmacyDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attaching is
        // left to the step below, and attachToParent true needs a non-null parent because addView
        // is called on it.
        View root = inflater.inflate(R.layout.fragment_tab_pharmacy_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a SwipeRefreshLayout.
        return new FragmentTabPharmacyDeliveryBinding((SwipeRefreshLayout) root);
    }
}
