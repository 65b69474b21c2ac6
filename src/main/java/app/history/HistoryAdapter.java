/*
 * Shows medical history entries in a RecyclerView list, one text row per History. The adapter
 * compares whole History objects by equals for diffing. onCreateViewHolder inflates item_history
 * and wraps it in a holder that binds the view once and reuses that binding on every bind call.
 * Each bind writes the entry's history text into the body view.
 */
package app.history;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.binding.TitleBodyBinding;
import app.medical.History;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import java.util.Objects;

public final class HistoryAdapter extends BaseListAdapter<History, HistoryAdapter.HistoryViewHolder> {

    public HistoryAdapter() {
        // Both callbacks use null-tolerant Objects.equals on the whole item. An item whose fields
        // change is therefore not matched to its old row, and DiffUtil treats it as one removal
        // plus one insertion.
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return Objects.equals((History) oldItem, (History) newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return Objects.equals((History) oldItem, (History) newItem);
            }
        });
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches it itself.
        // The binding here only yields the root, and the holder binds the same view again.
        ConstraintLayout view = TitleBodyBinding.bindTertiary(ViewExtensionsKt.getLayoutInflater(parent)
                        .inflate(R.layout.item_history, parent, false))
                .getRoot();
        return new HistoryViewHolder(view);
    }

    public static final class HistoryViewHolder extends BaseViewHolder<History> {
        public final TitleBodyBinding binding;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            binding = TitleBodyBinding.bindTertiary(itemView);
        }

        @Override
        public void bind(History history) {
            // Only bodyText is set on each bind, so a recycled row shows the new entry's text.
            String content = history.history;
            binding.bodyText.setText(content);
        }
    }
}
