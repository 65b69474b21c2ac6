/*
 * Shows Facility items in a list. It uses equality for both diff checks and builds each row from
 * item_review_detail through MultiLayoutBinding.
 */
package app.ui.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.MultiLayoutBinding;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.profile.model.Facility;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewDetailAdapter extends BaseListAdapter<Facility, ReviewDetailAdapter.ReviewDetailViewHolder> {

    public ReviewDetailAdapter() {
        // Intrinsics.areEqual is a null-tolerant equals. Using it for item identity too means a
        // Facility whose fields change counts as a different item, so the list removes and inserts
        // it rather than updating it in place.
        super(new DiffUtil.ItemCallback<Facility>() {
            @Override
            public boolean areItemsTheSame(Facility oldItem, Facility newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Facility oldItem, Facility newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    @Override
    public ReviewDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching and hands the binding's ConstraintLayout root
        // to the holder as its view.
        LayoutInflater inflater = ViewExtensionsKt.getLayoutInflater(parent);
        ConstraintLayout layout = MultiLayoutBinding.bind(inflater.inflate(R.layout.item_review_detail, parent, false)).getConstraintRoot();
        return new ReviewDetailViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ReviewDetailViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public static final class ReviewDetailViewHolder extends BaseViewHolder<Facility> {

        public ReviewDetailViewHolder(View view) {
            super(view);
            MultiLayoutBinding.bind(view);
        }

        @Override
        public final void bind(Facility item) {
        }
    }
}
