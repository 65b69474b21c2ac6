/*
 * Shows on-demand GP doctors as cards in a RecyclerView list. The adapter receives one click
 * function and passes it to every holder it creates. On each bind, the holder's tracker key is set
 * to the adapter position before the item at that position is bound. Binding sets the doctor's
 * name, loads the photo with the GP drawable as fallback and attaches a fresh click listener built
 * around that doctor. Diffing compares whole doctor objects by equals, so any field change counts
 * as a different item.
 */
package app.ondemand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.binding.ItemViewBinding;
import app.di2.ClickDispatcher;
import app.model.doctor.OnDemandGpDoctor;
import app.state.ItemKeyDetails;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import java.util.Objects;

public final class SpecialistAdapter extends BaseListAdapter<OnDemandGpDoctor, SpecialistAdapter.SpecialistViewHolder> {

    public final kotlin.jvm.functions.Function1<OnDemandGpDoctor, kotlin.Unit> onItemClick;

    public SpecialistAdapter(kotlin.jvm.functions.Function1<? super OnDemandGpDoctor, kotlin.Unit> onItemClick) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Null-tolerant equality on the whole object serves both as identity and as
                // content comparison.
                return Objects.equals((OnDemandGpDoctor) oldItem, (OnDemandGpDoctor) newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return Objects.equals((OnDemandGpDoctor) oldItem, (OnDemandGpDoctor) newItem);
            }
        });
        // The cast drops the ? super wildcard. A function that accepts a supertype of
        // OnDemandGpDoctor still accepts every doctor passed to it here.
        this.onItemClick = (kotlin.jvm.functions.Function1<OnDemandGpDoctor, kotlin.Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(SpecialistViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Recycled holders move between positions, so the key is rewritten on every bind. It holds
        // the position at bind time and is only refreshed when the row is rebound.
        holder.tracker.setKey(position);
        OnDemandGpDoctor data = getItem(position);
        holder.bind(data);

    }

    @Override
    public SpecialistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Parent is passed for layout parameters only. The holder constructor binds the returned
        // card view again.
        MaterialCardView view = ItemViewBinding.inflateSpeciality(ViewExtensionsKt.getLayoutInflater(parent), parent)
                .getMaterialCardRoot();
        return new SpecialistViewHolder(view, onItemClick);
    }

    public static final class SpecialistViewHolder extends BaseViewHolder<OnDemandGpDoctor> {
        public static final int VIEW_TYPE = 0;
        public final ItemViewBinding binding;
        public final kotlin.jvm.functions.Function1<OnDemandGpDoctor, kotlin.Unit> onClick;

        /**
         * Starts at 0 and is replaced by the adapter position on every bind.
         */
        public final ItemKeyDetails tracker = new ItemKeyDetails(0);

        public SpecialistViewHolder(View itemView, kotlin.jvm.functions.Function1<? super OnDemandGpDoctor, kotlin.Unit> onClick) {
            super(itemView);
            this.onClick = (kotlin.jvm.functions.Function1<OnDemandGpDoctor, kotlin.Unit>) onClick;
            binding = ItemViewBinding.bindSpeciality(itemView);
        }

        @Override
        public void bind(OnDemandGpDoctor item) {
            binding.label.setText(item.name);
            ImageView ivImage = (ImageView) binding.indicator;
            ImageViewExtensionsKt.loadImageWithFallback(ivImage, item.photo, R.drawable.ic_gp);
            // A new listener is attached on every bind so that a recycled card carries the doctor
            // it currently shows, not an earlier one.
            binding.getMaterialCardRoot().setOnClickListener(new ClickDispatcher(this, item, 5));
        }

    }
}
