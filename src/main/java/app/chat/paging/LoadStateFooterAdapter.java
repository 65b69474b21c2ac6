/*
 * Footer shown at the end of a paged list to display load progress: a spinner while loading, and
 * an error message with a retry image after a failure. onCreateViewHolder inflates the footer
 * layout, finds its three child views, wraps them in a binding and hands that binding and the
 * retry action to a PagingLoadStateViewHolder. onBindViewHolder then switches those views on or
 * off for each LoadState the paging library delivers.
 */
package app.chat.paging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import timber.log.Timber;

import androidx.paging.LoadState;

import androidx.paging.LoadStateAdapter;

import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.PagingLoadStateViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LoadStateFooterAdapter extends LoadStateAdapter {
    /**
     * Given unchanged to every holder this adapter creates; it is checked for null only inside
     * onCreateViewHolder, not in the constructor.
     */
    public final Function0<Unit> retryAction;

    public LoadStateFooterAdapter(Function0<Unit> retryAction) {
        this.retryAction = retryAction;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        // The cast holds because onCreateViewHolder below creates only this holder type.
        PagingLoadStateViewHolder pagingLoadStateViewHolder = (PagingLoadStateViewHolder) holder;
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        ProgressBar progressBar = (ProgressBar) pagingLoadStateViewHolder.binding.indicator;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        // 0 is View.VISIBLE and 8 is View.GONE, so the spinner takes up space only for Loading,
        // and for a NotLoading state all three views are gone.
        progressBar.setVisibility(loadState instanceof LoadState.Loading ? 0 : 8);
        TextView textView = pagingLoadStateViewHolder.binding.label;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvErrorMsg");
        // The label and the retry image share this one flag, so they always appear and disappear
        // together.
        boolean isError = loadState instanceof LoadState.Error;
        textView.setVisibility(isError ? 0 : 8);
        ImageView imageView = (ImageView) pagingLoadStateViewHolder.binding.control;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnRetry");
        imageView.setVisibility(isError ? 0 : 8);
        if (isError) {
            // The holder's mapper turns the stored Throwable into display text; that same string
            // is logged at debug level under the paging tag and then shown in the label.
            String message = pagingLoadStateViewHolder.getExceptionToStringMapper().map(((LoadState.Error) loadState).getError());
            Timber.Forest logger = Timber.Forest;
            logger.tag("paging");
            logger.d(message);
            pagingLoadStateViewHolder.binding.label.setText(message);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Function0<Unit> retry = this.retryAction;
        Intrinsics.checkNotNullParameter(retry, "retry");
        // attachToRoot is false because the RecyclerView adds the item view to itself later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_state_footer, parent, false);
        // Id of the view currently looked up, reported if it is missing from the layout
        int missingId = R.id.btn_retry;
        // Lookups run in a fixed order, each only after the previous one succeeded, so missingId
        // always names the first view that was not found.
        ImageView retryButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_retry);
        if (retryButton != null) {
            missingId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
                missingId = R.id.tv_error_msg;
                TextView errorText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_msg);
                if (errorText != null) {
                    // The layout's root is cast to LinearLayout, so changing the root type in
                    // item_load_state_footer would make this line throw.
                    ItemViewBinding binding = new ItemViewBinding((LinearLayout) view, retryButton, progressBar, errorText, 2);
                    return new PagingLoadStateViewHolder(binding, retry);
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the retry image is found but
        // the progress bar is not, the message names the progress_bar resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
