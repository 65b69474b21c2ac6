/*
 * Lists review cards: each row inflates item_review, but the holder binds no data, so every row
 * looks the same whatever Facility it holds. Diffing still compares items by full equality, so any
 * change to an item replaces its row.
 */
package app.doctor.nav;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.binding.MultiLayoutBinding2;

import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.profile.model.Facility;

import java.util.Objects;

public final class ReviewAdapter extends BaseListAdapter<Facility, BaseViewHolder<Facility>> {
    public static final class ReviewViewHolder extends BaseViewHolder<Facility> {
        public ReviewViewHolder(View view) {
            super(view);
            // The binding is created and then discarded; bind has nothing to write into.
            MultiLayoutBinding2.bindReviewer(view);
        }

        @Override
        public void bind(Facility item) {
            // No data is bound to review items.
        }
    }

    public ReviewAdapter() {
        super(new DiffUtil.ItemCallback<Facility>() {
            @Override
            public boolean areContentsTheSame(Facility oldItem, Facility newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Facility oldItem, Facility newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @Override
    public BaseViewHolder<Facility> onCreateViewHolder(ViewGroup parent, int i) {
        // The view type is ignored, and the row is inflated unattached so that RecyclerView can
        // add it.
        CardView view = MultiLayoutBinding2.bindReviewer(ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_review, parent, false)).asCardView();
        return new ReviewViewHolder(view);
    }
}
