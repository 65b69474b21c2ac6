/*
 * Inflates the subscription history screen, finds its four child views and refuses to build a
 * binding unless every one of them exists. The constructor is private, so inflate is the only
 * entry point, and once an instance is built each of its fields is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * Binding for fragment_subscription_history: back arrow, the date filter, the list of subscriptions
 * and its progress bar.
 */
public final class FragmentSubscriptionHistoryBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView ivBackArrow;
    @NonNull public final TextView tvDateFilter;
    @NonNull public final RecyclerView rvSubscriptionHistory;
    @NonNull public final ProgressBar progressBar;

    private FragmentSubscriptionHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackArrow,
            @NonNull TextView tvDateFilter, @NonNull RecyclerView rvSubscriptionHistory, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivBackArrow = ivBackArrow;
        this.tvDateFilter = tvDateFilter;
        this.rvSubscriptionHistory = rvSubscriptionHistory;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToParent false: the root is returned detached.
        View root = inflater.inflate(R.layout.fragment_subscription_history, null, false);
        // findChildViewById looks among the root's descendants, not the root itself, and returns
        // null on a miss.
        ImageView back = ViewBindings.findChildViewById(root, R.id.iv_back_arrow);
        TextView filter = ViewBindings.findChildViewById(root, R.id.tv_date_filter);
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.rv_subscription_history);
        ProgressBar progress = ViewBindings.findChildViewById(root, R.id.progress_bar);
        // All four are tested together, so the exception message does not name which id was
        // missing; any null stops construction before the cast below.
        if (back == null || filter == null || list == null || progress == null) {
            throw new NullPointerException("Missing required view in fragment_subscription_history");
        }
        // The cast happens after the checks; a top view other than a ConstraintLayout throws
        // ClassCastException.
        return new FragmentSubscriptionHistoryBinding((ConstraintLayout) root, back, filter, list, progress);
    }
}
